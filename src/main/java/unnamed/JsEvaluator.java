/*
 * Evaluates JavaScript in the inherited webView from any thread, and moves calls made off the main
 * thread onto it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

public final class JsEvaluator extends WebViewJsBridge {
    public Handler mainHandler;

    @Override
    public final void evaluateJs(String str, ValueCallback<String> valueCallback) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // mainHandler must already be set for calls made off the main thread.
            this.mainHandler.post(new EvaluateJsTask(this, str, valueCallback));
        } else {
            webView.evaluateJavascript(str, new JsResultCallback(valueCallback));
        }
    }
}
