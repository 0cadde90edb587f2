package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one analytics front: start-up, consent, page resume/pause, ids and events go to
 * every registered AnalyticsSdk.
 */
public final class Analytics {

    public static volatile Analytics instance;

    public final List<AnalyticsSdk> sdks = new CopyOnWriteArrayList<AnalyticsSdk>();

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /** Events are sent only when some analytics SDK is present. */
    public static boolean isEnabled() {
        return !getInstance().sdks.isEmpty();
    }

    public boolean isReportEnabled() {
        return isEnabled();
    }

    /** Before consent: only what the SDKs allow without it. */
    public void preInit(Context context) {
        for (AnalyticsSdk sdk : sdks) {
            sdk.preInit(context);
        }
    }

    public void init(Context context) {
        for (AnalyticsSdk sdk : sdks) {
            sdk.init(context);
        }
    }

    public void submitPolicyGrantResult(boolean grant) {
        for (AnalyticsSdk sdk : sdks) {
            sdk.submitPolicyGrantResult(grant);
        }
    }

    public void onResume(Context context) {
        for (AnalyticsSdk sdk : sdks) {
            sdk.onResume(context);
        }
    }

    public void onPause(Context context) {
        for (AnalyticsSdk sdk : sdks) {
            sdk.onPause(context);
        }
    }

    /** Asks the SDKs to refresh the device ids they store (umeng_oaid and the like). */
    public void getId() {
        for (AnalyticsSdk sdk : sdks) {
            sdk.getId();
        }
    }

    @SuppressWarnings("unchecked")
    public void track(Map event) {
        for (AnalyticsSdk sdk : sdks) {
            sdk.track((Map<String, Object>) event);
        }
    }

    public void trackEvent(Map event) {
        track(event);
    }

    public void logEvent(Map event) {
        track(event);
    }

    public void report(Map event) {
        track(event);
    }
}
