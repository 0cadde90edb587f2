package unnamed;

import android.app.Application;

import java.util.List;

/**
 * Holds what the update download needs: where to fetch the APK, what to call it, its MD5, who
 * listens and whether to open the installer. UpdateActivity fills a Builder; DownloadService reads the instance back with
 * getInstance(null).
 */
public final class UpdateDownloadManager {
    public static final Companion Companion = new Companion();
    private static UpdateDownloadManager instance;

    public Application application;
    public String apkUrl;
    public String apkName;
    public int apkVersionCode;
    public String downloadPath;
    public int smallIcon;
    public String apkDescription;
    public String apkMD5;
    public List<OnDownloadListener> onDownloadListeners;
    public boolean jumpInstallPage;
    public HttpDownloader httpDownloader;

    private UpdateDownloadManager(Builder builder) {
        application = builder.application;
        apkUrl = builder.apkUrl;
        apkName = builder.apkName;
        apkVersionCode = builder.apkVersionCode;
        downloadPath = builder.downloadPath;
        smallIcon = builder.smallIcon;
        apkDescription = builder.apkDescription;
        apkMD5 = builder.apkMD5;
        onDownloadListeners = builder.onDownloadListeners;
        jumpInstallPage = builder.jumpInstallPage;
    }

    public static final class Companion {
        /**
         * A builder replaces the current manager; null returns the current one, or null when none
         * was built.
         */
        public UpdateDownloadManager getInstance(Builder builder) {
            synchronized (UpdateDownloadManager.class) {
                if (builder != null) {
                    if (instance != null && instance.httpDownloader != null) {
                        instance.httpDownloader.cancel();
                    }
                    instance = new UpdateDownloadManager(builder);
                }
                return instance;
            }
        }
    }

    public static final class Builder {
        public Application application;
        public String contextClassName;
        public String apkUrl;
        public String apkName;
        public int apkVersionCode;
        public String apkVersionName;
        public String downloadPath;
        public int smallIcon;
        public String apkDescription;
        public String apkSize;
        public String apkMD5;
        public List<OnDownloadListener> onDownloadListeners;
        public boolean showNotification;
        public boolean jumpInstallPage;
        public boolean showBgdToast;
        public int notifyId;
        public int dialogImage;
        public int dialogButtonColor;
        public int dialogButtonTextColor;
        public int dialogProgressBarColor;
    }
}
