/*
 * Loads the praise-reward configuration from the GraphQL endpoint and emits it as one
 * ApiResult<GCMarketPraiseReward>. Checks run in order: network state, login, request encryption,
 * HTTP response, GraphQL error, then JSON parsing. The first check that fails decides the error
 * stored in the result, and data is set only when all of them pass. Each branch that completes
 * assigns marketPraiseReward, so a single onNext follows; MarketPraiseRewardHandler is the
 * consumer whose type matches this output.
 */
package com.dravator.app.ui.activity.main;

import com.dravator.app.graphql.gen.types.GCMarketPraiseReward;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ApiError;
import unnamed.ApiResponse;
import unnamed.ApiResult;
import unnamed.ErrorCode;
import unnamed.GameSkinApi;
import unnamed.GsonHolder2;

class MarketPraiseRewardFetcher implements FlowableOnSubscribe<ApiResult<GCMarketPraiseReward>> {
    @Override
    public void subscribe(@NonNull FlowableEmitter<ApiResult<GCMarketPraiseReward>> emitter) throws Throwable {
        GameSkinApi.getInstance();
        ApiError stateError = ApiClient.getInstance().checkNetworkState();
        ApiResult marketPraiseReward;
        // A network problem reported by checkNetworkState stops the request early, and the
        // builder's empty result carries that error with no data.
        if (stateError != null) {
            marketPraiseReward = ApiResult.builder().result;
            marketPraiseReward.error = stateError;
        } else if (!ApiClient.getInstance().isLoggedIn()) {
            marketPraiseReward = new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
        } else {
            ApiClient client = ApiClient.getInstance();
            // The query selects reward type, value and min/max values, plus content, enabled and
            // isReward. The query body is encrypted before posting, and a null from encryption is
            // reported as REQUEST_PARAMS_ERROR.
            String query = ApiClient.getInstance().buildQueryBody("query{getGCGameSkinService{getGCGameSkinMarketPraiseReward{reward{rewardType rewardValue maxRewardValue minRewardValue}content enabled isReward}}}");
            String requestBody = ApiClient.encryptParamsToJson(query);
            if (requestBody == null) {
                marketPraiseReward = new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
            } else {
                Response response = ApiClient.getInstance().postGraphql(requestBody);
                // A null response from postGraphql becomes REQUEST_FAILURE instead of being
                // parsed.
                if (response == null) {
                    marketPraiseReward = new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
                } else {
                    ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
                    ApiError responseError = apiResponse.error;
                    if (responseError != null) {
                        marketPraiseReward = ApiResult.builder().result;
                        marketPraiseReward.error = responseError;
                    } else {
                        try {
                            JSONObject data = apiResponse.json;
                            // The payload is nested two levels deep. From
                            // {"getGCGameSkinService":{"getGCGameSkinMarketPraiseReward":{...}}},
                            // only the inner object is turned back into a string and mapped by
                            // Gson onto GCMarketPraiseReward; a missing key throws JSONException.
                            GCMarketPraiseReward reward = GsonHolder2.getInstance().gson
                                    .fromJson(data.getJSONObject("getGCGameSkinService")
                                            .getJSONObject("getGCGameSkinMarketPraiseReward").toString(),
                                            GCMarketPraiseReward.class);
                            marketPraiseReward = ApiResult.builder().result;
                            marketPraiseReward.data = reward;
                        } catch (JSONException e) {
                            // Parse failures are logged and reported as DATA_PARSE_FAILURE rather
                            // than rethrown, so the subscriber still receives a result.
                            e.printStackTrace();
                            ApiResult.Builder builder = ApiResult.builder();
                            ApiError parseError = ErrorCode.DATA_PARSE_FAILURE.error;
                            marketPraiseReward = builder.result;
                            marketPraiseReward.error = parseError;
                        }
                    }
                }
            }
        }
        emitter.onNext(marketPraiseReward);
    }
}
