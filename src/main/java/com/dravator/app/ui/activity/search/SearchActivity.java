/*
 * Searches game skins by keyword and shows the results in a two-column list with pull to refresh
 * and load-more paging. Each search runs GameSkinApi.searchSkins on an IO thread for pageSize
 * items starting at pageOffset, then applies the single result on the main thread: offset 0
 * replaces the list and larger offsets append to it. The search button, the Enter key and pull to
 * refresh all restart at offset 0. The trailing load-state adapter either advances the offset by
 * pageSize or retries the same page. The loadingMore flag, shared by these paths and the result
 * handler, makes the list ignore touches while a request it started is in flight.
 */
package com.dravator.app.ui.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.dravator.app.graphql.gen.types.GCGameSKinOfSkin;
import com.dravator.app.ui.adapter.MyLoadMoreAdapter;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.base.MyGridLayoutManager;
import com.dravator.app.ui.fragment.home.SkinAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResult;
import unnamed.AppSettingsIntents;
import unnamed.CoreDataHandler;
import unnamed.GameSkinApi;
import unnamed.StatusBarHelper;

public class SearchActivity extends AppBaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public LinearLayout backLayout;
    public ImageView cleanButton;
    public ImageView emptyView;
    public String keyword;
    public MyLoadMoreAdapter loadMoreAdapter;
    public QuickAdapterHelper loadStateController;
    /**
     * Refresh, load-more and retry set this to true. searchSkins clears it on a blank keyword or
     * once a result arrives, and the touch listener on the list reads it.
     */
    public boolean loadingMore;
    /**
     * Item offset of the page to request next. It grows in steps of pageSize, for example 0, 10,
     * 20.
     */
    public int pageOffset = 0;
    public final int pageSize = 10;
    public EditText searchInput;
    public SkinAdapter skinAdapter;
    public RecyclerView skinList;
    public SwipeRefreshLayout swipe;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final void initImmersionBar() {
        super.initImmersionBar();
        StatusBarHelper.setStatusBarTransparent(this);
        StatusBarHelper.setStatusBarDarkFont(this);
    }

    /**
     * Needs keyword, swipe, loadStateController and skinAdapter to be set. The request reads
     * keyword, pageSize and pageOffset on the IO thread instead of capturing them here.
     */
    public final void searchSkins() {
        // A blank keyword shows a toast, sends no request and ends a pull to refresh.
        if (CoreDataHandler.isBlank(this.keyword)) {
            AppSettingsIntents.showToast("请输入搜索内容");
            this.swipe.setRefreshing(false);
            this.loadingMore = false;
            return;
        }
        // Each call creates a new stream that emits one value. The subscription is not stored, so
        // nothing here cancels a request once it has started.
        Flowable.create(new FlowableOnSubscribe<ApiResult<List<GCGameSKinOfSkin>>>() {
            @Override
            public final void subscribe(@NonNull FlowableEmitter<ApiResult<List<GCGameSKinOfSkin>>> flowableEmitter) {
                flowableEmitter.onNext(GameSkinApi.getInstance().searchSkins(SearchActivity.this.keyword, Integer.valueOf(SearchActivity.this.pageSize), Integer.valueOf(SearchActivity.this.pageOffset)));
            }
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<List<GCGameSKinOfSkin>>>() {
            @Override
            public final void accept(ApiResult<List<GCGameSKinOfSkin>> apiResult) {
                SearchActivity.this.swipe.setRefreshing(false);
                // Lets touches reach the list again, after either result.
                SearchActivity.this.loadingMore = false;
                // An error result leaves the list as it was; a failed later page offers a retry.
                if (apiResult.error != null) {
                    // Example: a failed first page at offset 0 sets None, so no retry footer
                    // appears. A failed page at offset 10 sets Error, and onFailRetry then handles
                    // the retry.
                    SearchActivity.this.loadStateController.setTrailingLoadState(SearchActivity.this.pageOffset > 0
                            ? new LoadState.Error(new Exception(String.valueOf(apiResult.error))) : LoadState.None.INSTANCE);
                    return;
                }
                List<GCGameSKinOfSkin> list = apiResult.data;
                // An empty page marks the end of pagination
                if (list.size() == 0) {
                    SearchActivity.this.loadStateController.setTrailingLoadState(new LoadState.NotLoading(true));
                } else {
                    // NotLoading(false) keeps load-more available for the next page.
                    SearchActivity.this.loadStateController.setTrailingLoadState(new LoadState.NotLoading(false));
                }
                // Only offset 0 replaces the adapter contents. Later pages are appended with addAll on
                // the adapter.
                if (SearchActivity.this.pageOffset == 0) {
                    SearchActivity.this.skinAdapter.submitList(list);
                } else {
                    SearchActivity.this.skinAdapter.addAll(list);
                }
                // Example: offset 0 with no items shows the empty image, while offset 10 with no
                // items keeps it hidden because the earlier pages are still on screen.
                if (SearchActivity.this.pageOffset == 0 && list.size() == 0) {
                    SearchActivity.this.emptyView.setVisibility(View.VISIBLE);
                } else {
                    SearchActivity.this.emptyView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both back controls fall through to finish(). The clean and search ids return early, and
        // any other id does nothing.
        if (id != R.id._ImageViewBack && id != R.id._LinearLayoutBack) {
            if (id == R.id._ImageViewCleanText) {
                this.searchInput.setText("");
                return;
            }
            if (id == R.id._TextViewSearch) {
                this.pageOffset = 0;
                // Unlike the Enter key path, this trims the keyword and does not clear the list
                // first, so the old results stay until the offset 0 result replaces them.
                this.keyword = this.searchInput.getText().toString().trim();
                searchSkins();
                return;
            }
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Relies on skinList and swipe already being assigned. Only onContentViewReady sets them
        // in this class, so it has to run before this point.
        this.skinAdapter = new SkinAdapter();
        this.loadMoreAdapter = new MyLoadMoreAdapter();
        this.loadMoreAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public final boolean isAllowLoading() {
                // Load-more waits while a pull to refresh is in progress, so the two never change
                // pageOffset at the same time.
                return !SearchActivity.this.swipe.isRefreshing();
            }

            @Override
            public final void onLoad() {
                // The offset advances before the request, so after a failure pageOffset still
                // points at the failed page, and onFailRetry requests that page again without
                // advancing.
                SearchActivity.this.pageOffset += SearchActivity.this.pageSize;
                SearchActivity.this.loadingMore = true;
                SearchActivity.this.searchSkins();
                // The result is posted to the main thread, so this Loading state is in place
                // before the result handler replaces it.
                SearchActivity.this.loadStateController.setTrailingLoadState(LoadState.Loading.INSTANCE);
            }

            @Override
            public void onFailRetry() {
                SearchActivity.this.loadingMore = true;
                SearchActivity.this.searchSkins();
                SearchActivity.this.loadStateController.setTrailingLoadState(LoadState.Loading.INSTANCE);
            }
        });
        // The helper wraps skinAdapter and the trailing adapter in one ConcatAdapter, and that
        // combined adapter is what the list shows.
        QuickAdapterHelper helper = new QuickAdapterHelper.Builder(this.skinAdapter).setTrailingLoadStateAdapter(this.loadMoreAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build();
        this.loadStateController = helper;
        this.skinList.setAdapter(helper.getAdapter());
        this.loadStateController.setTrailingLoadState(LoadState.None.INSTANCE);
        ((SimpleItemAnimator) this.skinList.getItemAnimator()).setSupportsChangeAnimations(false);
        this.skinList.setLayoutManager(new MyGridLayoutManager(this, 2));
        this.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // pageOffset is reset before searchSkins, so the refresh fetches the first page
                // and its result replaces the list.
                SearchActivity.this.loadingMore = true;
                SearchActivity.this.loadStateController.setTrailingLoadState(LoadState.None.INSTANCE);
                SearchActivity.this.pageOffset = 0;
                SearchActivity.this.searchSkins();
            }
        });
        // Block touches while a page is loading
        this.skinList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the event, so the list can't be scrolled or tapped until
                // loadingMore is cleared.
                if (SearchActivity.this.loadingMore) {
                    return true;
                }
                return false;
            }
        });
        showInterstitialAd(SearchActivity.class);
    }

    @Override
    public final void onContentViewReady() {
        ImageView imageView = findViewById(R.id._ImageViewBack);
        this.backButton = imageView;
        imageView.setOnClickListener(this);
        LinearLayout linearLayout = findViewById(R.id._LinearLayoutBack);
        this.backLayout = linearLayout;
        linearLayout.setOnClickListener(this);
        ((TextView) findViewById(R.id._TextViewSearch)).setOnClickListener(this);
        this.searchInput = findViewById(R.id._EditTextSearch);
        this.skinList = findViewById(R.id._RecyclerViewSkin);
        this.cleanButton = findViewById(R.id._ImageViewCleanText);
        this.cleanButton.setOnClickListener(this);
        ImageView statusEmptyView = findViewById(R.id._ImageViewStatusEmpty);
        this.emptyView = statusEmptyView;
        // The empty image starts hidden; only an empty first page makes it visible.
        statusEmptyView.setVisibility(View.INVISIBLE);
        this.swipe = findViewById(R.id._SwipeRefreshLayout);
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // A trimmed length above zero shows the clean button. Empty or whitespace-only
                // text hides it with GONE.
                if (charSequence != null) {
                    if (charSequence.toString().trim().length() > 0) {
                        SearchActivity.this.cleanButton.setVisibility(View.VISIBLE);
                    } else {
                        SearchActivity.this.cleanButton.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Enter key (66) released: hide the keyboard and start a new search
        this.searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == 66 && keyEvent.getAction() == 1) {
                    InputMethodManager inputMethodManager = (InputMethodManager) SearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                    inputMethodManager.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), 2);
                    SearchActivity searchActivity = SearchActivity.this;
                    // The keyword is not trimmed here. The list is emptied before the first-page
                    // request, so the old results disappear at once.
                    searchActivity.keyword = searchActivity.searchInput.getText().toString();
                    if (!CoreDataHandler.isBlank(SearchActivity.this.keyword)) {
                        SearchActivity.this.skinAdapter.submitList(new ArrayList<>());
                        SearchActivity.this.pageOffset = 0;
                        SearchActivity.this.searchSkins();
                    }
                }
                // Returning false lets the EditText handle the key event as well.
                return false;
            }
        });
    }
}
