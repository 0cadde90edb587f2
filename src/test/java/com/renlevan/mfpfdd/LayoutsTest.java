/*
 * Inflates each layout listed in LAYOUTS under the app theme and checks that every named id is a
 * view of the named type. Each spec is split on spaces: the first word names the layout resource,
 * and each later word is a "Type:id,id" group. Names become resource ids through getIdentifier.
 * Each layout is inflated against a detached FrameLayout, and viewClass turns each type word into
 * a Class. The test runs on a plain android.app.Application, not on whatever application class the
 * manifest names.
 */
package com.renlevan.mfpfdd;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout the code inflates inflates under the app's theme and holds each view the code looks up, of the type
 * the code casts it to. One entry a layout: its name, then "Type:id,id" groups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {
    /**
     * Words are split on single spaces, so no type or id may hold a space. Continued lines start
     * with a space to begin a new group, or follow a trailing comma to extend an id list. An entry
     * with no group, such as dialog_permission, only checks that the layout inflates. A "View"
     * group only checks that the id is present, since every view passes. For example,
     * "adapter_image ImageView:_ImageView" needs an ImageView with id _ImageView in adapter_image.
     */
    private static final String[] LAYOUTS = {
        "activity_about ImageView:_ImageViewBack,_ImageViewIcon TextView:_TextViewVersion,_TextViewChannel",
        "activity_common_problem ImageView:_ImageViewBack RecyclerView:_RecyclerView",
        "activity_exchange_record ImageView:_ImageViewBack",
        "activity_h5 LinearLayout:_LinearLayoutWebView TextView:_TextViewTitle ImageView:_ImageViewBack",
        "w_sdk_lrv_activity_h5 LinearLayout:_LinearLayoutWebView TextView:_TextViewTitle ImageView:_ImageViewBack",
        "activity_logout ImageView:_ImageViewBack TextView:_TextViewConfirmLogout CheckBox:_CheckBoxProtocol",
        "activity_main RelativeLayout:_RelativeLayoutHome,_RelativeLayoutWelfare,_RelativeLayoutMy"
            + " ImageView:_ImageViewHome,_ImageViewWelfare,_ImageViewMy FrameLayout:_FrameLayout",
        "activity_market_praise LinearLayout:_LinearLayoutIndex ViewPager2:_ViewPager2"
            + " ImageView:_ImageViewCopy,_ImageViewClose TextView:_ImageViewGo",
        "adapter_vp TextView:_TextViewContent",
        "w_activity_ps View:linearLayoutBack,_ImageViewBack RecyclerView:_RecyclerView",
        "w_adapter_ps_item TextView:_TextViewName,_TextViewDesc,_TextViewShow ImageView:_ImageViewSW",
        "activity_posting_orders TextView:_TextViewNow,_TextViewDesc LinearLayout:_LinearLayoutBack"
            + " ImageView:_ImageViewBack RecyclerView:_RecyclerView SwipeRefreshLayout:_SwipeRefreshLayout",
        "adapter_posting_orders_item ImageView:_ImageViewAvatar,_ImageViewLevel RecyclerView:_RecyclerViewImages"
            + " TextView:_TextViewNickname,_TextViewLevel,_TextViewDate,_TextViewContent",
        "adapter_image ImageView:_ImageView",
        "activity_redemption_code",
        "adapter_redemption_code_item ImageView:_ImageViewIcon,_ImageViewSelect TextView:_TextViewName",
        "adapter_redemption_code_info_item TextView:_TextViewName,_TextViewCode,_TextViewCopy",
        "activity_search ImageView:_ImageViewBack,_ImageViewCleanText,_ImageViewStatusEmpty LinearLayout:_LinearLayoutBack"
            + " TextView:_TextViewSearch EditText:_EditTextSearch RecyclerView:_RecyclerViewSkin"
            + " SwipeRefreshLayout:_SwipeRefreshLayout",
        "activity_settings RecyclerView:_RecyclerView ImageView:_ImageViewBack TextView:_TextViewTitle",
        "adapter_settings_item ImageView:_ImageViewIcon,_ImageViewEnter TextView:_TextViewName Switch:_Switch",
        "activity_update RelativeLayout:_RelativeLayoutDownload,_RelativeLayoutLatest,_RelativeLayoutLoading"
            + " ProgressBar:_ProgressBar LinearLayout:_LinearLayoutProgress ImageView:_ImageViewClose"
            + " TextView:_TextViewProgress,_TextViewOk,_TextViewCancel,_TextViewUpdate,_TextViewNewVersion,"
            + "_TextViewUpdateDesc,_TextViewCancelDownload,_TextViewInstall,_TextViewExit",
        "activity_my_info ImageView:_ImageViewBack RecyclerView:_RecyclerView TextView:_TextViewSigninOut,_TextViewLogOut",
        "adapter_my_info TextView:_TextViewName,_TextViewValue",
        "activity_wz_level_details ImageView:_ImageViewBack RelativeLayout:_RelativeLayoutQueryIng"
            + " TextView:_TextViewName,_TextViewDateTime,TextView11,TextView12,TextView13,TextView21,TextView22,"
            + "TextView23,TextView31,TextView32,TextView33,TextView41,TextView42,TextView43",
        "adapter_help_item View:_ViewLine ImageView:_ImageViewEnter TextView:_TextViewQuestion,_TextViewAnswer",
        "activity_splash FrameLayout:_FrameLayoutAd",
        "com_w_sdk_activity_ad ImageView:_ImageViewIcon RecyclerView:_RecyclerViewAdData"
            + " TextView:_TextViewAppVersionName,_TextViewAppName,_TextViewAdCount,_TextViewUserId,_TextViewDateTime",
        "com_w_sdk_adapter_ad TextView:_TextViewDateTime,_TextViewVerify",
        "w_f_activity_feedback_w LinearLayout:_LinearLayoutBack ImageView:_ImageViewBack TextView:_TextViewSubmit"
            + " EditText:_EditTextTitle,_EditTextContent,_EditTextContact RadioGroup:_RadioGroup"
            + " RadioButton:_RadioButtonBUG",
        "fragment_home SwipeRefreshLayout:_SwipeRefreshLayout RecyclerView:_RecyclerViewSkin,_RecyclerViewGames"
            + " View:_RelativeLayoutSearch RelativeLayout:_RelativeLayoutCoin ImageView:_ImageViewCoin"
            + " TextView:_TextViewCoin,_TextViewGameName Banner:_Banner SimpleMarqueeView:_SimpleMarqueeView",
        "view_game ImageView:_ImageViewIcon,_ImageViewSelect",
        "adapter_skin ImageView:_ImageViewSkin,_ImageViewCollect TextView:_TextViewName,_TextViewPrice,_TextViewFreeExchange",
        "fragment_my RelativeLayout:_RelativeLayoutAd,_RelativeLayoutTask,_RelativeLayoutUserLevelCard"
            + " RecyclerView:_RecyclerViewFun LinearLayout:_LinearLayoutTask"
            + " ImageView:_ImageViewTask,_ImageViewAvatar,_ImageViewBgLevel TextView:_TextViewCoin,_TextViewReputation,"
            + "_TextViewTask,_TextViewTaskProgress,_TextViewNickname,_TextViewHint1,_TextViewLevelReward,_TextViewBeian",
        "adapter_my_fun ImageView:_ImageViewIcon TextView:_TextViewName",
        "fragment_redemption_code RelativeLayout:_RelativeLayout2,_RelativeLayoutProgress ImageView:_ImageViewAdTag"
            + " View:_RelativeLayoutExec,_View1,_View2 ProgressBar:_ProgressBar"
            + " RecyclerView:_RecyclerViewGame,_RecyclerViewInfo1,_RecyclerViewInfo2 TextView:_TextViewExec,"
            + "_TextViewProgress,_TextViewTitle1,_TextViewTitle2,_TextViewHint,_TextViewDescTitle,_TextViewDescContent",
        "fragment_wz_level RecyclerView:_RecyclerView",
        "adapter_wz_level_item ImageView:_ImageViewIcon TextView:_TextViewName",
        "dialog_group_select TextView:_TextViewAndroidQQ,_TextViewAndroidWX,_TextViewIOSQQ,_TextViewIOSWX",
        "dialog_add_coin ImageView:_ImageViewClose TextView:_TextViewTimes,_TextViewExec RelativeLayout:_RelativeLayoutAd",
        "dialog_cs TextView:_TextViewExec",
        "dialog_exception TextView:_TextViewContent,_TextViewExit,_TextViewRetry",
        "w_dialog_exception TextView:_TextViewContent,_TextViewExit,_TextViewRetry",
        "dialog_exit ImageView:_ImageViewClose TextView:_TextViewReceive,_TextViewExit,_TextViewContent"
            + " RelativeLayout:_RelativeLayoutReceive",
        "dialog_free_exchange ImageView:_ImageViewSkin,_ImageViewClose"
            + " TextView:_TextViewName,_TextViewBalance,_TextViewPrice,_TextViewNow",
        "dialog_exchange_success RelativeLayout:_RelativeLayoutAd",
        "dialog_exchange_failure ImageView:_ImageViewClose TextView:_TextViewExec,_TextViewHint RelativeLayout:_RelativeLayoutAd",
        "dialog_permission",
        "dialog_posting_orders_desc TextView:_TextViewOk",
        "dialog_posting_orders_hint TextView:_TextViewOk",
        "dialog_reward TextView:_TextViewRewardValue,_TextViewRewardLevel,_TextViewPrestige,_TextViewHint,_TextViewExec,"
            + "_TextViewExec1 ImageView:_ImageViewClose,_ImageViewAdTag RelativeLayout:_RelativeLayoutExec"
            + " LinearLayout:_LinearLayoutExec",
        "dialog_reward_result TextView:_TextViewExec1,_TextViewRewardValue ImageView:_ImageViewAdTag,_ImageViewClose"
            + " RelativeLayout:_RelativeLayoutExec,_RelativeLayoutAd LinearLayout:_LinearLayoutExec",
        "dialog_sign_out TextView:_TextViewCancel,_TextViewConfirm ImageView:_ImageViewClose",
        "w_dialog_close_hint TextView:_TextViewClose,_TextViewCancel",
        "w_dialog_emulator TextView:_TextViewExit",
        "w_dialog_pps TextView:_TextViewAgree,_TextViewDisagree",
        "view_rewarded_video_hint",
        "w_ad_view_close TextView:_TextViewClose",
    };

    @Test
    public void everyLayoutInflatesWithTheViewsTheCodeLooksUp() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // while they inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        String pkg = context.getPackageName();
        for (String spec : LAYOUTS) {
            String[] parts = spec.split(" ");
            // getIdentifier returns 0 when no resource has that name and type, and the assert then
            // names the layout.
            int layout = context.getResources().getIdentifier(parts[0], "layout", pkg);
            assertNotEquals(parts[0], 0, layout);
            // A parent with attachToRoot false lets the root read its layout params from the XML
            // while staying unattached.
            View root = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
            for (int i = 1; i < parts.length; i++) {
                String[] group = parts[i].split(":");
                // The type is resolved once per group; an unknown type word throws
                // ClassNotFoundException and fails the test.
                Class<?> type = viewClass(group[0]);
                for (String id : group[1].split(",")) {
                    // A missing view comes back as null, and isInstance(null) is false, so a
                    // missing id fails the same assert as a wrong type.
                    View view = root.findViewById(context.getResources().getIdentifier(id, "id", pkg));
                    assertTrue(parts[0] + ": " + id + " is a " + group[0], type.isInstance(view));
                }
            }
        }
    }

    /**
     * Library widgets are loaded by full class name, and "View" maps to View.class. Any other word
     * is looked up in android.widget, so "Switch" becomes android.widget.Switch and "CheckBox"
     * becomes android.widget.CheckBox.
     */
    private static Class<?> viewClass(String name) throws ClassNotFoundException {
        switch (name) {
            case "View": return View.class;
            case "RecyclerView": return Class.forName("androidx.recyclerview.widget.RecyclerView");
            case "SwipeRefreshLayout": return Class.forName("androidx.swiperefreshlayout.widget.SwipeRefreshLayout");
            case "ViewPager2": return Class.forName("androidx.viewpager2.widget.ViewPager2");
            case "Banner": return Class.forName("com.youth.banner.Banner");
            case "SimpleMarqueeView": return Class.forName("com.dravator.sdk.view.marquee.SimpleMarqueeView");
            default: return Class.forName("android.widget." + name);
        }
    }
}
