package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one file over HTTP into the download folder, reporting progress as it goes. cancel()
 * stops a running download at the next block.
 */
public final class HttpDownloader {
    public final String downloadPath;
    public volatile boolean canceled;

    public HttpDownloader(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void cancel() {
        canceled = true;
    }

    /**
     * Blocks until the file is written, cancelled or failed; exactly one of done, cancel and error
     * is reported after start.
     */
    public void download(String apkUrl, String apkName, OnDownloadListener listener) {
        canceled = false;
        listener.start();
        File file = new File(downloadPath, apkName);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                int code = connection.getResponseCode();
                connection.disconnect();
                throw new IllegalStateException("HTTP " + code);
            }
            int max = connection.getContentLength();
            int progress = 0;
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (canceled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    progress += n;
                    listener.onProgress(max, progress);
                }
            } finally {
                connection.disconnect();
            }
            if (canceled) {
                file.delete();
                listener.cancel();
            } else {
                listener.done(file);
            }
        } catch (Exception e) {
            file.delete();
            listener.error(e);
        }
    }
}
