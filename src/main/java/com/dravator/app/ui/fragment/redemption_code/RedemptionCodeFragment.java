/*
 * Shows redemption codes per game, split into an ordinary tab and an advanced tab that unlocks
 * after enough verified rewarded videos. initViews wires the views and fetches the game list off
 * the main thread; the first game is pre-selected and its codes loaded, and later game taps call
 * loadCodes again. loadCodes runs a GraphQL request on an IO thread, then on the main thread
 * refills the two code lists and the description and calls updateTabs. The field currentTab is the
 * shared state that updateTabs, onHiddenChanged and onClick read or change. Taps on the unlock
 * area start a rewarded ad once the ad interval has passed.
 */
package com.dravator.app.ui.fragment.redemption_code;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCode;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCodeInfo;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCodeType;
import com.dravator.app.ui.activity.redemption_code.GameAdapter;
import com.dravator.app.ui.activity.redemption_code.InfoAdapter;
import com.dravator.app.ui.base.AppBaseFragment;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ApiError;
import unnamed.ApiResponse;
import unnamed.ApiResult;
import unnamed.AppSettingsIntents;
import unnamed.ErrorCode;
import unnamed.GameSkinApi;
import unnamed.GsonHolder2;
import unnamed.QueryTemplates;
import unnamed.RewardedAdLauncher;

/**
 * Acts as click handler for the two tab titles and the three unlock views, all routed through
 * onClick by view id.
 */
public class RedemptionCodeFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Used as the index of the game that starts selected and as the third argument to
     * RewardedAdLauncher.show.
     */
    public static final int INITIAL_ZERO = 0;
    public RelativeLayout adContainer;
    public ImageView adTagImage;
    public TextView execText;
    public RelativeLayout progressLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public View ordinaryPanel;
    public TextView ordinaryTitle;
    public InfoAdapter ordinaryAdapter;
    public RecyclerView ordinaryRecycler;
    public View advancedPanel;
    public TextView advancedTitle;
    public RecyclerView advancedRecycler;
    public InfoAdapter advancedAdapter;
    public TextView hintText;
    public RecyclerView gameRecycler;
    public GameAdapter gameAdapter;
    public TextView descTitle;
    public TextView descContent;

    /**
     * These lists are final and are only cleared and refilled in place, each followed by
     * notifyDataSetChanged on its adapter, so the adapters keep seeing current data.
     */
    public final ArrayList<GCGameSkinRedemptionCode> ordinaryCodes = new ArrayList<>();
    public final ArrayList<GCGameSkinRedemptionCode> advancedCodes = new ArrayList<>();
    /**
     * gameAdapter.items is assigned this same list in initViews, so clearing and refilling it here
     * is what the game strip displays.
     */
    public final ArrayList<GameAdapter.Item> games = new ArrayList<>();

    // 当前选中的 tab（1：普通兑换码；2：特权兑换码）
    public int currentTab = 1;

    /**
     * Applies currentTab to the views: 1 shows the ordinary list with a bold title, 2 shows the
     * advanced list with the unlock progress. Any other value leaves the tab views as they are and
     * only updates the ad container.
     */
    public final void updateTabs() {
        if (currentTab == 1) {
            ordinaryRecycler.setVisibility(View.VISIBLE);
            advancedRecycler.setVisibility(View.GONE);
            ordinaryTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            advancedTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            hintText.setText("1.普通兑换码所有用户均可无门槛领取；\n2.兑换码为通用兑换码，已经领取过则无法再领取。");

            ordinaryPanel.setVisibility(View.VISIBLE);
            advancedPanel.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.GONE);
        } else if (currentTab == 2) {
            ordinaryRecycler.setVisibility(View.GONE);
            advancedRecycler.setVisibility(View.VISIBLE);
            ordinaryTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            advancedTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // The count is read from storage on every call, so a value changed since the last
            // refresh shows up the next time this runs.
            int progress = WCoreData.get().getStoredInt("rewarded_video_reward_verify_count");
            hintText.setText("1.累计观看88个视频后解锁本功能（当前" + progress + "/88）；\n2.工作日每份礼包限量20个/天，每天8:00和20:00各补货10个；\n周末每份礼包限量60个/天，每天8:00和20:00各补货30个。");

            ordinaryPanel.setVisibility(View.INVISIBLE);
            advancedPanel.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);

            progressBar.setMax(88);
            // The bar is capped at its maximum while the text shows the raw count. For example, a
            // count of 95 fills the bar, shows "95/88" and takes the "解锁成功" branch.
            progressBar.setProgress(Math.min(progress, 88));
            progressText.setText(progress + "/88");

            if (progress >= 88) {
                adTagImage.setVisibility(View.GONE);
                execText.setText("解锁成功");
            } else {
                adTagImage.setVisibility(View.VISIBLE);
                execText.setText("解锁特权");
            }
        }

        // This check runs for every tab and hides the ad container only for this exact channel id.
        String channelId = WCoreData.get().getString("channel_id");
        if (channelId.equals("30001")) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (!isHidden) {
            if (currentTab == 2) {
                int progress = WCoreData.get().getStoredInt("rewarded_video_reward_verify_count");
                hintText.setText("1.累计观看88个视频后解锁本功能（当前" + progress + "/88）；\n2.工作日每份礼包限量20个/天，每天8:00和20:00各补货10个；\n周末每份礼包限量60个/天，每天8:00和20:00各补货30个。");
            }
            updateTabs();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_redemption_code;
    }

    @Override
    public final void initViews() {
        adContainer = rootView.findViewById(R.id._RelativeLayout2);
        adTagImage = rootView.findViewById(R.id._ImageViewAdTag);
        execText = rootView.findViewById(R.id._TextViewExec);
        // The container, its text and the ad tag share one handler, so a tap anywhere in the
        // unlock area reaches the same branch of onClick.
        rootView.findViewById(R.id._RelativeLayoutExec).setOnClickListener(this);
        execText.setOnClickListener(this);
        adTagImage.setOnClickListener(this);
        progressBar = rootView.findViewById(R.id._ProgressBar);
        progressText = rootView.findViewById(R.id._TextViewProgress);
        progressLayout = rootView.findViewById(R.id._RelativeLayoutProgress);

        ordinaryPanel = rootView.findViewById(R.id._View1);
        advancedPanel = rootView.findViewById(R.id._View2);
        ordinaryTitle = rootView.findViewById(R.id._TextViewTitle1);
        advancedTitle = rootView.findViewById(R.id._TextViewTitle2);
        hintText = rootView.findViewById(R.id._TextViewHint);

        ordinaryTitle.setOnClickListener(this);
        advancedTitle.setOnClickListener(this);

        gameRecycler = rootView.findViewById(R.id._RecyclerViewGame);
        gameAdapter = new GameAdapter(0);
        gameAdapter.context = getActivity();
        gameAdapter.items = games;
        // Selecting a game reloads the codes by the game's name and replaces whatever the two code
        // lists held.
        gameAdapter.listener = new GameAdapter.Listener() {
            @Override
            public void onGameSelected(GCGameSKinOfGame game) {
                loadCodes(game.getName());
            }
        };
        gameRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        gameRecycler.setAdapter(gameAdapter);

        descTitle = rootView.findViewById(R.id._TextViewDescTitle);
        descContent = rootView.findViewById(R.id._TextViewDescContent);
        ordinaryRecycler = rootView.findViewById(R.id._RecyclerViewInfo1);
        advancedRecycler = rootView.findViewById(R.id._RecyclerViewInfo2);
        ordinaryAdapter = new InfoAdapter(getActivity(), ordinaryCodes);
        advancedAdapter = new InfoAdapter(getActivity(), advancedCodes);
        // Vertical scrolling is turned off for both code lists, so neither list scrolls itself.
        ordinaryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false; // disallow scrolling
            }
        });
        advancedRecycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false; // disallow scrolling
            }
        });
        ordinaryRecycler.setAdapter(ordinaryAdapter);
        advancedRecycler.setAdapter(advancedAdapter);

        // Emits a single result from the IO thread, and the consumer runs on the main thread where
        // views may be touched.
        Flowable.create((FlowableOnSubscribe<ApiResult<List<GCGameSKinOfGame>>>) emitter -> {
            ApiResult<List<GCGameSKinOfGame>> result = GameSkinApi.getInstance().getRedemptionCodes();
            emitter.onNext(result);
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<List<GCGameSKinOfGame>>>() {
                    @Override
                    public void accept(ApiResult<List<GCGameSKinOfGame>> listApiResult) throws Throwable {
                        // If the result carries an error, nothing is changed and the game strip
                        // keeps its previous content.
                        if (listApiResult.error == null) {
                            List<GCGameSKinOfGame> gameList = listApiResult.data;
                            games.clear();
                            for (int i = 0; i < gameList.size(); i++) {
                                GCGameSKinOfGame gameSKinOfGame = gameList.get(i);
                                // Only the first game is flagged selected. For three games the
                                // flags are true, false, false, matching the codes loaded just
                                // below.
                                if (i == INITIAL_ZERO) {
                                    games.add(new GameAdapter.Item(gameSKinOfGame, true));
                                } else {
                                    games.add(new GameAdapter.Item(gameSKinOfGame, false));
                                }
                            }
                            gameAdapter.notifyDataSetChanged();
                            // With an empty list no codes are requested, so the description and
                            // code lists stay as they were.
                            if (games.size() > 0) {
                                loadCodes(games.get(0).game.getName());
                            }
                        }
                    }
                });
    }

    /**
     * Sets the game name on both adapters before the request starts, then fetches that game's
     * descriptions and codes.
     */
    public final void loadCodes(String game) {
        ordinaryAdapter.gameName = game;
        advancedAdapter.gameName = game;

        Flowable.create((FlowableOnSubscribe<ApiResult<GCGameSkinRedemptionCodeInfo>>) flowableEmitter -> {
            GameSkinApi.getInstance();
            ApiResult result;
            // Checks run in order: network, login, query building, encryption, post and parsing.
            // The first failure becomes the result's error and skips the later steps.
            ApiError checkError = ApiClient.getInstance().checkNetworkState();
            if (checkError != null) {
                result = ApiResult.builder().result;
                result.error = checkError;
            } else if (!ApiClient.isLoggedIn()) {
                result = new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
            } else {
                // escape quotes and backslashes so the game name cannot break out of the query string
                String gameLiteral = game == null ? null : game.replace("\\", "\\\\").replace("\"", "\\\"");
                // The escaped name is spliced between quotes in the game argument. A null name
                // becomes the text null inside the quotes through string concatenation.
                String query = QueryTemplates.trimIndent("\n        {\n          getGCGameSkinService {\n            getGCGameSkinRedemptionCodeInfo(game: \""
                        + gameLiteral
                        + "\") {\n              descs\n              datas {\n                name\n                code\n                type\n              }\n            }\n          }\n        }\n    ");
                String requestBody = ApiClient.buildQueryBody(query);
                // A null return from encryption is reported as REQUEST_PARAMS_ERROR rather than
                // sending an empty body.
                String signedBody = ApiClient.encryptParamsToJson(requestBody);
                if (signedBody == null) {
                    result = new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
                } else {
                    Response response = ApiClient.getInstance().postGraphql(signedBody);
                    if (response == null) {
                        result = new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
                    } else {
                        // A GraphQL-level error is copied into the result, and the data is then
                        // left unread.
                        ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
                        if (apiResponse.error != null) {
                            result = ApiResult.builder().result;
                            result.error = apiResponse.error;
                        } else {
                            try {
                                JSONObject data = apiResponse.json;
                                // Walks two nested objects before Gson maps the inner one. A
                                // missing key throws JSONException, and a shape Gson rejects
                                // throws JsonParseException; both become DATA_PARSE_FAILURE.
                                GCGameSkinRedemptionCodeInfo info = GsonHolder2.getInstance().gson
                                        .fromJson(data.getJSONObject("getGCGameSkinService")
                                                .getJSONObject("getGCGameSkinRedemptionCodeInfo").toString(),
                                                GCGameSkinRedemptionCodeInfo.class);
                                result = ApiResult.builder().result;
                                result.data = info;
                            } catch (JSONException | JsonParseException e) {
                                e.printStackTrace();
                                result = ApiResult.builder().result;
                                result.error = ErrorCode.DATA_PARSE_FAILURE.error;
                            }
                        }
                    }
                }
            }
            // Every branch above assigns result, so exactly one value is emitted per call.
            flowableEmitter.onNext(result);
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<GCGameSkinRedemptionCodeInfo>>() {
                    @Override
                    public void accept(ApiResult<GCGameSkinRedemptionCodeInfo> gcGameSkinRedemptionCodeInfoApiResult) throws Throwable {
                        // Only a successful result touches the UI; an error leaves the previous
                        // game's content in place.
                        if (gcGameSkinRedemptionCodeInfoApiResult.error == null) {
                            GCGameSkinRedemptionCodeInfo info = gcGameSkinRedemptionCodeInfoApiResult.data;
                            // Uses the game argument captured by this call for the title, not the
                            // adapters' current gameName.
                            descTitle.setText("【" + game + "】兑换码使用方法");
                            List<String> descs = info.getDescs();
                            StringBuilder sb = new StringBuilder();
                            // Each description is followed by a newline. For example, ["a","b"]
                            // gives "a\nb\n".
                            for (String desc : descs) {
                                sb.append(desc + "\n");
                            }
                            descContent.setText(sb.toString());

                            List<GCGameSkinRedemptionCode> codes = info.getDatas();
                            ordinaryCodes.clear();
                            advancedCodes.clear();
                            // Codes are sorted by type. Codes whose type is neither ADVANCED nor
                            // ORDINARY are dropped.
                            for (GCGameSkinRedemptionCode code : codes) {
                                if (code.getType() == GCGameSkinRedemptionCodeType.ADVANCED) {
                                    advancedCodes.add(code);
                                } else if (code.getType() == GCGameSkinRedemptionCodeType.ORDINARY) {
                                    ordinaryCodes.add(code);
                                }
                            }
                            ordinaryAdapter.notifyDataSetChanged();
                            advancedAdapter.notifyDataSetChanged();
                            // Reapplies the current tab so the visible list, hint and progress
                            // match the newly loaded data.
                            updateTabs();
                        }
                    }
                }, throwable -> throwable.printStackTrace());
    }

    @Override
    public final void onClick(View v) {
        // Dispatches by view id: the title ids switch tabs, and the three unlock ids go to the
        // rewarded-ad path.
        int id = v.getId();
        if (id == R.id._TextViewTitle1) {
            currentTab = 1;
            updateTabs();
        } else if (id == R.id._TextViewTitle2) {
            currentTab = 2;
            updateTabs();
        } else if (id == R.id._RelativeLayoutExec || id == R.id._TextViewExec || id == R.id._ImageViewAdTag) {
            // A positive wait ends the click with a toast naming the seconds left; for example, 12
            // gives a message with 12 seconds.
            int waitSeconds = WCoreData.get().getRemainingAdIntervalSeconds(AdType.REWARDED_VIDEO);
            if (waitSeconds > 0) {
                AppSettingsIntents.showToast("看的太快啦，" + waitSeconds + "秒后再来看哦～");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("target", "game_skin_add_coin");
            // Launches the rewarded ad with the "game_skin_add_coin" tag and INITIAL_ZERO.
            RewardedAdLauncher.show(getActivity(), "game_skin_add_coin", INITIAL_ZERO, new RewardedAdLauncher.RefreshCallback() {
                @Override
                public void onRefresh() {
                }
            });
        }
    }
}
