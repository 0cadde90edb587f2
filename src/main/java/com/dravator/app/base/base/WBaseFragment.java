/*
 * Base fragment that inflates its layout once and caches it in rootView. It calls initViews every
 * time a view is requested and reports pause and resume to Analytics with the host activity.
 */
package com.dravator.app.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.Analytics;

public class WBaseFragment extends Fragment {
    public View rootView;

    public int getLayoutId() {
        return 0;
    }

    public void initViews() {}

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached rootView is returned on later calls, so a fragment whose view is recreated
        // reuses the same view tree; initViews still runs on every call.
        if (rootView == null) {
            // A layout id of zero or below falls back to the Fragment default view.
            if (getLayoutId() > 0) {
                rootView = inflater.inflate(getLayoutId(), container, false);
            } else {
                rootView = super.onCreateView(inflater, container, savedInstanceState);
            }
        }
        initViews();
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.getInstance();
        Analytics.getInstance().onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance();
        Analytics.getInstance().onResume(getActivity());
    }
}
