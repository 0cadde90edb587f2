/*
 * Drives app launch through a sequence of checks before the main screen. When privacy consent is
 * recorded, launch runs the update check, then the client config fetch with an optional runtime
 * check, then an optional permission hint, then SDK and analytics setup. Network calls run as
 * Flowables on the io scheduler, and their results are handled on the main thread. Error dialogs
 * and the update screen call back into checkUpdate or fetchClientConfig to retry or continue. A
 * launch with the back_to_front extra instead shows a hot splash ad in the static container and
 * then closes. The ad views and the container are static, so they outlive the activity instance
 * that set them.
 */
package com.renlevan.mfpfdd.spalsh;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlevan.mfpfdd.R;
import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCUpdateCategory;
import com.dravator.app.sdk.OAIDHelper;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.activity.update.UpdateActivity;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.dialog.ExceptionDialog;
import com.dravator.app.ui.dialog.PermissionHintDialog;
import com.dravator.app.ui.dialog.RuntimeExceptionDialog;
import com.dravator.app.ui.dialog.UserAgreementDialog;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorCode;
import unnamed.AdUnitIdResolver;
import unnamed.AdViewShowable;
import unnamed.Analytics;
import unnamed.Analytics2;
import unnamed.AnalyticsManager;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.ApiError;
import unnamed.MainApplication;
import unnamed.ConnectivityCheck;
import unnamed.CoreDataHandler;
import unnamed.LoadAndShowAdTask;
import unnamed.OaidCallbackImpl;
import unnamed.PermissionCallback;
import unnamed.SafeRuntimeChecker;
import unnamed.SplashAdLoader;
import unnamed.SplashInitConsumer;
import unnamed.SplashInitSubscriber;
import unnamed.SplashInitTask;
import unnamed.SplashResultConsumer;
import unnamed.StatusBarHelper;
import unnamed.AppLogger;
import unnamed.UserAgreementCallback;
import unnamed.WadAdManager;

public class SplashActivity extends AppBaseActivity {

    /**
     * Static, so it is shared with AdShowResultSubscriber, which passes it when reporting a shown
     * ad; this class never assigns it.
     */
    public static AdViewShowable coldSplashAd;

    /**
     * Set in onContentViewReady and never cleared; being static, it lets the hot splash path and
     * loadAndShowAd reach the current layout's container.
     */
    public static FrameLayout adContainer;

    public boolean started = false;

    // 热启动
    public static AdViewShowable hotSplashAd;

    /**
     * One listener per activity instance, passed to both loadSplash and setListener; an error, a
     * close, or an exception each finishes the activity.
     */
    public final SafeRuntimeChecker adListener = new SafeRuntimeChecker() {
        @Override
        public final void onAdLoaded(AdInfo adInfo) {
            // Shows the ad once loading finishes, which covers a loadSplash result that was not
            // yet ready.
            SplashActivity.hotSplashAd.show(SplashActivity.adContainer);
        }

        @Override
        public final void onAdError(AdError adError) {
            SplashActivity.this.finish();
        }

        @Override
        public final void onAdClosed(AdInfo adInfo) {
            SplashActivity splashActivity = SplashActivity.this;
            splashActivity.finish();
            // After finishing, a preload-enabled splash config posts LoadAndShowAdTask for this
            // activity onto the container; with no container, nothing is posted.
            if (WCoreData.get().isPreloadEnabled(AdType.SPLASH)) {
                View view = SplashActivity.adContainer;
                if (view != null) {
                    view.post(new LoadAndShowAdTask(splashActivity));
                }
            }
        }

        @Override
        public final void onAdShown(AdInfo adInfo) {
            // Reports the shown ad on the io scheduler; NoOpConsumer ignores whatever is emitted.
            Flowable.create(new AdShowResultSubscriber(), BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).subscribe(new NoOpConsumer());
        }

        @Override
        public final void onException(ApiError appError) {
            AppLogger.logMessage("SplashActivity", "onException:" + appError.toString());
            SplashActivity.this.finish();
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void initImmersionBar() {
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#ffffff"));
    }

    /**
     * Runs the update check off the main thread and branches on the result on the main thread: an
     * error shows a retry dialog, no update moves on to fetchClientConfig, and any update opens
     * UpdateActivity, whose listener resumes the flow.
     */
    public final void checkUpdate() {
        AppLogger.logMessage("SplashActivity", "checkUpdate");
        Flowable.create(new ClientUpdateSubscriber(), BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<GCClientUpdate>>() {
            @Override
            public final void accept(ApiResult<GCClientUpdate> result) {
                // An error takes precedence over data; retrying from the dialog calls checkUpdate
                // again, which sends a new request.
                ApiError error = result.error;
                SplashActivity splashActivity = SplashActivity.this;
                if (error != null) {
                    ExceptionDialog.getInstance().showException(splashActivity, error, new CheckUpdateExceptionListener(splashActivity));
                    return;
                }
                GCClientUpdate data = result.data;
                AppLogger.logMessage("SplashActivity", "update data : " + data);
                // A null result, a null category, or NO_UPDATE all count as no update;
                // force_update is written false so a value stored earlier is overwritten.
                if (data == null || data.getUpdateCategory() == null || data.getUpdateCategory() == GCUpdateCategory.NO_UPDATE) {
                    WCoreData.get().setBoolean("force_update", false);
                    splashActivity.fetchClientConfig();
                    return;
                }
                // Any category other than NO_UPDATE still opens the update screen; only
                // FORCE_UPDATE stores force_update as true.
                if (data.getUpdateCategory() == GCUpdateCategory.FORCE_UPDATE) {
                    WCoreData.get().setBoolean("force_update", true);
                } else {
                    WCoreData.get().setBoolean("force_update", false);
                }
                // Static fields hand the listener and data to UpdateActivity before it starts; the
                // splash stays open so UpdateListener can continue it or finish it.
                UpdateActivity.listener = new UpdateListener(splashActivity);
                UpdateActivity.clientUpdate = data;
                splashActivity.startActivity(new Intent(splashActivity, UpdateActivity.class));
            }
        });
    }

    /**
     * Config loads first, and the back_to_front extra is checked before the task-root test so a
     * hot start is not stopped by it; only a root cold launch reaches the consent and update
     * steps.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        AppLogger.logMessage("SplashActivity", "onCreate");
        try {
            // A config load failure is only printed, and launch continues.
            MainApplication.instance.loadConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Extras without the back_to_front flag fall through to the cold-start checks below, the
        // same as having no extras.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("back_to_front", false)) {
                // 热启动
                AppLogger.logMessage("SplashActivity", "热启动");
                try {
                    // Any exception from the hot splash setup closes the activity.
                    loadHotSplash();
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                return;
            }
        } else {
            AppLogger.logMessage("SplashActivity", "getExtras null");
        }
        // A launch into a task that already has activities below this one just closes the splash,
        // leaving those screens in place.
        if (!isTaskRoot()) {
            AppLogger.logMessage("SplashActivity", "!isTaskRoot()");
            finish();
            return;
        }
        AppLogger.logMessage("SplashActivity", "checkInit");
        // Without recorded privacy consent, the agreement dialog takes over through
        // UserAgreementCallback; otherwise launch goes straight to the update check.
        if (!WCoreData.get().getBoolean("authorize_privacy")) {
            AppLogger.logMessage("SplashActivity", "未同意协议");
            UserAgreementDialog.show(this, new UserAgreementCallback(this));
        } else {
            checkUpdate();
        }
    }

    /**
     * Five checks run in order, and the first failure finishes the activity: a live MainActivity,
     * ads not suppressed, splash ads enabled, enabled_hot_splash set, and a container present. The
     * load is then posted to the container so its width and height are read on the main thread
     * after pending layout work.
     */
    public final void loadHotSplash() {
        AppLogger.logMessage("SplashActivity", "loadAdHot");
        if (MainActivity.instance == null) {
            AppLogger.logMessage("SplashActivity", "MAIN NULL");
            finish();
            return;
        }
        if (WCoreData.get().shouldSuppressAds()) {
            AppLogger.logMessage("SplashActivity", "REVIEW");
            finish();
            return;
        }
        if (!WCoreData.get().isAdTypeEnabled(AdType.SPLASH)) {
            AppLogger.logMessage("SplashActivity", "NOT ENABLED AD");
            finish();
            return;
        }
        if (!WCoreData.get().getBoolean("enabled_hot_splash")) {
            AppLogger.logMessage("SplashActivity", "NOT ENABLED HOT SPLASH");
            finish();
        } else if (adContainer == null) {
            AppLogger.logMessage("SplashActivity", "_FrameLayoutAd null");
            finish();
        } else {
            adContainer.post(new Runnable() {
                @Override
                public final void run() {
                    int width = SplashActivity.adContainer.getWidth();
                    int height = SplashActivity.adContainer.getHeight();
                    String slotId = AdUnitIdResolver.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.SPLASH);
                    // A missing cached ad or a cached ad that is not ready triggers a new load,
                    // while a ready cached ad is shown at once; for example, a ready ad left from
                    // an earlier hot start is reused without loading again.
                    if (SplashActivity.hotSplashAd == null) {
                        AdViewShowable splashAd = WadAdManager.getInstance().loadSplash(SplashActivity.this, slotId, width, height, SplashActivity.this.adListener);
                        SplashActivity.hotSplashAd = splashAd;
                        // A null load finishes the activity and leaves hotSplashAd null, so the
                        // next hot start loads again.
                        if (splashAd == null) {
                            AppLogger.logMessage("SplashActivity", "_SplashAdHot null");
                            SplashActivity.this.finish();
                            return;
                        } else if (splashAd.isReady()) {
                            SplashActivity.hotSplashAd.setListener(SplashActivity.this.adListener);
                            SplashActivity.hotSplashAd.show(SplashActivity.adContainer);
                            return;
                        } else {
                            return;
                        }
                    } else if (!SplashActivity.hotSplashAd.isReady()) {
                        AdViewShowable splashAd2 = WadAdManager.getInstance().loadSplash(SplashActivity.this, slotId, width, height, SplashActivity.this.adListener);
                        SplashActivity.hotSplashAd = splashAd2;
                        if (splashAd2 == null) {
                            AppLogger.logMessage("SplashActivity", "_SplashAdHot null");
                            SplashActivity.this.finish();
                            return;
                        } else if (splashAd2.isReady()) {
                            SplashActivity.hotSplashAd.setListener(SplashActivity.this.adListener);
                            SplashActivity.hotSplashAd.show(SplashActivity.adContainer);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // Rebinds the listener to this instance, since the static cached ad may
                        // still hold the listener of an earlier activity.
                        SplashActivity.hotSplashAd.setListener(SplashActivity.this.adListener);
                        SplashActivity.hotSplashAd.show(SplashActivity.adContainer);
                    }
                }
            });
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onContentViewReady() {
        // Runs each time the layout is ready, pointing the static container at this instance's
        // view.
        adContainer = findViewById(R.id._FrameLayoutAd);
    }

    /**
     * Reached from goToNextStep. It starts analytics when present, requests device IDs, installs
     * the connectivity check, and reports the policy grant. It then runs SplashInitTask on io and
     * passes the result to SplashInitConsumer on the main thread.
     */
    public final void startApp() {
        AppLogger.logMessage("SplashActivity", "start");
        // The analytics field may be null, so init and start are each guarded separately.
        Analytics2 analytics = AnalyticsManager.getInstance().analytics;
        if (analytics != null) {
            analytics.init(this);
        }
        Analytics2 analytics2 = AnalyticsManager.getInstance().analytics;
        if (analytics2 != null) {
            analytics2.start(this);
        }
        MainApplication app = MainApplication.instance;
        app.getClass();
        new OAIDHelper(new OaidCallbackImpl()).getDeviceIds(app);
        ApiClient.getInstance().connectivityCheck = new ConnectivityCheck();
        Analytics.getInstance().submitPolicyGrantResult(true);
        Analytics.getInstance().init(app);
        Flowable.create(new SplashInitTask(this), BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashInitConsumer(this));
    }

    /**
     * Fetches the client config off the main thread. An error shows a retry dialog. On success,
     * the runtime check chooses between goToNextStep, finishing, and an unsafe dialog.
     */
    public final void fetchClientConfig() {
        AppLogger.logMessage("SplashActivity", "getClientConfig");
        Flowable.create(new ClientConfigSubscriber(), BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<String>>() {
            @Override
            public final void accept(ApiResult<String> result) {
                ApiError error = result.error;
                SplashActivity splashActivity = SplashActivity.this;
                if (error != null) {
                    ExceptionDialog.getInstance().showException(splashActivity, error, new ClientConfigExceptionListener(splashActivity));
                } else {
                    // Runtime safety check before going on
                    AppLogger.logMessage("SplashActivity", "checkRuntime");
                    // The check is skipped and launch continues when app_store_review is set or
                    // enabled_safety_check is off; the unsafe branch runs only when the check is
                    // on and isSafe returns false.
                    if (WCoreData.get().getBoolean("app_store_review")) {
                        splashActivity.goToNextStep();
                    } else if (!WCoreData.get().getBoolean("enabled_safety_check")) {
                        splashActivity.goToNextStep();
                    } else if (!SafeRuntimeChecker.isSafe()) {
                        // Without show_unsafe_ui the activity just closes. With it, a dialog shows
                        // unsafe_message, or the default RUNTIME_NOT_UNSAFE error when that
                        // message is blank; retry reruns fetchClientConfig and the whole check.
                        if (!WCoreData.get().getBoolean("show_unsafe_ui")) {
                            splashActivity.finish();
                        } else {
                            String message = WCoreData.get().getString("unsafe_message");
                            if (!CoreDataHandler.isBlank(message)) {
                                RuntimeExceptionDialog.show(splashActivity,
                                        new ApiError(message, ErrorCode.RUNTIME_NOT_UNSAFE.error.code),
                                        new ClientConfigExceptionListener(splashActivity));
                            } else {
                                RuntimeExceptionDialog.show(splashActivity,
                                        ErrorCode.RUNTIME_NOT_UNSAFE.error, new ClientConfigExceptionListener(splashActivity));
                            }
                        }
                    } else {
                        splashActivity.goToNextStep();
                    }
                }
            }
        });
    }

    /**
     * Without before_request_permission, this goes straight to startApp. Otherwise the hint dialog
     * appears only for a non-empty permission list. Granted, denied, a null or empty list, or any
     * exception all lead to startApp.
     */
    public final void goToNextStep() {
        AppLogger.logMessage("SplashActivity", "go");
        if (!WCoreData.get().getBoolean("before_request_permission")) {
            startApp();
            return;
        }
        try {
            List<String> permissions = WCoreData.get().getPermissions();
            if (permissions != null && permissions.size() > 0) {
                PermissionHintDialog.showPermissionHint(this, new PermissionCallback() {
                    @Override
                    public final void onGranted(@NonNull ArrayList arrayList, boolean z) {
                        SplashActivity.this.startApp();
                    }

                    @Override
                    public final void onDenied(@NonNull ArrayList arrayList, boolean z) {
                        SplashActivity.this.startApp();
                    }
                });
            } else {
                startApp();
            }
        } catch (Exception e) {
            startApp();
        }
    }

    /**
     * Runs on the UI thread whatever thread calls it, then starts MainActivity and finishes the
     * splash so Back does not return to it.
     */
    public final void goToMain() {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                WCoreData.get().getBoolean("gs_enabled_information");
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
            }
        });
    }

    public static void runPostInitTask(SplashActivity activity) {
        // Runs the token step on io and hands its result to the user-info step on the main thread.
        Flowable.create(new SplashInitSubscriber(activity), BackpressureStrategy.DROP).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashResultConsumer(activity));
    }

    /**
     * Falls back to goToMain when there is no container, splash ads are disabled, or the ad unit
     * id is blank; otherwise SplashAdLoader is posted to the container and runs after its pending
     * layout work.
     */
    public static void loadAndShowAd(SplashActivity activity) {
        if (adContainer == null) {
            activity.goToMain();
        } else if (!WCoreData.get().isAdTypeEnabled(AdType.SPLASH)) {
            activity.goToMain();
        } else {
            String adUnitId = AdUnitIdResolver.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.SPLASH);
            if (CoreDataHandler.isBlank(adUnitId)) {
                activity.goToMain();
            } else {
                adContainer.post(new SplashAdLoader(activity, adUnitId));
            }
        }
    }
}
