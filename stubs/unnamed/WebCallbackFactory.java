// Stand-in for AgentWeb's lookup of a WebView's UI controller (not served here), named as
// unnamed/WebDownloadHandler names it: messages are toasts, the mobile-data question a dialog in the
// WebView's activity.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

public final class WebCallbackFactory {

    public static WebDownloadCallback create(WebView webView) {
        Context context = webView.getContext();
        return new WebDownloadCallback() {
            @Override
            public void onMobileNetworkDownload(String url, DownloadChoiceListener2 listener) {
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    new AlertDialog.Builder(context)
                            .setMessage(url)
                            .setPositiveButton(android.R.string.ok, listener)
                            .setNegativeButton(android.R.string.cancel, listener)
                            .show();
                }
            }

            @Override
            public void showMessage(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        };
    }
}
