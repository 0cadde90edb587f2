package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * An analytics SDK the app reports to (Umeng implements it).
 */
public interface AnalyticsSdk {
    void preInit(Context context);

    void init(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void track(Map<String, Object> event);

    void getId();

    void submitPolicyGrantResult(boolean grant);
}
