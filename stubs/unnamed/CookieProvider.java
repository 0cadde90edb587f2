// Stand-in for AgentWeb's cookie helper (not served here), named as unnamed/WebDownloadHandler names it;
// only the members it uses: the WebView's cookies for a URL.
package unnamed;

import android.webkit.CookieManager;

public final class CookieProvider {
    public static final String TAG = "CookieProvider";

    public static String getCookies(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
