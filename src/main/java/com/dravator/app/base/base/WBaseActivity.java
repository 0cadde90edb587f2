/*
 * Base activity that loads a subclass layout, styles the system bars and ties screen lifecycle
 * events to shared app singletons. onCreate sets the layout from getLayoutId, applies ImmersionBar
 * and registers the activity with EmulatorDetector. onResume marks the screen visible and runs the
 * emulator check. It also hands itself to NativeAdHelper, may preload a rewarded video, reports to
 * Analytics, starts the heartbeat and fires background tasks. onPause and onStop clear the resumed
 * flag, which onEmulatorDetected reads so that its dialog only appears over a visible screen.
 */
package com.dravator.app.base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.dravator.app.ui.dialog.WEmulatorDialog;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.base.R;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.NativeAdHelper;
import unnamed.AdUnitIdResolver;
import unnamed.Analytics;
import unnamed.EmptyConsumer;
import unnamed.EmulatorDetector;
import unnamed.EmulatorDialogCallback;
import unnamed.HeartbeatTask;
import unnamed.IpLocationFetcher;
import unnamed.ResumeTaskSource;
import unnamed.SdkUtils2;
import unnamed.ToolbarLayoutListener;
import unnamed.AppLogger;
import unnamed.WadAdManager;

public class WBaseActivity extends AppCompatActivity implements EmulatorDetector.Callback {
    /**
     * True from onResume until onPause or onStop; onEmulatorDetected reads it to decide whether a
     * dialog may be shown.
     */
    public boolean resumed;

    /**
     * Zero means no layout, so onCreate skips both setContentView and onContentViewReady;
     * subclasses override this to supply a layout resource.
     */
    public int getLayoutId() {
        return 0;
    }

    // Style the system bars for this screen
    public void initImmersionBar() {
        ToolbarLayoutListener layoutListener = new ToolbarLayoutListener();
        // The toolbar is looked up by the resource name "toolbar" at runtime, so any layout that
        // uses that id is picked up; the result is null when the layout has none.
        Toolbar toolbar = findViewById(getResources().getIdentifier("toolbar", "id", getPackageName()));
        layoutListener.activity = this;
        if (toolbar != null) {
            layoutListener.toolbar = toolbar;
        }
        // Black status bar, dark status and navigation icons (alpha 0.2 where dark icons are not
        // supported), keyboard handling on with the current keyboard mode.
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2F)
                .navigationBarDarkIcon(true, 0.2F)
                .keyboardEnable(true)
                .init();
        // The layout listener is only attached when a toolbar was found; otherwise it is created
        // but never registered.
        View view = layoutListener.toolbar;
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 自动加载布局资源
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            // 可选的后续回调（如视图初始化）
            onContentViewReady();
        }
        // After the content view, so that the toolbar can be found in it.
        initImmersionBar();
        // The activity is added to the shared callback list on every create, so detections reach
        // this instance through onEmulatorDetected.
        EmulatorDetector.callbacks.add(this);
    }

    public void onContentViewReady() {}

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // resumed is already true here, so a detection reported for this screen passes the
        // visibility test in onEmulatorDetected.
        EmulatorDetector.check();
        NativeAdHelper gameSdk = NativeAdHelper.getInstance();
        gameSdk.activity = this;
        // Until the privacy agreement is accepted, only a log line under the WGame tag is written
        // and no ad is preloaded.
        if (!WCoreData.get().getBoolean("authorize_privacy")) {
            AppLogger.logMessage("WGame", "\u7528\u6237\u672a\u540c\u610f\u534f\u8bae");
        } else if (WCoreData.get().getBoolean("enabled_wgame_sdk_preload_ad_rewarded_video")) {
            // Preload a rewarded video only once the privacy agreement is accepted
            WadAdManager.getInstance()
                    .loadRewardedVideoAd(gameSdk.activity, AdUnitIdResolver.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO),
                    new SdkUtils2());
        }
        Analytics.getInstance();
        Analytics.getInstance().onResume(this);
        WCoreData data = WCoreData.get();
        // running is set to true on each resume and cleared in onStop.
        data.running = true;
        // Only one heartbeat thread is started per WCoreData instance; later resumes reuse it.
        if (data.heartbeatThread == null) {
            (data.heartbeatThread = new Thread(new HeartbeatTask(data))).start();
        }
        // ResumeTaskSource runs on the IO scheduler; with DROP backpressure, surplus items are
        // discarded, and the empty consumer ignores whatever is emitted.
        Flowable.create(new ResumeTaskSource(), BackpressureStrategy.DROP).subscribeOn(Schedulers.io())
                .subscribe(new EmptyConsumer());
        try {
            if (WCoreData.get().getBoolean("authorize_privacy")) {
                // While the shared map is empty and privacy is accepted, each resume starts a new
                // fetch thread; any exception is swallowed so that this step cannot break
                // onResume.
                ConcurrentHashMap map = WCoreData.get().dataMap;
                if (map.size() == 0) {
                    new Thread(new IpLocationFetcher(map)).start();
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Final, so subclasses cannot change the teardown order of resumed, Analytics and
     * WCoreData.running.
     */
    @Override
    public final void onStop() {
        super.onStop();
        resumed = false;
        Analytics.getInstance();
        Analytics.getInstance().onPause(this);
        WCoreData.get().running = false;
    }

    @Override
    public final void onEmulatorDetected() {
        // Both the stored yd_check_to_emulator flag and a resumed screen are required; a detection
        // that arrives while the screen is paused or stopped shows nothing.
        if (WCoreData.get().getBoolean("yd_check_to_emulator") && resumed) {
            WEmulatorDialog.show(this, new EmulatorDialogCallback(this));
        }
    }
}
