/*
 * Builds a WebView inside a container the caller supplies, in steps that must run in order.
 * with(activity) creates a Builder whose public fields the caller fills, and a Config holding that
 * Builder yields a Session through build(). Session.prepare() creates and configures the view and
 * adds it to builder.container, and load(url) starts the page and wraps the builder and view in a
 * WebHelper. The same Builder instance is passed through every stage, so a field changed after
 * build() still takes effect in prepare().
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Puts a web view into a screen's container and loads a page in it:
 * with(activity) gives a Builder, a Config wraps it, build() a Session, prepare() adds the view and
 * load(url) opens the page. handleBack() steps back in the page's history.
 */
public final class WebHelper {
    public final Builder builder;
    public final WebView webView;

    private WebHelper(Builder builder, WebView webView) {
        this.builder = builder;
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        Builder builder = new Builder();
        builder.activity = activity;
        return builder;
    }

    /** Goes one page back when there is one; false means the page has no history left. */
    public boolean handleBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public enum Mode {
        DEFAULT_CHECK, STRICT_CHECK
    }

    /**
     * Plain holder that prepare() reads. container must be non-null, because the web view (and the
     * optional progress bar) is added to it. mode defaults to DEFAULT_CHECK, and every boolean
     * defaults to false.
     */
    public static final class Builder {
        public Activity activity;
        public ViewGroup container;
        public ViewGroup.LayoutParams layoutParams;
        public boolean showLoading;
        public Object decodeFormat;
        public WebViewListener listener;
        public Mode mode = Mode.DEFAULT_CHECK;
        public boolean cacheEnabled;
        public boolean blockUnknownUrls;
    }

    public static final class Config {
        /**
         * Must be assigned before build(); the Session keeps this same Builder instance.
         */
        public Builder builder;

        public Session build() {
            return new Session(builder);
        }
    }

    public static final class Session {
        public final Builder builder;
        public WebView webView;

        Session(Builder builder) {
            this.builder = builder;
        }

        /**
         * Must run before load(), which calls loadUrl on the webView assigned here; it returns
         * this so load() can be chained.
         */
        public Session prepare() {
            webView = new CustomWebView(builder.activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // With cacheEnabled false, pages skip the cache (LOAD_NO_CACHE); with true, the
            // WebView keeps its normal cache policy.
            settings.setCacheMode(builder.cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
            if (builder.mode == Mode.STRICT_CHECK) {
                // Strict: pages get no file access and no JavaScript bridges.
                settings.setAllowFileAccess(false);
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
            }
            // A listener supplied in the Builder is reused, but its blockUnknownUrls is
            // overwritten with the Builder's value in either case.
            WebViewListener listener = builder.listener != null ? builder.listener : new WebViewListener();
            listener.blockUnknownUrls = builder.blockUnknownUrls;
            webView.setWebViewClient(listener);
            if (builder.showLoading) {
                // The bar is added before the web view, so it comes earlier in the container's
                // child order; the 6 in its layout params is a height in pixels.
                ProgressBar bar = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                builder.container.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        bar.setProgress(progress);
                        // The bar hides once progress reaches 100 and shows again when a later
                        // load reports less, for example 40.
                        bar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
                    }
                });
            }
            builder.container.addView(webView, builder.layoutParams);
            return this;
        }

        public WebHelper load(String url) {
            webView.loadUrl(url);
            return new WebHelper(builder, webView);
        }
    }
}
