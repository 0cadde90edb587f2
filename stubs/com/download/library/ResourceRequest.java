// Stand-in for the Downloader library's request (not served here), with the members
// unnamed/WebDownloadHandler calls. enqueue downloads the URL once at a time on its own thread into the
// app's download folder, with the headers given; the stand-in keeps the indicator and auto-open settings
// but shows no notification and opens no file.
package com.download.library;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class ResourceRequest {
    private final DownloadImpl downloader;
    private final DownloadTask task;

    ResourceRequest(DownloadImpl downloader, String url) {
        this.downloader = downloader;
        this.task = new DownloadTask(url);
    }

    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        task.enableIndicator = enableIndicator;
        return this;
    }

    public ResourceRequest autoOpenIgnoreMD5() {
        task.autoOpen = true;
        return this;
    }

    public DownloadTask getDownloadTask() {
        return task;
    }

    public ResourceRequest addHeader(String name, String value) {
        if (value != null) {
            task.headers.put(name, value);
        }
        return this;
    }

    public ResourceRequest setForceDownload(boolean forceDownload) {
        task.forceDownload = forceDownload;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        if (!downloader.running.add(task.url)) {
            return;
        }
        new Thread(() -> {
            try {
                download();
            } catch (IOException exception) {
                exception.printStackTrace();
            } finally {
                downloader.running.remove(task.url);
            }
        }, "ResourceRequest").start();
    }

    private void download() throws IOException {
        File folder = downloader.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = downloader.context.getCacheDir();
        }
        String name = Uri.parse(task.url).getLastPathSegment();
        File file = new File(folder, name == null || name.isEmpty() ? "download" : name);
        HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
        for (Map.Entry<String, String> header : task.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
    }
}
