package com.dravator.app.ui.fragment.wz_level;

import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The heroes WZLevelFragment lists: emits them once as {"data":[{title, cname, iconUrl}, ...]},
 * the shape the fragment parses.
 */
class WZLevelFragment$2 implements FlowableOnSubscribe<Object> {
    /** Title, name and the id of the hero's picture on the game's image server. */
    static final String[][] HEROES = {
            {"圣骑之力", "亚瑟", "166"},
            {"魅力之狐", "妲己", "109"},
            {"青莲剑仙", "李白", "131"},
            {"齐天大圣", "孙悟空", "167"},
            {"半神之弓", "后羿", "169"},
            {"机关造物", "鲁班七号", "112"},
            {"绝世舞姬", "貂蝉", "141"},
            {"绝代智谋", "诸葛亮", "190"},
            {"国士无双", "韩信", "150"},
            {"冰雪之华", "王昭君", "152"},
            {"暗夜萝莉", "安琪拉", "142"},
            {"恋之微风", "小乔", "106"},
            {"千金重弩", "孙尚香", "111"},
            {"苍天翔龙", "赵云", "107"},
            {"狂战士", "典韦", "129"},
            {"热烈之斧", "程咬金", "144"},
            {"逍遥幻梦", "庄周", "113"},
            {"暴走机关", "刘禅", "114"},
            {"洛神降临", "甄姬", "127"},
            {"王都密探", "李元芳", "173"},
    };

    @Override
    public final void subscribe(@NonNull FlowableEmitter<Object> emitter) throws Throwable {
        // The pictures' address is the setting "wz_level_icons"; unset, it is the game's image server.
        String icons = WCoreData.get().getString("wz_level_icons");
        if (icons == null || icons.isEmpty()) {
            icons = "https://game.gtimg.cn/images/yxzj/img201606/heroimg/";
        }
        JSONArray data = new JSONArray();
        for (String[] hero : HEROES) {
            JSONObject item = new JSONObject();
            item.put("title", hero[0]);
            item.put("cname", hero[1]);
            item.put("iconUrl", icons + hero[2] + "/" + hero[2] + ".jpg");
            data.put(item);
        }
        emitter.onNext(new JSONObject().put("data", data).toString());
    }
}
