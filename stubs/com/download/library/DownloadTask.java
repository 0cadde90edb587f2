// Stand-in for the Downloader library's task settings (not served here), as unnamed/WebDownloadHandler
// reads them through ResourceRequest.
package com.download.library;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DownloadTask {
    final String url;
    final Map<String, String> headers = new LinkedHashMap<>();
    boolean forceDownload;
    boolean enableIndicator;
    boolean autoOpen;

    DownloadTask(String url) {
        this.url = url;
    }

    public boolean isForceDownload() {
        return forceDownload;
    }
}
