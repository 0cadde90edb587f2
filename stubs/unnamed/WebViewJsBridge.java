// Stand-in for AgentWeb's JavaScript entry of a WebView (not served here), named as unnamed/JsEvaluator
// names it; only the members it uses.
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public abstract class WebViewJsBridge {
    public WebView webView;

    public abstract void evaluateJs(String script, ValueCallback<String> callback);
}
