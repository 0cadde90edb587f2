/*
 * Routes WebView download requests into the DownloadImpl library. onDownloadStart posts to the
 * main thread, checks that the activity is still alive and that the optional interceptor does not
 * claim the url, and stores a ResourceRequest per url in requests. It then either starts the
 * download or, on a mobile connection, hands the choice to the WebDownloadCallback. startDownload
 * and forceDownload read that map, so onDownloadStart must have stored the url first. Library
 * errors are swallowed, and a failed library setup makes onDownloadStart a no-op.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.ResourceRequest;
import com.just.agentweb.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class WebDownloadHandler implements DownloadListener {

    /**
     * Held weakly so that a pending download does not keep a finished activity in memory. It is
     * checked for null and isFinishing before any work is done.
     */
    public WeakReference<Activity> activityRef = null;

    public final Context appContext;

    public final WeakReference<WebDownloadCallback> callbackRef;

    /**
     * Optional hook: when it is set and its check returns true for a url, onDownloadStart does
     * nothing further for that url. The constructor leaves it null.
     */
    public PermissionChecker interceptor = null;

    /**
     * Shared by all instances; every onDownloadStart body runs on the main looper through this
     * handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keyed by url; a second start for the same url replaces the earlier request.
     */
    public final ConcurrentHashMap<String, ResourceRequest> requests = new ConcurrentHashMap<>();

    public boolean supported;

    public WebDownloadHandler(Activity activity, WebView webView) {
        this.appContext = activity.getApplicationContext();
        this.activityRef = new WeakReference<>(activity);
        this.interceptor = null;
        this.callbackRef = new WeakReference<>(WebCallbackFactory.create(webView));

        // supported records whether DownloadImpl could be obtained. When obtaining it throws,
        // onDownloadStart skips all downloads.
        try {
            DownloadImpl.getInstance(this.appContext);
            this.supported = true;
        } catch (Throwable e) {
            AppUtils2.warmUpConstantsA();
            AppUtils2.warmUpConstantsC();
            this.supported = false;
        }
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Without the library, the request is dropped.
        if (!this.supported) {
            String tag = CookieProvider.TAG;
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // The activity may be gone by the time the posted task runs, so it is checked
                    // again here.
                    if (WebDownloadHandler.this.activityRef.get() != null && !((Activity) WebDownloadHandler.this.activityRef.get()).isFinishing()) {
                        if (WebDownloadHandler.this.interceptor == null || !WebDownloadHandler.this.interceptor.check(url, "download", new String[0])) {
                            WebDownloadHandler handler = WebDownloadHandler.this;
                            String downloadUrl = url;
                            WebDownloadHandler.this.requests.put(downloadUrl, WebDownloadHandler.this.createRequest(downloadUrl));
                            // A request that is already flagged as forced skips the network check.
                            if (handler.isRequestForced(downloadUrl)) {
                                handler.startDownload(downloadUrl);
                                return;
                            }
                            ConnectivityManager connectivityManager = (ConnectivityManager) handler.appContext.getSystemService("connectivity");
                            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            // With no active network, or any network type other than 0
                            // (TYPE_MOBILE), the download starts at once.
                            if (activeNetworkInfo == null || activeNetworkInfo.getType() != 0) {
                                handler.startDownload(downloadUrl);
                            } else {
                                // On mobile data, let the callback ask before downloading
                                switch (activeNetworkInfo.getSubtype()) {
                                    // For these subtypes the activity is checked again before the
                                    // callback is asked; other mobile subtypes ask the callback
                                    // without that check. In both paths, nothing is downloaded
                                    // when there is no callback.
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 12:
                                    case 13:
                                    case 14:
                                    case 15:
                                        if (WebDownloadHandler.this.activityRef.get() != null && !((Activity) WebDownloadHandler.this.activityRef.get()).isFinishing()) {
                                            WebDownloadCallback callback = (WebDownloadCallback) WebDownloadHandler.this.callbackRef.get();
                                            if (callback != null) {
                                                callback.onMobileNetworkDownload(url, new DownloadChoiceListener2(WebDownloadHandler.this, url));
                                                break;
                                            } else {
                                                return;
                                            }
                                        } else {
                                            return;
                                        }
                                    default:
                                        WebDownloadCallback otherCallback = (WebDownloadCallback) WebDownloadHandler.this.callbackRef.get();
                                        if (otherCallback != null) {
                                            otherCallback.onMobileNetworkDownload(url, new DownloadChoiceListener2(WebDownloadHandler.this, url));
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    public final ResourceRequest createRequest(String str) {
        // Builds a request with the indicator enabled and autoOpenIgnoreMD5 applied. Building it
        // only stores the request; it does not start the download.
        return ((ResourceRequest) DownloadImpl.getInstance(this.appContext).with(str).setEnableIndicator(true)).autoOpenIgnoreMD5();
    }

    /**
     * Returns false when no request is stored for the url.
     */
    public final boolean isRequestForced(String str) {
        ResourceRequest request = this.requests.get(str);
        if (request != null) {
            return request.getDownloadTask().isForceDownload();
        }
        return false;
    }

    /**
     * Enqueues the stored request, with the page cookies as a Cookie header, only if DownloadImpl
     * has no task for the url. Otherwise the callback shows the already-exists message. Any error
     * ends the call silently.
     */
    public final void startDownload(String str) {
        try {
            DownloadImpl.getInstance(this.appContext).exist(str);
            AppUtils2.warmUpConstantsA();
            if (!DownloadImpl.getInstance(this.appContext).exist(str)) {
                ResourceRequest request = this.requests.get(str);
                request.addHeader("Cookie", CookieProvider.getCookies(str));
                enqueueRequest(request);
                return;
            }
        } catch (Throwable e) {
            AppUtils2.warmUpConstantsC();
            return;
        }
        // Reached only when the url already exists in DownloadImpl.
        try {
            if (this.callbackRef.get() != null) {
                this.callbackRef.get().showMessage(this.activityRef.get().getString(R.string.agentweb_download_task_has_been_exist));
            }
        } catch (Throwable e2) {
            AppUtils2.warmUpConstantsC();
        }
    }

    /**
     * Marks the stored request as forced before starting it. The url must already be in requests,
     * or the first line throws.
     */
    public final void forceDownload(String str) {
        this.requests.get(str).setForceDownload(true);
        startDownload(str);
    }

    /**
     * The listener adapter overrides nothing, so no progress or completion events are handled
     * here.
     */
    public static void enqueueRequest(ResourceRequest request) {
        request.enqueue(new DownloadListenerAdapter() {
        });
    }
}
