/*
 * Shows a five-column grid of items loaded as JSON. The fragment owns the list and hands the same
 * instance to the adapter, so refilling the list and notifying the adapter redraws the grid.
 * Loading starts in onViewStateRestored: a Flowable built from WZLevelFragment$2 runs on the io
 * scheduler, and each value it emits is parsed on the main thread. Any earlier load is disposed
 * before a new one starts and when the view is destroyed.
 */
package com.dravator.app.ui.fragment.wz_level;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.base.AppBaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WZLevelFragment extends AppBaseFragment {
    public RecyclerView recyclerView;
    public Adapter adapter;
    /**
     * Shared by reference with the adapter and only changed on the main thread inside the
     * subscriber.
     */
    public final ArrayList items = new ArrayList();
    private Disposable loadDisposable;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_wz_level;
    }

    @Override
    public final void initViews() {
        this.recyclerView = this.rootView.findViewById(R.id._RecyclerView);

        Adapter adapter = new Adapter(0);
        this.adapter = adapter;
        // The activity serves as the adapter's context for inflating cells, loading images and
        // launching the details screen.
        adapter.context = this.getActivity();
        adapter.items = this.items;

        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 5));


    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Disposing the previous subscription stops two loads from writing into the list when
        // state is restored again.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // DROP discards values emitted while the subscriber has no outstanding request.
        loadDisposable = Flowable.create(new WZLevelFragment$2(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) o -> {
                    String data = o.toString();
                    // The value's string form must be a JSON object holding a "data" array. A
                    // parse exception reaches the error consumer, which logs it and ends the
                    // subscription.
                    JSONArray jsonArray = (new JSONObject(data)).getJSONArray("data");
                    // Clearing first replaces the list instead of appending to it, so a second
                    // emission with 3 entries leaves exactly 3 items.
                    items.clear();

                    for(int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        items.add(jsonObject);
                    }

                    adapter.notifyDataSetChanged();
                }, throwable -> Log.w("WZLevelFragment", "Load failed", throwable));

    }

    @Override
    public void onDestroyView() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            // Nulling the field leaves no reference to a finished subscription once the view is
            // gone.
            loadDisposable = null;
        }
        super.onDestroyView();
    }
}
