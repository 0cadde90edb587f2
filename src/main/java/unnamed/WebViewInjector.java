/*
 * Contract for attaching to a WebView and then injecting a client handler or a JS bridge, each
 * injection returning an Injection.
 */
package unnamed;

import android.webkit.WebView;

public interface WebViewInjector {

    WebViewInjector attach(WebView webView);

    Injection injectClient(WebView webView, ChainedItem clientHandler);

    Injection injectBridge(WebView webView, JsBridge jsBridge);

}
