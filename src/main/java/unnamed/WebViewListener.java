package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the page's web view. With blockUnknownUrls set, links to anything but http(s)
 * (other apps' schemes) are dropped instead of opened.
 */
public class WebViewListener extends WebViewClient {
    public boolean blockUnknownUrls;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        String scheme = url.getScheme();
        return blockUnknownUrls && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
    }
}
