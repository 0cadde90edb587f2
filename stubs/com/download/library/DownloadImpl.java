// Stand-in for the Downloader library's entry (not served here), as unnamed/WebDownloadHandler uses it:
// one instance per process; a URL exists while its download runs.
package com.download.library;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadImpl {
    private static DownloadImpl instance;

    final Context context;
    final Set<String> running = ConcurrentHashMap.newKeySet();

    private DownloadImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadImpl getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadImpl(context);
        }
        return instance;
    }

    public ResourceRequest with(String url) {
        return new ResourceRequest(this, url);
    }

    public boolean exist(String url) {
        return running.contains(url);
    }
}
