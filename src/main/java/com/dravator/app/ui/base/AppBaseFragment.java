/*
 * Base fragment that forwards its pause and resume to the Analytics singleton with the host
 * activity, after the superclass callbacks run.
 */
package com.dravator.app.ui.base;

import com.dravator.app.base.base.WBaseFragment;

import unnamed.ActivityTracker;
import unnamed.Analytics;

public class AppBaseFragment extends WBaseFragment {
    @Override
    public void onPause() {
        super.onPause();
        ActivityTracker.getInstance();
        Analytics.getInstance().onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityTracker.getInstance();
        Analytics.getInstance().onResume(getActivity());
    }
}
