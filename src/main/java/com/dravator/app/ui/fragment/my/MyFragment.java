/*
 * Builds the personal page: coins, prestige, a nickname made from the user id, and a level card
 * whose background, rank name and promotion hint all come from prestige. It also holds a
 * three-column shortcut grid and a native ad slot. initViews finds the views and calls refreshInfo
 * once, and onViewStateRestored builds the grid adapter over the shared funItems list.
 * onHiddenChanged runs each time the page becomes visible: it reloads the ad at most once every
 * five seconds and refreshes the info. Taps on the task card, the avatar, the nickname and the ICP
 * text all go through the fragment's own onClick.
 */
package com.dravator.app.ui.fragment.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.app.ui.base.AppBaseFragment;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.ArrayList;

import unnamed.AdUnitIdResolver;
import unnamed.AppSettingsIntents;
import unnamed.DeviceUtils;
import unnamed.NativeAdView;

/**
 * The fragment itself is the click listener for several views and tells them apart by view id.
 */
public class MyFragment extends AppBaseFragment implements View.OnClickListener {
    public RelativeLayout adContainer;

    public RecyclerView funList;
    /**
     * This final list is given to the adapter by reference and is refilled in place whenever the
     * grid is rebuilt.
     */
    public final ArrayList<FunAdapter.Item> funItems = new ArrayList<>();
    public FunAdapter funAdapter;

    public ImageView avatarImage;
    public TextView nicknameText;

    public TextView coinText;
    public TextView reputationText;

    public ImageView levelBgImage;
    public TextView levelRewardText;

    public TextView hintText;

    /**
     * Holds the time of the last ad load in milliseconds; it starts at 0, so the first time the
     * page is shown the ad always loads.
     */
    public long lastAdTime;

    /**
     * Used as the rank index when the rank name is not found in RANK_NAMES.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my;
    }

    public final void refreshInfo() {
        // 显示用户名
        try {
            // The nickname is a prefix plus the first 8 characters of user_id; if the id is
            // shorter or cannot be read, the empty catch leaves the text unchanged.
            nicknameText.setText("游客用户" + WCoreData.get().getString("user_id").substring(0, 8));
        }
        catch (Exception e) { }

        // 显示游戏币、声望值
        coinText.setText(String.valueOf(AppData.get().getCoin()));
        reputationText.setText(String.valueOf(AppData.get().getPrestige()));

        // 根据声望值，显示对应等级背景图、等级名
        {
            // 等级背景图
            int bgRes = R.mipmap.bg_qt;

            // Prestige below 1000 keeps the default background; above that, the bands are
            // 1000–1999, 2000–3999, 4000–7999, 8000–15999, 16000–99999 and 100000 or more; for
            // example, 2500 picks bg_hj.
            int p = AppData.get().getPrestige();

            if (p >= 1000) {
                if (p >= 1000 && p < 2000) {
                    bgRes = R.mipmap.bg_by;
                } else if (p >= 2000 && p < 4000) {
                    bgRes = R.mipmap.bg_hj;
                } else if (p >= 4000 && p < 8000) {
                    bgRes = R.mipmap.bg_bj;
                } else if (p >= 8000 && p < 16000) {
                    bgRes = R.mipmap.bg_zs;
                } else if (p >= 16000 && p < 100000) {
                    bgRes = R.mipmap.bg_xy;
                } else if (p >= 100000) {
                    bgRes = R.mipmap.bg_wz;
                }
            }

            levelBgImage.setImageResource(bgRes);
        }

        {
            // 等级名
            String rankName = "青铜";

            // Uses the same bands as the background block, so both blocks must change together;
            // for example, 2500 gives 黄金.
            int p = AppData.get().getPrestige();

            if (p >= 1000) {
                if (p >= 1000 && p < 2000) {
                    rankName = "白银";
                } else if (p >= 2000 && p < 4000) {
                    rankName = "黄金";
                } else if (p >= 4000 && p < 8000) {
                    rankName = "铂金";
                } else if (p >= 8000 && p < 16000) {
                    rankName = "钻石";
                } else if (p >= 16000 && p < 100000) {
                    rankName = "星耀";
                } else if (p >= 100000) {
                    rankName = "王者";
                }
            }

            // The rank name is looked up in the first 7 entries of RANK_NAMES, so the next rank
            // can be read at index + 1.
            int index = DEFAULT_INDEX;

            for (int i = 0; i < 7; i++) {
                if (rankName.equals(AppSettingsIntents.RANK_NAMES[i])) {
                    index = i;
                    break;
                }
            }

            // The top rank has no next rank, so the hint is hidden.
            if (rankName.equals("王者")) {
                hintText.setVisibility(View.INVISIBLE);
            }
            else {
                // The next rank's name and threshold come from index + 1; for example, if that
                // threshold is 4000 and prestige is 2500, hs is 1500.
                String rankName2 = AppSettingsIntents.RANK_NAMES[index + 1];
                int requiredScore = AppSettingsIntents.RANK_THRESHOLDS[index + 1];

                int hs = requiredScore - AppData.get().getPrestige();

                try {
                    hintText.setText("晋升「" + rankName2 + "玩家」还差" + hs + "声望值");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void initViews() {
        // These lookups must come before refreshInfo, because it writes into the fields set here.
        adContainer = rootView.findViewById(R.id._RelativeLayoutAd);

        // 功能列表
        funList = rootView.findViewById(R.id._RecyclerViewFun);

        // 游戏币
        coinText = rootView.findViewById(R.id._TextViewCoin);
        reputationText = rootView.findViewById(R.id._TextViewReputation);

        // 设置 游戏币、声望值 数字
        coinText.setText(String.valueOf(AppData.get().getCoin()));
        reputationText.setText(String.valueOf(AppData.get().getPrestige()));

        // 任务中心
        RelativeLayout appTaskContainer = rootView.findViewById(R.id._RelativeLayoutTask);
        LinearLayout appTaskLayout = rootView.findViewById(R.id._LinearLayoutTask);
        TextView appTaskText = rootView.findViewById(R.id._TextViewTask);
        TextView appTaskProgressText = rootView.findViewById(R.id._TextViewTaskProgress);
        ImageView appTaskIconImage = rootView.findViewById(R.id._ImageViewTask);
        // All five views of the task card lead to the same branch in onClick.
        appTaskContainer.setOnClickListener(this);
        appTaskLayout.setOnClickListener(this);
        appTaskText.setOnClickListener(this);
        appTaskProgressText.setOnClickListener(this);
        appTaskIconImage.setOnClickListener(this);

        // 用户头像
        avatarImage = rootView.findViewById(R.id._ImageViewAvatar);

        // 用户昵称
        nicknameText = rootView.findViewById(R.id._TextViewNickname);

        // 等级卡片
        RelativeLayout userLevelCardContainer = rootView.findViewById(R.id._RelativeLayoutUserLevelCard);

        // 晋升提示
        hintText = rootView.findViewById(R.id._TextViewHint1);

        // 等级卡片背景
        levelBgImage = rootView.findViewById(R.id._ImageViewBgLevel);

        // 等级卡片上的奖励文字
        levelRewardText = rootView.findViewById(R.id._TextViewLevelReward);

        // 设置头像、文字点击事件
        avatarImage.setOnClickListener(this);
        nicknameText.setOnClickListener(this);

        // ICP备案
        TextView icpRecordText = rootView.findViewById(R.id._TextViewBeian);
        // Tapping this text opens the ICP record page in a browser through onClick.
        icpRecordText.setOnClickListener(this);

        // 刷新用户信息
        refreshInfo();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Picks the action by the id of the view that was tapped.
        if (id == R.id._RelativeLayoutTask
                || id == R.id._LinearLayoutTask
                || id == R.id._TextViewTask
                || id == R.id._TextViewTaskProgress
                || id == R.id._ImageViewTask) {
            // 跳转到任务中心
            ActivityManager.navigate(getActivity(), "任务中心");
        } else if (id == R.id._ImageViewAvatar
                || id == R.id._TextViewNickname) {
            // 跳转到用户信息
            ActivityManager.navigate(getActivity(), "用户信息");
        } else if (id == R.id._TextViewBeian) {
            // The catch swallows the failure when no activity can handle the VIEW intent.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/#/Integrated/index"));
                startActivity(intent); // 启动浏览器
            } catch (Exception e)
            {
            }
        }
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // 功能列表
        {
            // 1. 初始化适配器
            FragmentActivity activity = getActivity();
            // The adapter is rebuilt each time view state is restored, and the list is cleared
            // before it is refilled, so repeated calls don't duplicate entries.
            ArrayList<FunAdapter.Item> items = funItems;

            FunAdapter adapter = new FunAdapter(0);
            adapter.context = activity;
            adapter.items = items;
            funAdapter = adapter;
            funList.setAdapter(adapter);

            // 2. 初始化布局管理器
            funList.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // 3. 添加 Item 数据
            items.clear();
            // Each title here must be a key that ActivityManager.navigate handles.
            items.add(new FunAdapter.Item("兑换记录", R.mipmap.ic_exchange_record));
            items.add(new FunAdapter.Item("晒单有礼", R.mipmap.ic_posting_orders));
            items.add(new FunAdapter.Item("客服", R.mipmap.ic_cs));
            items.add(new FunAdapter.Item("常见问题", R.mipmap.ic_common_problem));
            items.add(new FunAdapter.Item("设置", R.mipmap.ic_setting));

            // 4. 通知数据集已更改
            funAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the change to visible matters; hiding the page does nothing.
        if (!hidden) {
            // 刷新广告
            long interval = 5000;

            long now = System.currentTimeMillis();

            // The ad reload is throttled to once every five seconds; for example, with the last
            // load at 7000 and the page shown at 10000, 3000 < 5000 skips the reload.
            if (now - lastAdTime >= interval) {
                lastAdTime = System.currentTimeMillis();

                // The old ad view is removed before the new one is added, so the slot holds only
                // one ad.
                adContainer.removeAllViews();
                adContainer.addView(
                        new NativeAdView(
                                getActivity(),
                                AdUnitIdResolver.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.NATIVE)
                        ), new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT
                        )
                );
            }

            // 显示等级奖励
            levelRewardText.setText("(等级奖励:" + DeviceUtils.getPrestigeMultiplierName() + ")");

            // 刷新信息
            refreshInfo();
        }
    }
}
