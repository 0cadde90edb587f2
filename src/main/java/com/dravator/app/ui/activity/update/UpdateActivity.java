/*
 * Presents an available client update held in the static clientUpdate field and drives its
 * download and install. A caller sets clientUpdate, and optionally listener, before this screen
 * starts; onCreate finishes at once when it is null, and onDestroy clears it again. onResume
 * chooses between the update prompt and the latest-version layout, the update button builds an
 * UpdateDownloadManager with this activity as its download listener, and the start, onProgress,
 * done and error callbacks fill the progress bar, reveal the install button or close the screen.
 * When the category is FORCE_UPDATE, cancel and close are hidden, back is ignored and an exit
 * button is offered instead.
 */
package com.dravator.app.ui.activity.update;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlevan.mfpfdd.R;
import com.azhon.appupdate.service.DownloadService;
import com.azhon.appupdate.view.UpdateDialogActivity;
import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCUpdateCategory;
import com.dravator.app.ui.base.AppBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApkUtils;
import unnamed.AppInfo;
import unnamed.DataEmitter;
import unnamed.HttpDownloader;
import unnamed.AppLogger;
import unnamed.OnDownloadListener;
import unnamed.AppUtils;
import unnamed.UpdateConstants;
import unnamed.UpdateDownloadManager;

public class UpdateActivity extends AppBaseActivity implements View.OnClickListener, OnDownloadListener {

    /**
     * Static, so it is shared by every instance; it is told about cancel and exit and is never
     * cleared here.
     */
    public static Listener listener;
    public static GCClientUpdate clientUpdate;
    /**
     * Set by the first progress callback; together with downloaded it makes onResume leave the
     * screen as it is instead of rebuilding the prompt.
     */
    public boolean downloading = false;
    public boolean downloaded = false;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView okText;
    public TextView cancelText;
    public TextView updateText;
    public RelativeLayout downloadLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout latestLayout;
    public TextView newVersionText;
    public TextView updateDescText;
    public TextView cancelDownloadText;
    public LinearLayout progressLayout;
    public TextView installText;
    public TextView exitText;
    public ImageView closeButton;
    public UpdateDownloadManager downloadManager;
    /**
     * Stays null until done delivers the file; the install button restarts the update while it is
     * null.
     */
    public File apkFile;

    // 直接执行更新
    private void update(GCClientUpdate clientUpdate) {
        // Fills a builder with the library defaults, overrides the name, URL, MD5 and flags for
        // this update, then checks the manager's URL, name and icon; every failed check only logs,
        // and nothing calls back into this activity.
        try {
            AppLogger.logMessage("UpdateActivity", clientUpdate + "");
            String appName = AppInfo.getInstance().getAppName();
            // Builder defaults first, then the values for this update
            UpdateDownloadManager.Builder builder = new UpdateDownloadManager.Builder();
            Application application = getApplication();
            builder.application = application;
            builder.contextClassName = getClass().getName();
            builder.apkUrl = "";
            builder.apkName = "";
            builder.apkVersionCode = Integer.MIN_VALUE;
            builder.apkVersionName = "";
            File externalCacheDir = application.getExternalCacheDir();
            builder.downloadPath = externalCacheDir != null ? externalCacheDir.getPath() : null;
            builder.smallIcon = -1;
            builder.apkDescription = "";
            builder.apkSize = "";
            builder.apkMD5 = "";
            List<OnDownloadListener> listeners = new ArrayList<>();
            builder.onDownloadListeners = listeners;
            builder.showNotification = true;
            builder.jumpInstallPage = true;
            builder.showBgdToast = true;
            builder.notifyId = 1011;
            builder.dialogImage = -1;
            builder.dialogButtonColor = -1;
            builder.dialogButtonTextColor = -1;
            builder.dialogProgressBarColor = -1;
            // Replaces the -1 default so the smallIcon check further down passes.
            builder.smallIcon = R.mipmap.ic_launcher;
            // The ".apk" suffix is what lets the endsWith check below accept this name.
            String apkName = DataEmitter.startBuilder(appName)
                    .append(clientUpdate.getNewVersionName()).append(".apk")
                    .toString(); // 设置保存的apk文件名
            builder.apkName = apkName;
            builder.apkUrl = clientUpdate.getUrl();
            builder.apkMD5 = clientUpdate.getMd5();
            // Final overrides: the install page still opens, while the notification and background
            // toast are turned off.
            builder.jumpInstallPage = true;
            builder.showNotification = false;
            builder.showBgdToast = false;
            // Registers this activity, so the download callbacks arrive in start, onProgress, done
            // and error.
            listeners.add(this);
            UpdateDownloadManager manager = UpdateDownloadManager.Companion.getInstance(builder);
            // Kept so the cancel-download button can reach the manager's httpDownloader.
            downloadManager = manager;
            if (manager.apkUrl.length() == 0) {
                Log.e("AppUpdate.".concat("DownloadManager"), "apkUrl can not be empty!");
            } else {
                String managerApkName = manager.apkName;
                if (managerApkName.length() == 0) {
                    Log.e("AppUpdate.".concat("DownloadManager"), "apkName can not be empty!");
                } else if (!managerApkName.endsWith(".apk")) {
                    Log.e("AppUpdate.".concat("DownloadManager"), "apkName must endsWith .apk!");
                } else if (manager.smallIcon == -1) {
                    Log.e("AppUpdate.".concat("DownloadManager"), "smallIcon can not be empty!");
                } else {
                    Context context = manager.application;
                    // Built the same way as the authority passed to installApk, so the two strings
                    // match.
                    UpdateConstants.fileProviderAuthority = context.getPackageName() + ".fileProvider";
                    int versionCode = manager.apkVersionCode;
                    // The builder left the version code at Integer.MIN_VALUE, so this branch
                    // starts DownloadService directly and skips the version comparison and dialog.
                    if (versionCode == Integer.MIN_VALUE) {
                        context.startService(new Intent(context, DownloadService.class));
                    } else {
                        if (manager.apkDescription.length() == 0) {
                            Log.e("AppUpdate.".concat("DownloadManager"), "apkDescription can not be empty!");
                        }
                        // Widened to long so it can be compared with getLongVersionCode on API 28
                        // and later, or with the int versionCode on older releases.
                        long newVersionCode = versionCode;
                        PackageInfo packageInfo = context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0);
                        if (newVersionCode > (Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode()
                                : packageInfo.versionCode)) {
                            context.startActivity(new Intent(context, UpdateDialogActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            String latestMessage = context.getResources()
                                    .getString(com.azhon.appupdate.R.string.app_update_latest_version);
                            Log.d("AppUpdate.".concat("DownloadManager"), latestMessage);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Rethrows checked exceptions such as NameNotFoundException from getPackageInfo
            // unchanged; the throw keyword is there only because sneakyThrow never returns
            // normally.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public final void onContentViewReady() {
        downloadLayout = findViewById(R.id._RelativeLayoutDownload);
        latestLayout = findViewById(R.id._RelativeLayoutLatest);
        loadingLayout = findViewById(R.id._RelativeLayoutLoading);
        progressBar = findViewById(R.id._ProgressBar);
        // A placeholder scale until onProgress replaces the maximum with the downloader's total.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressText = findViewById(R.id._TextViewProgress);
        okText = findViewById(R.id._TextViewOk);
        cancelText = findViewById(R.id._TextViewCancel);
        updateText = findViewById(R.id._TextViewUpdate);
        newVersionText = findViewById(R.id._TextViewNewVersion);
        updateDescText = findViewById(R.id._TextViewUpdateDesc);
        cancelDownloadText = findViewById(R.id._TextViewCancelDownload);
        progressLayout = findViewById(R.id._LinearLayoutProgress);
        installText = findViewById(R.id._TextViewInstall);
        // Progress and install stay hidden until the start and done callbacks reveal them.
        progressLayout.setVisibility(View.GONE);
        installText.setVisibility(View.GONE);
        exitText = findViewById(R.id._TextViewExit);
        closeButton = findViewById(R.id._ImageViewClose);

        okText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        updateText.setOnClickListener(this);
        cancelDownloadText.setOnClickListener(this);
        installText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        exitText.setOnClickListener(this);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void start() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgress(int max, int progress) {
        downloading = true;
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        // The double cast avoids integer division, e.g. 512 of 2048 gives 0.25 and then 25; when
        // max is 0 the quotient is NaN or infinite, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        int p = (int) (((double) progress / max) * 100);
        try {
            progressText.setText(p + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void done(@NonNull File apk) {
        // Also makes onResume keep the cancel buttons hidden when the user comes back to this
        // screen.
        downloaded = true;
        installText.setVisibility(View.VISIBLE);
        apkFile = apk;
    }

    @Override
    public final void error(@NonNull Throwable e) {
        // Any download failure closes the screen, including when the update is forced.
        AppUtils.showToast("出现错误");
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored only for a forced update; with no update at all the default handling
        // runs.
        GCClientUpdate clientUpdate = this.clientUpdate;
        if (clientUpdate == null) {
            super.onBackPressed();
        } else {
            if (clientUpdate.getUpdateCategory() != GCUpdateCategory.FORCE_UPDATE) {
                super.onBackPressed();
            }
        }
        // 强制更新时,禁止返回
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id._TextViewOk) {
            finish();
        } else if (id == R.id._TextViewUpdate) {
            // 点击更新
            if (clientUpdate != null) {
                // Only updates that are not forced get a cancel-download option; cancel and update
                // are hidden first so the download cannot be started twice.
                if (clientUpdate.getUpdateCategory() != GCUpdateCategory.FORCE_UPDATE) {
                    cancelDownloadText.setVisibility(View.VISIBLE);
                }
                cancelText.setVisibility(View.GONE);
                updateText.setVisibility(View.GONE);
                update(clientUpdate);
            } else {
                AppUtils.showToast("出现错误");
                finish();
            }
        } else if (id == R.id._TextViewCancel) {
            finish();
            // The activity is finished before the static listener hears about the cancel.
            Listener listener = this.listener;
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id._TextViewCancelDownload) {
            UpdateDownloadManager downloadManager = this.downloadManager;
            // If no download was ever started there is no manager, so the tap does nothing and the
            // screen stays open.
            if (downloadManager != null) {
                HttpDownloader httpDownloader = downloadManager.httpDownloader;
                if (httpDownloader != null) {
                    httpDownloader.cancel();
                }
                AppUtils.showToast("取消成功");
                finish();
            }
        } else if (id == R.id._TextViewInstall) {
            // 点击安装
            if (apkFile != null) {
                // Uses the file handed to done; if none has arrived yet, the update is run again.
                ApkUtils.installApk(this, getPackageName() + ".fileProvider", apkFile);
            } else {
                update(clientUpdate);
            }
        } else if (id == R.id._ImageViewClose) {
            finish();
        } else if (id == R.id._TextViewExit) {
            finish();
            Listener listener = this.listener;
            if (listener != null) {
                listener.onExit();
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no update to show, the screen closes straight away.
        if (clientUpdate == null) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static field keeps a later launch from showing this update unless the
        // caller sets it again.
        clientUpdate = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Once a download has started or finished, returning here only hides the cancel buttons
        // and keeps the progress and install views as they are.
        if (downloaded || downloading) {
            // 正在下载,或下载完成
            cancelText.setVisibility(View.GONE);
            cancelDownloadText.setVisibility(View.GONE);
            return;
        }
        if (clientUpdate != null) {
            downloadLayout.setVisibility(View.VISIBLE);
            latestLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            newVersionText.setText("版本:" + clientUpdate.getNewVersionName());
            // Each description line gets its own newline; a null list leaves the text empty.
            List<String> descs = clientUpdate.getDescs();
            StringBuilder sb = new StringBuilder();
            if (descs != null) {
                for (String desc : descs) {
                    sb.append(desc + "\n");
                }
            }
            updateDescText.setText(sb.toString());

            // A forced update removes every way out except the exit button.
            if (clientUpdate.getUpdateCategory() == GCUpdateCategory.FORCE_UPDATE) {
                cancelText.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
                exitText.setVisibility(View.VISIBLE);
            } else {
                cancelText.setVisibility(View.VISIBLE);
            }
        } else {
            // No update means the latest-version layout is shown in place of the prompt.
            downloadLayout.setVisibility(View.GONE);
            latestLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * onCancel follows the cancel button, which onResume shows only for updates that are not
     * forced, and onExit follows the exit button shown for forced updates; both run after finish.
     */
    public static interface Listener {
        void onCancel();

        void onExit();
    }

}
