/*
 * Builds and uploads ANR reports as JSON through a lazily created singleton that holds the context
 * taken from AppContextHolder. uploadAnrLog first saves the report to a file in a CrashLogJava
 * folder, then posts it to a remote crash collection endpoint and removes the file when the
 * response code is 0.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

public final class AnrReporter {
    @SuppressLint("StaticFieldLeak")
    public static volatile AnrReporter instance;
    public volatile Context context;

    /**
     * The first call copies AppContextHolder.context, so that holder should be filled before this
     * runs.
     */
    public static AnrReporter getInstance() {
        if (instance == null) {
            Context context = AppContextHolder.context;
            AnrReporter reporter = new AnrReporter();
            reporter.context = context;
            instance = reporter;
        }
        return instance;
    }

    public final void uploadAnrLog(JSONObject logJson) {
        // A null or empty JSON object is ignored.
        if (logJson != null && logJson.length() > 0) {
            try {
                AppContextHolder.hook.prepare();
                File crashDir = new File(CryptoApkUtils.getStoragePath(context), "CrashLogJava");
                // The name uses System.nanoTime so successive reports get different file names.
                String fileName = "anr_" + String.valueOf(System.nanoTime()) + ".npth";
                String logPath = DeviceUtils.writeCrashReport(crashDir, fileName, logJson);
                // This field is added after the file is written, so the saved copy does not
                // contain it.
                logJson.put("upload_scene", "direct");
                HttpUploader.Response response = HttpUploader.post("https://apmplus.volces.com/apm/collect/crash", logJson.toString(), true);
                // the local copy is only kept when the upload did not succeed
                if (response.code == 0 && !TextUtils.isEmpty(logPath)) {
                    File file = new File(logPath);
                    if (file.exists()) file.delete();
                }
            } catch (Throwable throwable) {
            }
        }
    }
}
