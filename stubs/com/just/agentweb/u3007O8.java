// Stand-in for AgentWeb's web dialog controller (not served here), under the obfuscated name that
// unnamed/DialogCancelListener imports; only the members it uses: the JavaScript dialog's pending result,
// and cancelling it.
package com.just.agentweb;

import android.webkit.JsResult;

public class u3007O8 {
    public JsResult 〇oO;

    public static void Oo(JsResult result) {
        if (result != null) {
            result.cancel();
        }
    }
}
