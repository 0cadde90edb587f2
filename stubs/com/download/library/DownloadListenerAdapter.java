// Stand-in for the Downloader library's download listener (not served here); unnamed/WebDownloadHandler
// passes one that overrides nothing, so it has no member.
package com.download.library;

public class DownloadListenerAdapter {
}
