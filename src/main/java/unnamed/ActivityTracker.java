/*
 * Records Android activity lifecycle events for the whole app: the latest name and time for each
 * of create, start, resume, pause and stop, plus running lists of activities created but not yet
 * destroyed and of destroyed ones. The constructor builds a callback object and registers it with
 * the Application, and each callback writes straight into this tracker's fields. A resume/pause
 * counter drives the foreground flag, and the JSON methods turn the two lists into arrays of
 * name/time objects.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.wp;
import com.dravator.common.data.WCoreData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTracker extends LifecycleCallbacks {
    /**
     * Set on the first getInstance call and returned unchanged after that.
     */
    public static ActivityTracker instance;


    public final Context context;
    public Application application;
    public String createdActivityName;
    public long createdTime;
    /**
     * Kept in step with createdTimes by index: creation appends to both and destruction removes
     * the same index from both, so entry i of each describes one activity.
     */
    public final ArrayList createdActivityNames;
    public final ArrayList createdTimes;

    public String startedActivityName;
    public long startedTime;

    public String resumedActivityName;
    public long resumedTime;

    public String pausedActivityName;
    public long pausedTime;

    public String stoppedActivityName;
    public long stoppedTime;

    /**
     * Paired by index with destroyedTimes; both grow with each destroyed activity until flush
     * clears them.
     */
    public final ArrayList destroyedActivityNames;
    public final ArrayList destroyedTimes;

    /**
     * Resumes minus pauses; inForeground turns false once it reaches zero or below, e.g. resume A
     * (1), resume B (2), pause A (1, still foreground), pause B (0, background).
     */
    public int activeCount;
    public boolean inForeground;

    /**
     * Builds one {name, time} object; a JSONException is handed to wp.z and whatever was put
     * before it is still returned.
     */
    public static JSONObject activityJson(long time, String activityName) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", activityName);
            json.put("time", time);
        } catch (JSONException e) {
            wp.z(e);
        }
        return json;
    }
    /**
     * Pairs entry i of the name list with entry i of the time list; the first exception, such as a
     * missing time, ends the loop and the entries built so far are returned, while an empty list
     * gives an empty array.
     */
    public final JSONArray destroyedActivitiesJson() {
        JSONArray array = new JSONArray();
        ArrayList names = this.destroyedActivityNames;
        if (!(names == null || names.isEmpty())) {
            for(int i = 0; i < names.size(); ++i) {
                try {
                    String name = (String) names.get(i);
                    long time = (Long) destroyedTimes.get(i);
                    array.put(activityJson(time, name));
                } catch (Throwable e) {
                    break;
                }
            }
        }
        return array;
    }
    /**
     * Same pairing and stop-at-first-exception rule, over activities created and not yet
     * destroyed.
     */
    public final JSONArray createdActivitiesJson() {
        JSONArray array = new JSONArray();
        ArrayList names = this.createdActivityNames;
        if (!(names == null || names.isEmpty())) {
            for(int i = 0; i < names.size(); ++i) {
                try {
                    String name = (String) names.get(i);
                    long time = (Long) this.createdTimes.get(i);
                    array.put(activityJson(time, name));
                } catch (Throwable e) {
                    break;
                }
            }
        }
        return array;
    }

    /** The app's tracker; it records through the callbacks its constructor registers. */
    public static synchronized ActivityTracker getInstance() {
        // Synchronized so concurrent first calls build only one tracker, which takes its context
        // from WCoreData.
        if (instance == null) {
            instance = new ActivityTracker(WCoreData.get().getContext().getApplicationContext());
        }
        return instance;
    }

    /** Drops the destroyed activities recorded so far. */
    public void flush() {
        destroyedActivityNames.clear();
        destroyedTimes.clear();
    }

    public ActivityTracker(@NonNull Context context) {
        this.createdActivityNames = new ArrayList();
        this.createdTimes = new ArrayList();
        this.destroyedActivityNames = new ArrayList();
        this.destroyedTimes = new ArrayList();
        this.activeCount = 0;
        this.inForeground = false;
        // Built before registration; each callback records only the activity's class name, so two
        // instances of one class are not told apart.
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String name = activity.getClass().getName();
                ActivityTracker tracker = ActivityTracker.this;
                tracker.createdActivityName = name;
                tracker.createdTime = System.currentTimeMillis();
                tracker.createdActivityNames.add(createdActivityName);
                tracker.createdTimes.add(createdTime);
            }

            public final void onActivityDestroyed(Activity activity) {
                String name = activity.getClass().getName();
                ActivityTracker tracker = ActivityTracker.this;
                // indexOf finds the earliest entry for this class: created [A, B, A] followed by
                // destroying an A leaves [B, A]; a name never recorded as created gives -1 and
                // only the destroyed lists change.
                int index = tracker.createdActivityNames.indexOf(name);

                if (index >= 0 && index < tracker.createdActivityNames.size()) {
                    tracker.createdActivityNames.remove(index);
                    tracker.createdTimes.remove(index);
                }

                tracker.destroyedActivityNames.add(name);
                tracker.destroyedTimes.add(System.currentTimeMillis());
            }

            public final void onActivityPaused(Activity activity) {
                String name = activity.getClass().getName();
                ActivityTracker tracker = ActivityTracker.this;
                tracker.pausedActivityName = name;
                tracker.pausedTime = System.currentTimeMillis();
                --tracker.activeCount;
                if (tracker.activeCount <= 0) {
                    tracker.inForeground = false;
                }
            }

            public final void onActivityResumed(Activity activity) {
                String name = activity.getClass().getName();
                ActivityTracker tracker = ActivityTracker.this;
                tracker.resumedActivityName = name;
                tracker.resumedTime = System.currentTimeMillis();
                tracker.inForeground = true;
                ++tracker.activeCount;
            }

            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public final void onActivityStarted(Activity activity) {
                String name = activity.getClass().getName();
                ActivityTracker tracker = ActivityTracker.this;
                tracker.startedActivityName = name;
                tracker.startedTime = System.currentTimeMillis();
            }

            public final void onActivityStopped(Activity activity) {
                String name = activity.getClass().getName();
                ActivityTracker tracker = ActivityTracker.this;
                tracker.stoppedActivityName = name;
                tracker.stoppedTime = System.currentTimeMillis();
            }
        };
        this.context = context;
        // Callbacks are registered only when the given context is itself an Application; otherwise
        // the tracker records nothing.
        if (context instanceof Application) {
            this.application = (Application) context;
        }

        Application app = this.application;
        if (app != null) {
            app.registerActivityLifecycleCallbacks(callbacks);
        }

    }
}
