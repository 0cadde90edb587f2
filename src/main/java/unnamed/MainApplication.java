/*
 * Sets up process-wide state for the app before and during startup. attachBaseContext initializes
 * WCoreData and gives WebView a per-process data directory on Android 9+. It then creates the
 * shared WNESdk and exits the process if verify fails, and finally handles one leftover WebView
 * lock file. onCreate publishes the instance, loads the encrypted asset config and wires analytics
 * events. It also registers lifecycle callbacks that keep the static activities list current,
 * reopen SplashActivity on return from background, and lay hint or close views over three ad
 * activities.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlevan.mfpfdd.R;
import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.dialog.AdCloseHintDialog;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.wnesdk.WNESdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public class MainApplication extends Application {

    /**
     * Assigned in onCreate, so it is still null while attachBaseContext runs.
     */
    public static MainApplication instance;

    /**
     * Filled by onActivityCreated and emptied by onActivityDestroyed in the lifecycle callbacks
     * registered in onCreate.
     */
    public static final ArrayList<Activity> activities = new ArrayList<Activity>();

    /**
     * Only calls finish; entries leave the list later, when each activity's onActivityDestroyed
     * fires.
     */
    public static void finishAllActivities() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // WCoreData is initialized before any other startup step; loadConfig calls init again
        // during onCreate.
        WCoreData.get().init(MainApplication.this);
        int version = Build.VERSION.SDK_INT;
        // From API 28 each process other than the main one, whose name equals the package name,
        // gets its own WebView data directory suffix, because Android does not let several
        // processes share one WebView data directory.
        if (version >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            boolean forceBlack = !getPackageName().equals(processName);
            if (forceBlack) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Double-checked creation of the shared WNESdk; the inner block locks the same monitor
        // again, which Java allows because monitors are re-entrant.
        WNESdk sdk;
        synchronized (WNESdk.class) {
            if (WNESdk.instance == null) {
                synchronized (WNESdk.class) {
                    WNESdk.instance = new WNESdk();
                }
            }
            sdk = WNESdk.instance;
        }
        // A failed verify ends the process with status 0 before any later setup runs.
        if (!sdk.verify()) {
            System.exit(0);
        }

        if (version >= Build.VERSION_CODES.P) {
            // Android 9.0+
            try {
                // Collects candidate webview_data.lock paths; for main process "a.b" they are
                // dataDir/app_webview/webview_data.lock and
                // dataDir/app_webview_a.b/webview_data.lock, plus the app_hws_webview pair when
                // WebViewUtils.isHwsEnabled.
                HashSet<String> webViewDataDirs = new HashSet<String>();
                File dataDir = base.getDataDir();
                // /data/user/0/包名
                String dataDirPath = dataDir.getAbsolutePath();
                String processName = ProcessHelper.getCurrentProcessName(base);
                if (!android.text.TextUtils.equals(base.getPackageName(), processName)) {
                    // 非主进程使用特定Suffix
                    if (android.text.TextUtils.isEmpty(processName)) {
                        processName = base.getPackageName();
                    }
                    WebView.setDataDirectorySuffix(processName);
                    String suffix = "_" + processName;
                    webViewDataDirs.add(dataDirPath + "/app_webview" + suffix + "/webview_data.lock");
                    if (WebViewUtils.isHwsEnabled()) {
                        webViewDataDirs.add(dataDirPath + "/app_hws_webview" + suffix + "/webview_data.lock");
                    }
                } else {
                    // 主进程
                    String suffix = "_" + processName;
                    webViewDataDirs.add(dataDirPath + "/app_webview/webview_data.lock");
                    webViewDataDirs.add(dataDirPath + "/app_webview" + suffix + "/webview_data.lock");
                    if (WebViewUtils.isHwsEnabled()) {
                        webViewDataDirs.add(dataDirPath + "/app_hws_webview/webview_data.lock");
                        webViewDataDirs.add(dataDirPath + "/app_hws_webview" + suffix + "/webview_data.lock");
                    }
                }

                // Only the first existing lock file is handled
                for (String webViewDataDir : webViewDataDirs) {
                    File file = new File(webViewDataDir);
                    if (!file.exists()) {
                        continue;
                    }
                    boolean force;
                    try {
                        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw")) {
                            // A non-null lock means no other process holds the file; the lock is
                            // released and the method returns with the file untouched.
                            FileLock fileLock = randomAccessFile.getChannel().tryLock();
                            if (fileLock != null) {
                                fileLock.close();
                                return;
                            }
                        }
                        // Reached only when another holder has the lock; force records whether the
                        // delete succeeded.
                        force = file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (file.exists() && file.delete()) {
                            try {
                                if (!file.exists()) {
                                    file.createNewFile();
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        return;
                    }
                    try {
                        // An empty lock file is recreated only when the delete above succeeded.
                        if (force && !file.exists()) {
                            file.createNewFile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // A Toaster failure is logged and startup continues.
            Toaster.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Config is loaded before Analytics.preInit.
        loadConfig();
        Analytics.getInstance().preInit(this);

        // 统计事件
        EventTracker.listeners.add(new EventTracker.Listener() {
            @Override
            public void track(Map<String, Object> map) {
                // Each tracked event map goes to AnalyticsManager's current analytics; events are
                // dropped while it is null.
                Analytics2 eventHandler = AnalyticsManager.getInstance().analytics;
                if (eventHandler != null) {
                    eventHandler.onEvent(map);
                }
            }
        });
        // The startup event is sent only after the user has authorized privacy and analytics is
        // enabled.
        if (WCoreData.get().getBoolean("authorize_privacy")) {
            if (Analytics.getInstance().isEnabled()) {
                Map<String, Object> map = CompatUtils.createMap("category", "MainApplication_onCreate");
                Analytics.getInstance().trackEvent(map);
            }
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // startedCount is started minus stopped activities across the app; inBackground marks
            // that the count has fallen to zero.
            private int startedCount;
            private boolean inBackground;

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Fires only on a 0-to-1 change after a trip to the background; the first launch
                // does not, because inBackground starts false.
                if (++startedCount == 1) {
                    // 从后台到前台
                    if (inBackground) {
                        inBackground = false;
                        boolean tip = WCoreData.get().getBoolean("authorize_privacy");
                        if (tip) {
                            // SplashActivity is opened from the activity just started, with
                            // back_to_front set, only while MainActivity.instance exists and
                            // privacy is authorized.
                            if (MainActivity.instance != null) {
                                activity.startActivity(new Intent(activity, SplashActivity.class).putExtra("back_to_front", true));
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Uses <= 0 rather than == 0, so a count pushed below zero still marks the app as
                // in background.
                if (--startedCount <= 0) {
                    if (!inBackground) {
                        inBackground = true;
                        // 从前台到后台
                        WCoreData.get().getBoolean("authorize_privacy");
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull final Activity activity) {
                // No overlays are added until NativeAdHelper.sdkReady is true.
                if (!NativeAdHelper.sdkReady) {
                    return;
                }
                // 提示广告可关闭
                if (WCoreData.get().getBooleanValue("show_reward_hint", true)
                        && ("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity".equalsIgnoreCase(activity.getClass().getCanonicalName())
                        || "com.qq.e.ads.PortraitADActivity".equalsIgnoreCase(activity.getClass().getCanonicalName())
                        || "com.kwad.sdk.api.proxy.app.KsRewardVideoActivity".equalsIgnoreCase(activity.getClass().getCanonicalName()))) {
                    // The hint layout covers the ad activity when show_reward_hint is on (default
                    // true) and the class's canonical name matches one of the three names,
                    // ignoring case.
                    View rl = View.inflate(activity, R.layout.view_rewarded_video_hint, null);
                    activity.addContentView(rl,
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                // 显示关闭按钮
                WCoreData data = WCoreData.get();
                // True when show_my_close (default true) holds and any one condition applies; with
                // no flags set and 3 rewarded videos shown, 3 < 15 gives true, while at 15 it is
                // false unless another condition holds.
                boolean isStatusHidden = data.getBooleanValue("show_my_close", true)
                        && (data.getBooleanValue("promotion_show_my_close", false)
                        || data.getBoolean("app_store_review")
                        || CryptoApkUtils.isVpnConnected()
                        || data.getBoolean("oaid_review")
                        || data.getBoolean("android_id_review")
                        || data.getAdCount(AdType.REWARDED_VIDEO) < data.getInt("show_my_close_rewarded_video_num", 15)
                );
                if (isStatusHidden
                        && ("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity".equalsIgnoreCase(activity.getClass().getCanonicalName())
                        || "com.qq.e.ads.PortraitADActivity".equalsIgnoreCase(activity.getClass().getCanonicalName())
                        || "com.kwad.sdk.api.proxy.app.KsRewardVideoActivity".equalsIgnoreCase(activity.getClass().getCanonicalName()))) {
                    View rl = View.inflate(activity, R.layout.w_ad_view_close, null);
                    TextView textViewClose = rl.findViewById(R.id._TextViewClose);
                    // Tapping close only shows AdCloseHintDialog; the ad activity finishes only
                    // when the dialog reports onClose, and a failing finish is ignored.
                    textViewClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdCloseHintDialog.Listener listener = new AdCloseHintDialog.Listener() {
                                @Override
                                public void onClose() {
                                    try {
                                        activity.finish();
                                    } catch (Exception ignored1) {
                                    }
                                }
                            };
                            AdCloseHintDialog.showCloseHint(activity, listener);
                        }
                    });
                    activity.addContentView(rl,
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT));
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Stores client_id, then reads the wsdk/config.txt asset, AES-decrypts it from hex,
     * Base64-decodes it, saves it through NetworkUtils.saveLocalConfig and sets channel_id; any
     * failure after the first step silently skips the rest.
     */
    public final void loadConfig() {

        try {
            WCoreData.get().init(MainApplication.this);
            WCoreData.get().setString("client_id", getResources().getString(R.string.w_string_client_id));
        } catch (Exception e) {
            e.printStackTrace();
            // Without WCoreData or client_id nothing else is attempted, since the key comes from
            // client_id.
            return;
        }

        try {
            InputStream inputStream = getAssets().open("wsdk/config.txt");
            String sourceStr;
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Copies the whole asset in chunks of up to 1024 bytes until read returns -1, then
                // decodes it with AppConstants.ENCODING.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                sourceStr = outputStream.toString(AppConstants.ENCODING);
            } catch (Exception e) {
                e.printStackTrace();
                // A read failure leaves sourceStr null, and the outer catch absorbs whatever the
                // later steps then throw.
                sourceStr = null;
            }
            inputStream.close();
            AppLogger.logMessage("WApplication", "1 sourceStr:" + sourceStr);
            // Characters 8 through 23 of client_id form a 16-character key, so a client_id shorter
            // than 24 characters throws and the config is skipped.
            String key = WCoreData.get().getString("client_id").substring(8, 24);
            sourceStr = DeviceUtils.decryptAesHex(sourceStr, key);
            // The decoded bytes become a String using the platform default charset.
            String retStr = new String(Base64Decoder.decode(sourceStr.getBytes()));
            AppLogger.logMessage("WApplication", "1 data:" + retStr);
            NetworkUtils.saveLocalConfig(retStr);
            String channelIdAssets = SdkUtils2.getChannelId();
            // An existing channel_id is overwritten only when SdkUtils2 returns a non-blank value.
            if (!CoreDataHandler.isBlank(channelIdAssets)) {
                WCoreData.get().setString("channel_id", channelIdAssets);
            }
        } catch (Exception ignored) {
        }

    }
}
