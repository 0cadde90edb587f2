package unnamed;

import java.io.File;

/**
 * Progress of an APK download, called on the main thread.
 */
public interface OnDownloadListener {
    void start();

    void onProgress(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Throwable e);
}
