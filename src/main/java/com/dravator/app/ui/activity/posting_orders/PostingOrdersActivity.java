/*
 * Shows pages of posting orders in a swipe-to-refresh list with a trailing load-more footer, and
 * opens hint or description dialogs or closes from the header. The initial load, pull-to-refresh,
 * load-more and retry all go through loadOrders. It fetches pageSize items at the current offset
 * on an io thread and handles the result on the main thread. offset and isLoading are the shared
 * state: refresh resets offset to 0, load-more advances it by pageSize, and the result handler
 * uses offset to choose between replacing the list, appending to it or dropping a stale response.
 */
package com.dravator.app.ui.activity.posting_orders;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renlevan.mfpfdd.R;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.dravator.app.graphql.gen.types.GCGameSKinPostingOrders;
import com.dravator.app.ui.adapter.MyLoadMoreAdapter;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.base.MyGridLayoutManager;
import com.dravator.app.ui.dialog.PostingOrdersDescDialog;
import com.dravator.app.ui.dialog.PostingOrdersHintDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import unnamed.ApiResult;
import unnamed.GameSkinApi;
import unnamed.StatusBarHelper;

public class PostingOrdersActivity extends AppBaseActivity implements View.OnClickListener {

    public Adapter postingAdapter;
    public MyLoadMoreAdapter loadMoreAdapter;
    public SwipeRefreshLayout refreshLayout;
    public QuickAdapterHelper concatManager;
    public RecyclerView recyclerView;
    public LinearLayout backLayout;
    public ImageView backImage;
    /**
     * Items per request, and also the step by which load-more advances offset.
     */
    public final int pageSize = 10;
    /**
     * Start position of the most recently requested page; 0 means the first page or a refresh.
     */
    public int offset = 0;

    /**
     * True from the start of a request until its result is handled; list touches are
     * swallowed while it is set.
     */
    public boolean isLoading;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_posting_orders;
    }

    @Override
    public final void initImmersionBar() {
        super.initImmersionBar();
        StatusBarHelper.setStatusBarTransparent(this);
        StatusBarHelper.setStatusBarDarkFont(this);
    }

    @Override
    public final void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        showInterstitialAd(PostingOrdersActivity.class);
    }

    @Override
    public final void onContentViewReady() {
        ((TextView)findViewById(R.id._TextViewNow)).setOnClickListener(this);
        ((TextView)findViewById(R.id._TextViewDesc)).setOnClickListener(this);
        backLayout = findViewById(R.id._LinearLayoutBack);
        backImage = findViewById(R.id._ImageViewBack);
        backLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        recyclerView = findViewById(R.id._RecyclerView);
        refreshLayout = findViewById(R.id._SwipeRefreshLayout);

        postingAdapter = new Adapter();

        loadMoreAdapter = new MyLoadMoreAdapter();
        loadMoreAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                // offset must grow before loadOrders, because the request reads offset when
                // loadOrders is called.
                offset += pageSize;
                isLoading = true;
                loadOrders();
                concatManager.setTrailingLoadState(LoadState.Loading.INSTANCE);
            }

            @Override
            public boolean isAllowLoading() {
                // Load-more is refused while the refresh spinner is showing, so a page append does
                // not start during a pull-to-refresh.
                return !refreshLayout.isRefreshing();
            }

            @Override
            public void onFailRetry() {
                // Retry leaves offset unchanged because onLoad already advanced it, so the failed
                // page is requested again; for example, offset stays 20 after a failed request for
                // items 20 to 29.
                isLoading = true;
                loadOrders();
                concatManager.setTrailingLoadState(LoadState.Loading.INSTANCE);
            }
        });

        // The helper joins the posting rows and the trailing footer adapter into one adapter for
        // the RecyclerView.
        concatManager = new QuickAdapterHelper.Builder(postingAdapter).setTrailingLoadStateAdapter(loadMoreAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build();

        recyclerView.setAdapter(concatManager.getAdapter());
        // The footer starts with no state; the first loadOrders result sets it.
        concatManager.setTrailingLoadState(LoadState.None.INSTANCE);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With one column, the grid layout manager lays the rows out as a vertical list.
        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 1));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                isLoading = true;
                // The footer is cleared before offset resets, so a stale end or error state does
                // not stay visible while the list is replaced.
                concatManager.setTrailingLoadState(LoadState.None.INSTANCE);
                offset = 0;
                loadOrders();
            }
        });

        // Swallow touches on the list while a page is loading.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isLoading) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Initial load at offset 0, which the result handler treats as a replace.
        loadOrders();
    }

    public final void loadOrders() {
        // Each call fixes its own offset here, and both the subscribe callback and the result
        // handler use this copy.
        final int requestOffset = offset;
        // Only one item is emitted per call; subscribeOn runs the blocking API call on the io
        // scheduler, and observeOn delivers the result to the main thread for UI updates.
        Flowable.create(new FlowableOnSubscribe<ApiResult<List<GCGameSKinPostingOrders>>>() {

            @Override
            public void subscribe(@NonNull FlowableEmitter<ApiResult<List<GCGameSKinPostingOrders>>> emitter) {

                // offset is read when loadOrders is called, not when this runs on the io thread.
                emitter.onNext(GameSkinApi.getInstance().getPostingOrders(pageSize, requestOffset));
            }
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<GCGameSKinPostingOrders>>>() {
                    @Override
                    public void accept(ApiResult<List<GCGameSKinPostingOrders>> httpResult) {
                        // A result requested at an offset that has since changed is dropped.
                        if (requestOffset != offset) {
                            // Example: a load-more at offset 10 is in flight, the user refreshes
                            // and offset becomes 0. The offset-10 page then arrives, 10 != 0, and
                            // it is discarded rather than appended to the refreshed list.
                            // isLoading and the spinner are left for the newer request to clear.
                            return;
                        }
                        // Only a result without an error changes the list.
                        if (httpResult.error == null) {
                            List<GCGameSKinPostingOrders> results = httpResult.data;
                            // An empty page passes true to NotLoading, and a non-empty page passes
                            // false.
                            if (results.size() == 0) {
                                concatManager.setTrailingLoadState(new LoadState.NotLoading(true));
                            } else {
                                concatManager.setTrailingLoadState(new LoadState.NotLoading(false));
                            }
                            // Offset 0 means a first page or a refresh, so submitList replaces the
                            // contents. Any other offset appends the page with addAll.
                            if (offset == 0) {
                                postingAdapter.submitList(results);
                            } else {
                                postingAdapter.addAll(results);
                            }
                        } else if (offset > 0) {
                            // A failed later page puts the footer into its error state, from which
                            // onFailRetry reloads the same offset.
                            concatManager.setTrailingLoadState(new LoadState.Error(new Exception(String.valueOf(httpResult.error))));
                        } else {
                            // A failed first page or refresh clears the footer instead, and
                            // pulling to refresh is then the way to reload.
                            concatManager.setTrailingLoadState(LoadState.None.INSTANCE);
                        }
                        // Reached on every non-stale result, success or failure, so the spinner
                        // stops and list touches are accepted again.
                        refreshLayout.setRefreshing(false);
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Both back views finish the activity, and any other id is ignored.
        int id = v.getId();
        if (id == R.id._TextViewNow) {
            PostingOrdersHintDialog.show(this);
        } else if (id == R.id._TextViewDesc) {
            PostingOrdersDescDialog.show(this);
        } else if (id == R.id._LinearLayoutBack || id == R.id._ImageViewBack) {
            finish();
        }
    }
}
