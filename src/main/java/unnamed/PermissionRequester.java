/*
 * The caller fills permissions and then calls request once. Permissions already held are split
 * from missing ones, and if nothing is missing the callback fires at once. Otherwise a
 * RequestFragment carrying the callback and the held list is attached to the activity and asks for
 * the rest. Its result handler reports the outcome and then detaches itself.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Requests the runtime permissions in {@link #permissions} for an activity. Those already held
 * are reported at once; the others go through the system dialog, via a fragment without a view
 * that receives the answer.
 */
public final class PermissionRequester {
    public final Context context;
    public final ArrayList permissions = new ArrayList();

    public PermissionRequester(Context context) {
        this.context = context;
    }

    /**
     * context must be a FragmentActivity, because the cast below fails for any other context. An
     * empty permissions list reports onGranted with an empty list and true.
     */
    public void request(PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<String>();
        ArrayList<String> held = new ArrayList<String>();
        for (Object permission : permissions) {
            if (!PermissionUtils.isGranted(context, (String) permission)) {
                missing.add((String) permission);
            } else {
                held.add((String) permission);
            }
        }
        if (missing.isEmpty()) {
            // This passes a copy of the whole requested list, not the held list.
            callback.onGranted(new ArrayList(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.held = held;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    public static final class RequestFragment extends Fragment {
        public PermissionCallback callback;
        public ArrayList held = new ArrayList();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            // Starting from held means onGranted lists the earlier grants together with the new
            // ones.
            ArrayList granted = new ArrayList(held);
            ArrayList denied = new ArrayList();
            boolean neverAsk = false;
            for (int i = 0; i < names.length; i++) {
                // A name with no matching entry in results counts as denied.
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    // One denied permission whose rationale answer is false is enough to set
                    // neverAsk.
                    neverAsk |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            // Allowing state loss lets the removal go through even after the activity has saved
            // its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
            } else {
                // Only the denied names are passed here, so the grants in the same answer are not
                // reported.
                callback.onDenied(denied, neverAsk);
            }
        }
    }
}
