/*
 * Draws the footer row after a list's items and picks one of four child views for the current
 * LoadState. onCreateViewHolder inflates the library's load-more layout and wires the taps: the
 * failure view retries and the complete view asks for more. onBindViewHolder then shows at most
 * one view, the one matching the state.
 */
package com.dravator.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.R;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * Trailing "load more" row under the skin grids (Home and Search): shows loading, complete, end or
 * failure for the state the screen sets, and asks for the next page through the listener.
 */
public class MyLoadMoreAdapter extends TrailingLoadStateAdapter<QuickViewHolder> {

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull LoadState loadState) {
        QuickViewHolder holder = new QuickViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.brvah_trailing_load_more, parent, false));
        // The listeners are set once per holder here rather than in onBindViewHolder, so rebinding
        // for a new state does not register them again.
        holder.getView(R.id.load_more_load_fail_view).setOnClickListener(v -> invokeFailRetry());
        holder.getView(R.id.load_more_load_complete_view).setOnClickListener(v -> invokeLoadMore());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @NonNull LoadState loadState) {
        // NotLoading splits in two: with the end of pagination reached it shows the end view,
        // otherwise the complete view, which loads more when tapped. Any state that is not
        // Loading, Error or NotLoading hides all four views.
        boolean end = loadState instanceof LoadState.NotLoading && loadState.getEndOfPaginationReached();
        boolean complete = loadState instanceof LoadState.NotLoading && !end;
        holder.getView(R.id.load_more_loading_view).setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        holder.getView(R.id.load_more_load_fail_view).setVisibility(loadState instanceof LoadState.Error ? View.VISIBLE : View.GONE);
        holder.getView(R.id.load_more_load_complete_view).setVisibility(complete ? View.VISIBLE : View.GONE);
        holder.getView(R.id.load_more_load_end_view).setVisibility(end ? View.VISIBLE : View.GONE);
    }
}
