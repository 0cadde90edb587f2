/*
 * Forwards this fragment's lifecycle to an ImmersionHelper: activity creation checks the
 * navigation bar, configuration changes call onResume on it, resume refreshes the bar, and view
 * destruction destroys it. Every hook does nothing while callbacks is null.
 */
package unnamed;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class LifecycleFragment extends Fragment {
    public ImmersionHelper callbacks;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.callbacks != null) {
            getResources().getConfiguration();
            this.callbacks.checkNavigationBar();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration cfg) {
        super.onConfigurationChanged(cfg);
        if (this.callbacks != null) {
            this.callbacks.onResume();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.callbacks != null) {
            // Clearing the field after destroy makes every later hook skip the helper until a new
            // one is assigned.
            this.callbacks.destroy();
            this.callbacks = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.callbacks != null) {
            this.callbacks.refreshBar();
        }
    }
}
