// Stand-in for AgentWeb's UI controller as unnamed/WebDownloadHandler uses it (not served here); only
// the members it calls.
package unnamed;

public interface WebDownloadCallback {

    /** Asks whether to download over mobile data; a yes goes to the listener. */
    void onMobileNetworkDownload(String url, DownloadChoiceListener2 listener);

    void showMessage(String message);
}
