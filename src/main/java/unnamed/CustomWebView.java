/*
 * Plain WebView subclass whose only constructor passes the context straight through.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
    }
}
