package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        if (!blockUnknownUrls) {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                // No app handles this scheme; nothing to open.
            }
        }
        return true;
    }
}
