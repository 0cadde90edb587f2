// Stand-in for com.azhon.appupdate.service.DownloadService of the AppUpdate library (not served by
// any registry here). Written from UpdateActivity, its only caller: it downloads the APK that
// unnamed.UpdateDownloadManager describes, checks its MD5, reports to the manager's listeners on
// the main thread and, when jumpInstallPage is set, hands the file to the installer.
package com.azhon.appupdate.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import unnamed.ApkUtils;
import unnamed.HttpDownloader;
import unnamed.OnDownloadListener;
import unnamed.UpdateConstants;
import unnamed.UpdateDownloadManager;

public class DownloadService extends Service {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpdateDownloadManager manager = UpdateDownloadManager.Companion.getInstance(null);
        if (manager == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        HttpDownloader downloader = new HttpDownloader(manager.downloadPath);
        manager.httpDownloader = downloader;
        new Thread(() -> downloader.download(manager.apkUrl, manager.apkName, new Dispatcher(manager))).start();
        return START_NOT_STICKY;
    }

    static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Moves each report to the main thread and checks the finished file against apkMD5. */
    private final class Dispatcher implements OnDownloadListener {
        final UpdateDownloadManager manager;

        Dispatcher(UpdateDownloadManager manager) {
            this.manager = manager;
        }

        private void post(java.util.function.Consumer<OnDownloadListener> call) {
            main.post(() -> {
                for (OnDownloadListener l : manager.onDownloadListeners) {
                    call.accept(l);
                }
            });
        }

        @Override
        public void start() {
            post(OnDownloadListener::start);
        }

        @Override
        public void onProgress(int max, int progress) {
            post(l -> l.onProgress(max, progress));
        }

        @Override
        public void done(File apk) {
            String expected = manager.apkMD5;
            try {
                if (expected != null && !expected.isEmpty() && !expected.equalsIgnoreCase(md5(apk))) {
                    apk.delete();
                    error(new IllegalStateException("MD5 mismatch: " + apk.getName()));
                    return;
                }
            } catch (Exception e) {
                error(e);
                return;
            }
            post(l -> l.done(apk));
            main.post(() -> {
                if (manager.jumpInstallPage) {
                    ApkUtils.installApk(DownloadService.this, UpdateConstants.fileProviderAuthority, apk);
                }
                stopSelf();
            });
        }

        @Override
        public void cancel() {
            post(OnDownloadListener::cancel);
            main.post(DownloadService.this::stopSelf);
        }

        @Override
        public void error(Throwable e) {
            post(l -> l.error(e));
            main.post(DownloadService.this::stopSelf);
        }
    }
}
