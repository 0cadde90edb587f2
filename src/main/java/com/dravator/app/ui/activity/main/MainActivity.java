/*
 * Hosts the bottom-tab shell. It creates one fragment per tab and adds all of them to the
 * _FrameLayout container at start; after that, switchFragment only toggles visibility and
 * selectTab marks the matching icon. Channel id 30001 from WCoreData gets WZLevelFragment as its
 * home page and a double-press back exit instead of ExitDialog. The activity also drives the
 * praise-for-reward flow, where MarketPraiseFetcher, the praise screen and fetchCoinReward run in
 * sequence. It keeps WCoreData.running in step with its resumed state for the heartbeat thread.
 */
package com.dravator.app.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlevan.mfpfdd.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.activity.market_praise.MarketPraiseActivity;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.dialog.AddCoinDialog;
import com.dravator.app.ui.dialog.ExitDialog;
import com.dravator.app.ui.fragment.home.HomeFragment;
import com.dravator.app.ui.fragment.my.MyFragment;
import com.dravator.app.ui.fragment.redemption_code.RedemptionCodeFragment;
import com.dravator.app.ui.fragment.wz_level.WZLevelFragment;
import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ApiResult;
import unnamed.HeartbeatTask;
import unnamed.MainApplication;
import unnamed.RewardedAdLauncher;
import unnamed.TabHelper;
import unnamed.AppSettingsIntents;

/**
 * 主界面
 */
public class MainActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Static reference set in onCreate and read by RewardDisplayHandler to show its dialogs. It
     * points at the most recently created MainActivity.
     */
    public static MainActivity instance;

    /**
     * Time in ms of the last back press that showed the exit toast. Because it starts at 0, the
     * first press always shows the toast.
     */
    public long lastBackPressTime;

    /**
     * Tab fragments keyed by canonical class name. HashMap iteration order decides the order they
     * are added, which is harmless because only one is shown at a time.
     */
    public final HashMap fragments = new HashMap();

    public RelativeLayout homeTabLayout, welfareTabLayout,
            myTabLayout;
    public ImageView homeTabIcon, welfareTabIcon,
            myTabIcon;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void onContentViewReady() {
        homeTabLayout = findViewById(R.id._RelativeLayoutHome);
        welfareTabLayout = findViewById(R.id._RelativeLayoutWelfare);
        myTabLayout = findViewById(R.id._RelativeLayoutMy);
        homeTabLayout.setOnClickListener(this);
        welfareTabLayout.setOnClickListener(this);
        myTabLayout.setOnClickListener(this);

        // The tab layout and its icon share this listener, so a tap on either one reaches the same
        // onClick branch.
        homeTabIcon = findViewById(R.id._ImageViewHome);
        welfareTabIcon = findViewById(R.id._ImageViewWelfare);
        myTabIcon = findViewById(R.id._ImageViewMy);
        homeTabIcon.setOnClickListener(this);
        welfareTabIcon.setOnClickListener(this);
        myTabIcon.setOnClickListener(this);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        // Reward results delivered through RewardedAdLauncher are shown by RewardDisplayHandler,
        // which draws its dialogs on MainActivity.instance.
        RewardedAdLauncher.rewardDisplay = new RewardDisplayHandler();
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(new Bundle());
        fragments.put(HomeFragment.class.getCanonicalName(), homeFragment);
        RedemptionCodeFragment redemptionCodeFragment = new RedemptionCodeFragment();
        redemptionCodeFragment.setArguments(new Bundle());
        fragments.put(RedemptionCodeFragment.class.getCanonicalName(), redemptionCodeFragment);
        MyFragment myFragment = new MyFragment();
        myFragment.setArguments(new Bundle());
        fragments.put(MyFragment.class.getCanonicalName(), myFragment);
        // 王者渠道的首页是王者等级界面
        if (WCoreData.get().getString("channel_id").equals("30001")) {
            fragments.put(WZLevelFragment.class.getCanonicalName(), new WZLevelFragment());
        }

        // After recreation the fragment manager has already restored the old fragments in
        // _FrameLayout. Removing them first keeps the fresh set added below from stacking on top
        // of stale copies.
        if (bundle != null) {
            for (Fragment old : getSupportFragmentManager().getFragments()) {
                if (old.getId() == R.id._FrameLayout) {
                    getSupportFragmentManager().beginTransaction().remove(old).commit();
                }
            }
        }

        // Every fragment in the map goes into the same container, and switchFragment then hides
        // all but one.
        Set keys = fragments.keySet();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String cls = (String) iterator.next();
            Fragment fragment = (Fragment) fragments.get(cls);
            getSupportFragmentManager().beginTransaction().add(R.id._FrameLayout, fragment).commit();
        }

        // 判断渠道，如果是王者渠道，显示王者等级界面
        String currentChannelId = WCoreData.get().getString("channel_id");
        if (currentChannelId.equals("30001")) {
            switchFragment((Fragment) fragments.get(WZLevelFragment.class.getCanonicalName()));
        } else {
            switchFragment((Fragment) fragments.get(HomeFragment.class.getCanonicalName()));
        }

        // Index 0 is the home tab, whichever fragment serves as home.
        selectTab(0);
    }

    @Override
    public final void onBackPressed() {
        // 判断渠道，如果是王者渠道不弹退出对话框
        String currentChannelId = WCoreData.get().getString("channel_id");
        if (currentChannelId.equals("30001")) {
            // 双击退出
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                AppSettingsIntents.showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return;
        }
        // Other channels get ExitDialog. Confirm finishes this and every activity through
        // MainApplication, while the reward option opens AddCoinDialog instead of exiting.
        ExitDialog.showExit(this, new ExitDialog.Listener() {
            @Override
            public void onConfirm() {
                finish();
                MainApplication.finishAllActivities();
            }

            @Override
            public void onReward() {
                AddCoinDialog.showAddCoin(MainActivity.this);
            }
        });
    }

    /**
     * 展示市场好评，如果需要
     */
    public final void showMarketPraiseIfNeeded() {
        // When WCoreData reports that ads are suppressed, the praise flow is skipped before any
        // request is made.
        if (WCoreData.getInstance().shouldSuppressAds()) {
            return;
        }
        // 已显示过就不再显示
        boolean shownToday = AppData.get().getShowMarketPraise();
        if (shownToday) {
            return;
        }

        // The content request runs on the io scheduler and its result is handled on the main
        // thread. The fetcher emits a single item.
        Flowable.create(new MarketPraiseFetcher(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<String>>>() {
                    @Override
                    public void accept(ApiResult<List<String>> listApiResult) throws Throwable {
                        if (listApiResult.error != null) {
                            return;
                        }
                        List<String> data = listApiResult.data;
                        if (data.size() > 0) {
                            // Re-checked on the main thread because the flag may have been set,
                            // for example by MarketPraiseRewardHandler, while the request was in
                            // flight.
                            boolean shownToday = AppData.get().getShowMarketPraise();
                            if (shownToday) {
                                return;
                            }
                            // 写入已显示标志
                            AppData.get().setShowMarketPraise(true);
                            // When the user succeeds on the praise screen, coins are requested
                            // through fetchCoinReward.
                            MarketPraiseActivity.Listener listener = new MarketPraiseActivity.Listener() {
                                @Override
                                public void onSuccess() {
                                    fetchCoinReward(MainActivity.this);
                                }
                            };
                            // 打开好评有礼界面
                            MarketPraiseActivity.texts.clear();
                            // The static text list is cleared and then refilled, so the screen
                            // only sees this response's strings; the listener is set before
                            // startActivity so both are in place when it opens.
                            MarketPraiseActivity.texts.addAll(data);
                            MarketPraiseActivity.successListener = listener;
                            MainActivity.this.startActivity(new Intent(MainActivity.this, MarketPraiseActivity.class));
                        }
                    }
                });
    }

    /**
     * 请求好评奖励并发放金币
     *
     * @param context
     */
    public static void fetchCoinReward(MainActivity context) {
        // Posts the praise record on the io scheduler and lets CoinRewardHandler credit coins and
        // show the dialog on the main thread. It is static so listeners that hold only the
        // activity can call it.
        Flowable.create(new CoinRewardFetcher(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CoinRewardHandler(context));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id._RelativeLayoutHome
                || v.getId() == R.id._ImageViewHome) {
            // 判断渠道，如果是王者渠道，显示王者等级界面
            String currentChannelId = WCoreData.get().getString("channel_id");
            if (currentChannelId.equals("30001")) {
                switchFragment((Fragment) fragments.get(WZLevelFragment.class.getCanonicalName()));
            } else {
                switchFragment((Fragment) fragments.get(HomeFragment.class.getCanonicalName()));
            }
            selectTab(0);
            // Only the home tab refreshes through TabHelper. Each tab click requests an
            // interstitial keyed by fragment class, and HomeFragment is used as the key even when
            // WZLevelFragment is shown.
            TabHelper.refresh(this);
            showInterstitialAd(HomeFragment.class);
        } else if (v.getId() == R.id._RelativeLayoutWelfare
                || v.getId() == R.id._ImageViewWelfare) {
            switchFragment((Fragment) fragments.get(RedemptionCodeFragment.class.getCanonicalName()));
            selectTab(1);
            showInterstitialAd(RedemptionCodeFragment.class);
        } else if (v.getId() == R.id._RelativeLayoutMy
                || v.getId() == R.id._ImageViewMy) {
            switchFragment((Fragment) fragments.get(MyFragment.class.getCanonicalName()));
            selectTab(2);
            showInterstitialAd(MyFragment.class);
        }
    }

    /**
     * Clears all three icons, then selects one: 0 is home, 1 is welfare and 2 is my. Any other
     * index leaves none selected, and any exception is caught and ignored.
     */
    public final void selectTab(int currentTabIndex) {
        try {
            homeTabIcon.setSelected(false);
            welfareTabIcon.setSelected(false);
            myTabIcon.setSelected(false);

            if (currentTabIndex == 0) {
                homeTabIcon.setSelected(true);
            } else if (currentTabIndex == 1) {
                welfareTabIcon.setSelected(true);
            } else if (currentTabIndex == 2) {
                myTabIcon.setSelected(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each hide and the final show is its own committed transaction. Hiding every fragment, the
     * target included, before showing the target leaves exactly one visible.
     */
    public final void switchFragment(Fragment currentFragment) {
        Set keys = fragments.keySet();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String cls = (String) iterator.next();
            Fragment fragment = (Fragment) fragments.get(cls);
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(currentFragment).commit();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // resumed2 and WCoreData.running are cleared on pause and set on resume, so the shared
        // heartbeat state follows whether this screen is in the foreground.
        resumed2 = false;
        WCoreData.get().running = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed2 = true;
        WCoreData data = WCoreData.get();
        data.running = true;
        // 心跳线程只启动一次
        if (data.heartbeatThread == null) {
            // The thread is stored on the shared WCoreData instance, so resuming again or
            // recreating the activity reuses it instead of starting another.
            data.heartbeatThread = new Thread(new HeartbeatTask(data));
            data.heartbeatThread.start();
        }
    }
}
