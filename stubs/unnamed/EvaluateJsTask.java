// Stand-in for AgentWeb's task that evaluates a script on the main thread (not served here), named as
// unnamed/JsEvaluator names it.
package unnamed;

import android.webkit.ValueCallback;

public final class EvaluateJsTask implements Runnable {
    public final JsEvaluator evaluator;
    public final String script;
    public final ValueCallback<String> callback;

    public EvaluateJsTask(JsEvaluator evaluator, String script, ValueCallback<String> callback) {
        this.evaluator = evaluator;
        this.script = script;
        this.callback = callback;
    }

    @Override
    public void run() {
        evaluator.evaluateJs(script, callback);
    }
}
