package unnamed;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class WebViewUtils {

    /**
     * True when the WebView in use is Huawei's, which keeps its data under app_hws_webview.
     */
    public static boolean isHwsEnabled() {
        try {
            PackageInfo info = WebView.getCurrentWebViewPackage();
            return info != null && "com.huawei.webview".equals(info.packageName);
        } catch (Throwable e) {
            return false;
        }
    }
}
