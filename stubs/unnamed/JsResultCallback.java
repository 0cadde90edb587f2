// Stand-in for AgentWeb's receiver of a script's result (not served here), named as unnamed/JsEvaluator
// names it: hands the result on to the caller's callback, when there is one.
package unnamed;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback<String> {
    public final ValueCallback<String> callback;

    public JsResultCallback(ValueCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(String value) {
        if (callback != null) {
            callback.onReceiveValue(value);
        }
    }
}
