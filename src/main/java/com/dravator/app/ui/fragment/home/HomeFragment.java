/*
 * Runs the home screen, which shows a coin balance, an image banner, a scrolling text marquee, a
 * list of games and a two-column paged grid of skins for the selected game. initViews wires the
 * views and fetches the marquee and banner strings. onViewStateRestored fetches the games, builds
 * the skin grid with a load-more footer, then selects the first game. loadSkins is the only path
 * that fetches skins: callers set offset and selectedGame first, it reads them on an io thread and
 * applies the page on the main thread. Game selection, pull-to-refresh and load-more all share
 * offset, isLoading, the refresh spinner and the footer's load state.
 */
package com.dravator.app.ui.fragment.home;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renlevan.mfpfdd.R;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;
import com.dravator.app.graphql.gen.types.GCGameSKinOfSkin;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.app.ui.adapter.MyLoadMoreAdapter;
import com.dravator.app.ui.base.AppBaseFragment;
import com.dravator.app.ui.base.MyGridLayoutManager;
import com.dravator.app.ui.dialog.AddCoinDialog;
import com.dravator.sdk.view.marquee.SimpleMarqueeView;
import com.youth.banner.Banner;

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
import unnamed.GameSkinApi;
import unnamed.MarqueeFactory;

public class HomeFragment extends AppBaseFragment  implements View.OnClickListener {
    /**
     * Position in the fetched game list whose item is flagged as selected when the list is
     * rebuilt.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Number of skins asked for per page; offset moves by this amount, so pages start at 0, 10, 20
     * and so on.
     */
    public final int pageSize = 10;
    /**
     * Start index of the skin page being requested; 0 marks a first page, which replaces the grid
     * instead of appending to it.
     */
    public int offset = 0;
    public SwipeRefreshLayout refreshLayout;
    /**
     * True while a refresh or load-more is in flight; the skin grid's touch listener swallows
     * touches while it is set.
     */
    public boolean isLoading = false;
    public MyBannerAdapter bannerAdapter;
    /**
     * Handed to MyBannerAdapter as its data list, so the banner request refills this same object
     * and then notifies the adapter.
     */
    public final ArrayList bannerItems = new ArrayList();
    public Banner banner;
    public SimpleMarqueeView marqueeView;
    public MarqueeFactory <String> marqueeFactory;
    /**
     * Given to marqueeFactory as its data; the marquee request refills it in place.
     */
    public final ArrayList marqueeItems = new ArrayList();
    public GameAdapter gameAdapter;
    /**
     * Holds GameAdapter.Item entries; gameAdapter.items points at this same list, so rebuilding it
     * and notifying updates the game list.
     */
    public final ArrayList gameItems = new ArrayList();
    /**
     * Combines skinAdapter with the load-more footer; its trailing load state decides what the
     * footer shows and whether it asks for more.
     */
    public QuickAdapterHelper mergeAdapter;
    public SkinAdapter skinAdapter;
    public MyLoadMoreAdapter loadMoreAdapter;
    public TextView gameNameText;
    /**
     * Name of the game whose skins are shown; while it is null, loadSkins fetches nothing.
     */
    public String selectedGame;
    public TextView coinText;
    public RelativeLayout coinLayout;
    public ImageView coinIcon;
    public RecyclerView gamesRecycler;
    public RecyclerView skinRecycler;
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Fetches one page of skins for fragment.selectedGame at fragment.offset and shows it in the
     * grid. The API call runs on an io thread and the result is handled on the main thread. Every
     * branch ends by stopping the refresh spinner and clearing isLoading.
     */
    public static void loadSkins(HomeFragment fragment) {
        if (fragment.selectedGame != null) {
            fragment.gameNameText.setText(fragment.selectedGame);

            // The source emits a single result per call and never completes, so each call of
            // loadSkins makes exactly one request.
            Flowable.create(new FlowableOnSubscribe<ApiResult<List<GCGameSKinOfSkin>>>() {
                        @Override
                        public void subscribe(@NonNull FlowableEmitter<ApiResult<List<GCGameSKinOfSkin>>> emitter) {
                            // offset is read when this runs on the io thread, so it is the value
                            // the caller set just before calling loadSkins.
                            ApiResult<List<GCGameSKinOfSkin>> result = GameSkinApi.getInstance().getSkinsOfGame(fragment.selectedGame, fragment.pageSize, fragment.offset);
                            emitter.onNext(result);
                        }
                    }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResult<List<GCGameSKinOfSkin>>>() {
                        @Override
                        public void accept(ApiResult<List<GCGameSKinOfSkin>> result) {
                            // On an error the message is shown and offset steps back one page, so
                            // the next load-more asks for the same page again. For example, a
                            // failure at offset 20 returns it to 10, and the next onLoad adds 10
                            // to reach 20. NotLoading(false) keeps the footer able to load.
                            if (result.error != null) {
                                AppSettingsIntents.showError(result.error.message);
                                // Keeps offset from going below zero when the first page fails.
                                if (fragment.offset > 0) {
                                    fragment.offset -= fragment.pageSize;
                                }
                                fragment.refreshLayout.setRefreshing(false);
                                fragment.isLoading = false;
                                fragment.mergeAdapter.setTrailingLoadState(new LoadState.NotLoading(false));
                                return;
                            }

                            List<GCGameSKinOfSkin> skins = result.data;
                            // Only an empty page marks the end of the data with NotLoading(true),
                            // which stops the footer asking for more; a non-empty page shorter
                            // than pageSize still leaves loading open.
                            if (skins.size() == 0) {
                                fragment.mergeAdapter.setTrailingLoadState(new LoadState.NotLoading(true));
                            } else {
                                fragment.mergeAdapter.setTrailingLoadState(new LoadState.NotLoading(false));
                            }
                            // An offset of 0 comes from a game selection or a refresh, so the grid
                            // is replaced; any other offset appends the page to the skins already
                            // shown.
                            if (fragment.offset == 0) {
                                fragment.skinAdapter.submitList(skins);
                            } else {
                                fragment.skinAdapter.addAll(skins);
                            }

                            // Clearing isLoading lets the grid accept touches again.
                            fragment.refreshLayout.setRefreshing(false);
                            fragment.isLoading = false;
                        }
                    });
        } else {
            // With no game selected there is nothing to fetch, but the spinner and isLoading are
            // still cleared so a pull-to-refresh does not stay stuck.
            fragment.refreshLayout.setRefreshing(false);
            fragment.isLoading = false;
        }
    }

    @Override
    public final void initViews() {
        refreshLayout = rootView.findViewById(R.id._SwipeRefreshLayout);
        skinRecycler = rootView.findViewById(R.id._RecyclerViewSkin);

        rootView.findViewById(R.id._RelativeLayoutSearch).setOnClickListener(this::onClick);

        coinText = rootView.findViewById(R.id._TextViewCoin);
        AppData.get().addCoinTextView(coinText);
        coinText.setText(String.valueOf(AppData.get().getCoin()));

        coinLayout = rootView.findViewById(R.id._RelativeLayoutCoin);
        coinIcon = rootView.findViewById(R.id._ImageViewCoin);
        gameNameText = rootView.findViewById(R.id._TextViewGameName);

        coinLayout.setOnClickListener(this);
        coinIcon.setOnClickListener(this);

        // The adapter receives bannerItems itself, so the banner request below can fill it in
        // place.
        bannerAdapter = new MyBannerAdapter(bannerItems);
        banner = rootView.findViewById(R.id._Banner);
        banner.setAdapter(bannerAdapter);
        banner.start();

        marqueeView = rootView.findViewById(R.id._SimpleMarqueeView);
        // The factory starts out with the empty marqueeItems; flipping starts only once the
        // marquee request returns data.
        marqueeFactory = new MarqueeFactory<String>();
        marqueeFactory.context = getActivity();
        marqueeFactory.setData(marqueeItems);
        marqueeView.setMarqueeFactory(marqueeFactory);

        gamesRecycler = rootView.findViewById(R.id._RecyclerViewGames);
        gameAdapter = new GameAdapter(0);
        gameAdapter.context = getActivity();
        gameAdapter.items = gameItems;
        gameAdapter.listener = new GameAdapter.Listener() {
            @Override
            public void onGameSelected(GCGameSKinOfGame g) {
                // offset goes back to 0 so the new game's first page replaces the previous game's
                // skins.
                offset = 0;
                selectedGame = g.getName();
                loadSkins(HomeFragment.this);
            }
        };
        gamesRecycler.setAdapter(gameAdapter);
        gamesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((DefaultItemAnimator) gamesRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // Marquee request; on an error the marquee keeps no items and is never started.
        Flowable.create(new FlowableOnSubscribe<ApiResult<List<String>>>() {
                    @Override
                    public void subscribe(@NonNull FlowableEmitter<ApiResult<List<String>>> emitter) {
                        ApiResult<List<String>> result = GameSkinApi.getInstance().getMarquee();
                        emitter.onNext(result);
                    }
                }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<String>>>() {
                    @Override
                    public void accept(ApiResult<List<String>> result) {
                        if (result.error == null) {
                            List<String> items = result.data;
                            // Clearing and refilling keeps the same list object the factory
                            // already holds before it is passed to the factory again.
                            marqueeItems.clear();
                            marqueeItems.addAll(items);
                            marqueeFactory.setData(marqueeItems);
                            marqueeView.startFlipping();
                        }
                    }
                });

        // Banner request; errors are ignored and the banner stays empty.
        Flowable.create(new FlowableOnSubscribe<ApiResult<List<String>>>() {
                    @Override
                    public void subscribe(@NonNull FlowableEmitter<ApiResult<List<String>>> emitter) {
                        ApiResult<List<String>> result = GameSkinApi.getInstance().getBanners();
                        emitter.onNext(result);
                    }
                }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<String>>>() {
                    @Override
                    public void accept(ApiResult<List<String>> result) {
                        if (result.error == null) {
                            List<String> banners = result.data;
                            bannerItems.clear();
                            bannerItems.addAll(banners);
                            // The list was changed in place, so the adapter must be told to
                            // redraw.
                            bannerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The label goes with its view, so AppData no longer holds it.
        AppData.get().removeCoinTextView(coinText);
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Uses skinRecycler and refreshLayout, which initViews assigns. Each run fetches the games
        // again and rebuilds the skin adapters and listeners.
        super.onViewStateRestored(savedInstanceState);

        Flowable.create(new FlowableOnSubscribe<ApiResult<List<GCGameSKinOfGame>>>() {
                    @Override
                    public void subscribe(@NonNull FlowableEmitter<ApiResult<List<GCGameSKinOfGame>>> emitter) {
                        ApiResult<List<GCGameSKinOfGame>> result = GameSkinApi.getInstance().getGameSkins();
                        emitter.onNext(result);
                    }
                }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<GCGameSKinOfGame>>>() {
                    @Override
                    public void accept(ApiResult<List<GCGameSKinOfGame>> result) {
                        // Rebuilds gameItems so that only the entry at DEFAULT_INDEX is flagged.
                        // For example, three games give the flags true, false, false.
                        if (result.error == null) {
                            List<GCGameSKinOfGame> g = result.data;
                            gameItems.clear();

                            for (int i = 0; i < g.size(); i++) {
                                GCGameSKinOfGame gs = g.get(i);
                                if (i == DEFAULT_INDEX) {
                                    gameItems.add(new GameAdapter.Item(gs, true));
                                } else {
                                    gameItems.add(new GameAdapter.Item(gs, false));
                                }
                            }

                            gameAdapter.notifyDataSetChanged();

                            // 加载默认分类的皮肤
                            if (gameItems.size() > 0) {
                                // The result arrives on a later main-thread pass, after the
                                // adapters below have been built, so loadSkins finds skinAdapter
                                // and mergeAdapter set. selectedGame is taken from index 0, the
                                // same item flagged above.
                                offset = 0;
                                selectedGame = ((GameAdapter.Item) gameItems.get(0)).game.getName();
                                loadSkins(HomeFragment.this);
                            }
                        }
                    }
                });


        skinAdapter = new SkinAdapter();
        loadMoreAdapter = new MyLoadMoreAdapter();
        loadMoreAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public boolean isAllowLoading() {
                return !refreshLayout.isRefreshing();
            }

            @Override
            public void onLoad() {
                // Moves to the next page before fetching, for example from 0 to 10; loadSkins
                // steps it back if the request fails.
                offset += pageSize;
                isLoading = true;
                loadSkins(HomeFragment.this);

                // The footer shows loading until loadSkins' result sets it back to NotLoading.
                mergeAdapter.setTrailingLoadState(LoadState.Loading.INSTANCE);
            }

            @Override
            public void onFailRetry() {
            }
        });
        // Builds a ConcatAdapter from skinAdapter followed by the footer adapter; the RecyclerView
        // gets this combined adapter from getAdapter().
        mergeAdapter = new QuickAdapterHelper.Builder(skinAdapter).setTrailingLoadStateAdapter(loadMoreAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build();
        skinRecycler.setAdapter(mergeAdapter.getAdapter());
        // The footer stays hidden until the first page result sets a NotLoading state.
        mergeAdapter.setTrailingLoadState(LoadState.None.INSTANCE);

        ((SimpleItemAnimator) skinRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        skinRecycler.setLayoutManager(new MyGridLayoutManager(getContext(), 2));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page. The footer is hidden and offset is reset
                // to 0, so the result replaces the whole list.
                isLoading = true;
                mergeAdapter.setTrailingLoadState(LoadState.None.INSTANCE);
                offset = 0;
                loadSkins(HomeFragment.this);
            }
        });

        // Swallow touches while a page is loading.
        skinRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the event, so no scroll or item tap reaches the grid
                // while a load is in flight.
                if (isLoading) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public final void onClick(View view) {
        // Picks the action by the clicked view's id. The search row opens a screen through
        // ActivityManager, and the coin area, icon or label opens the add-coin dialog.
        int vid = view.getId();
        if (vid == R.id._RelativeLayoutSearch) {
            ActivityManager.navigate(getActivity(), "搜索");
        } else if (vid == R.id._RelativeLayoutCoin || vid == R.id._ImageViewCoin || vid == R.id._TextViewCoin){
            AddCoinDialog.showAddCoin(getActivity());
        }
    }
}
