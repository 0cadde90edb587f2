/*
 * Starts an activity, or an activity for a result, from a Context, Activity, framework Fragment or
 * AndroidX Fragment. Each caller is wrapped in a StartTarget adapter and routed through two shared
 * methods. When a start throws, those methods read an intent nested inside the failed one and
 * retry with it. This repeats until a start succeeds, which returns true, or no nested intent
 * remains, which returns false. The nested intent comes from SubIntentReader when
 * BuildVersionChecker.isAtLeastApi() holds, and from the sub_intent_key extra otherwise.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

public final class IntentStarter {

    /**
     * Lets the retry logic treat every kind of caller alike. The int is the request code that is
     * passed through unchanged.
     */
    public interface StartTarget {
        void startActivity(@NonNull Intent intent);

        void startActivityForResult(@NonNull Intent intent, int i);
    }

    public static boolean startActivity(@NonNull Context context, Intent intent) {
        return startActivity(new ContextTarget(context), intent);
    }

    public static boolean startActivityForResult(@NonNull Activity activity, @NonNull Intent intent, int i) {
        return startActivityForResult(new ActivityTarget(activity), intent, i);
    }

    public static boolean startActivity(@NonNull Activity activity, Intent intent) {
        return startActivity(new ActivityTarget(activity), intent);
    }

    public static boolean startActivityForResult(@NonNull Fragment fragment, @NonNull Intent intent, int i) {
        return startActivityForResult(new FragmentTarget(fragment), intent, i);
    }

    public static boolean startActivity(@NonNull Fragment fragment, Intent intent) {
        return startActivity(new FragmentTarget(fragment), intent);
    }

    public static boolean startActivityForResult(@NonNull androidx.fragment.app.Fragment fragment, @NonNull Intent intent, int i) {
        return startActivityForResult(new SupportFragmentTarget(fragment), intent, i);
    }

    public static boolean startActivity(@NonNull androidx.fragment.app.Fragment fragment, Intent intent) {
        return startActivity(new SupportFragmentTarget(fragment), intent);
    }

    public static final class ContextTarget implements StartTarget {
        public final Context context;

        public ContextTarget(Context context) {
            this.context = context;
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            this.context.startActivity(intent);
        }

        /**
         * A bare Context cannot receive results, so this walks the wrapper chain to find a hosting
         * Activity. If none is found, the request code is dropped and a plain start is made
         * instead, so no result will arrive for that code.
         */
        @Override
        public void startActivityForResult(@NonNull Intent intent, int i) {
            Handler handler = AppExecutors.mainHandler;
            // Unwrap context wrappers to find the hosting activity
            Activity findActivity = null;
            Context current = this.context;
            while (current != null) {
                if (current instanceof Activity) {
                    findActivity = (Activity) current;
                    break;
                }
                // The walk ends at the first context that is neither an Activity nor a
                // ContextWrapper, because it has no further base to unwrap.
                if (!(current instanceof ContextWrapper)) {
                    break;
                }
                current = ((ContextWrapper) current).getBaseContext();
            }
            if (findActivity != null) {
                findActivity.startActivityForResult(intent, i);
            } else {
                startActivity(intent);
            }
        }
    }

    public static final class ActivityTarget implements StartTarget {
        public final Activity activity;

        public ActivityTarget(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            this.activity.startActivity(intent);
        }

        @Override
        public void startActivityForResult(@NonNull Intent intent, int i) {
            this.activity.startActivityForResult(intent, i);
        }
    }

    public static final class FragmentTarget implements StartTarget {
        public final Fragment fragment;

        public FragmentTarget(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            this.fragment.startActivity(intent);
        }

        @Override
        public void startActivityForResult(@NonNull Intent intent, int i) {
            this.fragment.startActivityForResult(intent, i);
        }
    }

    public static final class SupportFragmentTarget implements StartTarget {
        public final androidx.fragment.app.Fragment supportFragment;

        public SupportFragmentTarget(androidx.fragment.app.Fragment fragment) {
            this.supportFragment = fragment;
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            this.supportFragment.startActivity(intent);
        }

        @Override
        public void startActivityForResult(@NonNull Intent intent, int i) {
            this.supportFragment.startActivityForResult(intent, i);
        }
    }

    /**
     * Recursion depth equals the number of nested intents tried, and each failure's stack trace is
     * printed before the retry. Example: A wraps B, which wraps C; A and B throw, so two traces
     * are printed, and true is returned if C starts. Only Exception is caught, so Errors
     * propagate.
     */
    public static boolean startActivityForResult(@NonNull StartTarget startTarget, @NonNull Intent intent, int i) {
        try {
            startTarget.startActivityForResult(intent, i);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Intent subIntent = getSubIntent(intent);
            if (subIntent == null) {
                return false;
            }
            return startActivityForResult(startTarget, subIntent, i);
        }
    }

    /**
     * Same retry chain as the result variant, but using plain starts without a request code.
     */
    public static boolean startActivity(@NonNull StartTarget startTarget, @NonNull Intent intent) {
        try {
            startTarget.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Intent subIntent = getSubIntent(intent);
            if (subIntent == null) {
                return false;
            }
            return startActivity(startTarget, subIntent);
        }
    }

    /**
     * Follows nested intents down to the innermost one. Example: A wraps B, which wraps C, so C is
     * returned; an intent with no nested one comes back unchanged.
     */
    public static Intent unwrapSubIntent(@NonNull Intent intent) {
        Intent subIntent = getSubIntent(intent);
        return subIntent != null ? unwrapSubIntent(subIntent) : intent;
    }

    /**
     * Returns null when no nested intent is present, which ends both retry chains and
     * unwrapSubIntent's recursion.
     */
    public static Intent getSubIntent(@NonNull Intent intent) {
        if (BuildVersionChecker.isAtLeastApi()) {
            return (Intent) SubIntentReader.read(intent);
        }
        return (Intent) intent.getParcelableExtra("sub_intent_key");
    }
}
