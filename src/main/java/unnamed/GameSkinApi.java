/*
 * Fetches game-skin listings, search results, banners and marquee text, and posts praise-reward
 * mutations, over a GraphQL endpoint. Each outcome comes back as an ApiResult that carries either
 * data or an error. Every static method runs the same steps through the ApiClient singleton: check
 * network state, require a logged-in user, build the query body, encrypt it to JSON, post it,
 * parse the response, then pull a named array out of the parsed JSON and map it with the shared
 * Gson from GsonHolder2. A step that fails stops the call and returns either a distinct ErrorCode
 * or the error ApiClient reported. Queries read their array from under getGCGameSkinService, while
 * the two mutations read theirs from the top level of the parsed JSON.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;
import com.dravator.app.graphql.gen.types.GCGameSKinOfSkin;
import com.dravator.app.graphql.gen.types.GCGameSKinPostingOrders;
import com.dravator.app.graphql.gen.types.GCRewardResult;

import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameSkinApi {
  /**
   * Holds the instance created by getInstance; volatile makes a write by one thread visible to
   * other threads that read this public field directly.
   */
  public volatile static GameSkinApi instance;

  public GameSkinApi() {}

  /**
   * Static synchronized already holds the lock on GameSkinApi.class, so the inner block re-enters
   * that same monitor. Only the first call creates the instance, and every later call returns that
   * same object.
   */
  public static synchronized GameSkinApi getInstance() {
    if (instance == null) {
      synchronized (GameSkinApi.class) {
        instance = new GameSkinApi();
      }
    }
    return instance;
  }

  /**
   * Requests one page of posting orders. Each item asks for nickanem, content, images and
   * dateTime, and Gson fills GCGameSKinPostingOrders from those keys.
   */
  public static ApiResult<List<GCGameSKinPostingOrders>> getPostingOrders(final int first, final int offset) {
    // The network check runs before the login check, so a caller who is both offline and logged
    // out gets the network error rather than UNAUTHORIZED.
    ApiError networkError = ApiClient.getInstance().checkNetworkState();
    if (networkError != null) {
      // The error from checkNetworkState is passed through as it is instead of being mapped to an
      // ErrorCode.
      ApiResult<List<GCGameSKinPostingOrders>> result = ApiResult.<List<GCGameSKinPostingOrders>>builder().result;
      result.error = networkError;
      return result;
    }

    // Login is checked on the client before any request is built, so an unauthenticated call never
    // reaches postGraphql.
    if (!ApiClient.getInstance().isLoggedIn()) {
      return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
    }

    // first and offset are ints, so concatenation can insert only digits and a minus sign and
    // needs no escaping; first = 20, offset = 40 yields getGCGameSKinPostingOrders(first:
    // 20,offset:40).
    String queryString = QueryTemplates.trimIndent("\n        query {\n          getGCGameSkinService {\n            getGCGameSKinPostingOrders(first: "
        + first + ",offset:" + offset
        + ") {\n              nickanem\n              content\n              images\n              dateTime\n            }\n          }\n        }\n    ");
    // The query is wrapped by buildQueryBody and then replaced by its encrypted JSON form. Only
    // the encrypted result is checked, and a null there maps to REQUEST_PARAMS_ERROR.
    String jsonBody = ApiClient.getInstance().buildQueryBody(queryString);
    jsonBody = ApiClient.getInstance().encryptParamsToJson(jsonBody);
    if (jsonBody == null) {
      return new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
    }
    // A null Response is reported as REQUEST_FAILURE before any parsing is attempted.
    Response response = ApiClient.getInstance().postGraphql(jsonBody);
    if (response == null) {
      return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
    }

    // When parseGraphqlResponse sets an error, it is returned unchanged and the JSON is never
    // read.
    ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
    if (apiResponse.error != null) {
      ApiResult<List<GCGameSKinPostingOrders>> result = ApiResult.<List<GCGameSKinPostingOrders>>builder().result;
      result.error = apiResponse.error;
      return result;
    }

    // getJSONObject and getJSONArray throw JSONException when the key is missing or holds another
    // type, for example a JSON null. The catch turns that into DATA_PARSE_FAILURE.
    try {
      JSONObject data = apiResponse.json.getJSONObject("getGCGameSkinService");
      // The org.json array is written back to text with toString because Gson parses strings, not
      // org.json objects.
      JSONArray list = data.getJSONArray("getGCGameSKinPostingOrders");
      Gson gson = GsonHolder2.getInstance().gson;
      // The TypeToken subclass keeps the generic element type at runtime. A plain List.class
      // would give untyped maps. An empty array gives an empty list, not null.
      List<GCGameSKinPostingOrders> obj = gson.fromJson(list.toString(), new TypeToken<List<GCGameSKinPostingOrders>>(){}.getType());
      ApiResult<List<GCGameSKinPostingOrders>> result = ApiResult.<List<GCGameSKinPostingOrders>>builder().result;
      result.data = obj;
      return result;
    } catch (JSONException e) {
      e.printStackTrace();
      ApiResult<List<GCGameSKinPostingOrders>> result = ApiResult.<List<GCGameSKinPostingOrders>>builder().result;
      result.error = ErrorCode.DATA_PARSE_FAILURE.error;
      return result;
    }

  }
  /**
   * Fetches the games that have skins, each with only name and image, in one unpaged query that
   * takes no arguments.
   */
  public static ApiResult<List<GCGameSKinOfGame>> getGameSkins() {
    ApiError networkError = ApiClient.getInstance().checkNetworkState();
    if (networkError != null) {
      ApiResult<List<GCGameSKinOfGame>> result = ApiResult.<List<GCGameSKinOfGame>>builder().result;
      result.error = networkError;
      return result;
    }

    if (!ApiClient.getInstance().isLoggedIn()) {
      return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
    }

    // The query has no arguments, so the fixed string goes straight to buildQueryBody without
    // trimIndent.
    String queryString = ApiClient.getInstance().buildQueryBody("query{getGCGameSkinService{getGCGameSKinOfGame{name image}}}");
    queryString = ApiClient.getInstance().encryptParamsToJson(queryString);
    if (queryString == null) {
      return new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
    }
    Response response = ApiClient.getInstance().postGraphql(queryString);
    if (response == null) {
      return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
    }

    // Any error found while parsing the response ends the call here, before the data is read, just
    // as in getPostingOrders.
    ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
    if (apiResponse.error != null) {
      ApiResult<List<GCGameSKinOfGame>> result = ApiResult.<List<GCGameSKinOfGame>>builder().result;
      result.error = apiResponse.error;
      return result;
    }
    try {
      JSONObject data = apiResponse.json.getJSONObject("getGCGameSkinService");
      // The lookup key must match the field name in the query text exactly, including the capital
      // K in SKin.
      JSONArray list = data.getJSONArray("getGCGameSKinOfGame");
      Gson gson = GsonHolder2.getInstance().gson;
      List<GCGameSKinOfGame> obj = gson.fromJson(list.toString(),  new TypeToken<List<GCGameSKinOfGame>>(){}.getType());
      ApiResult<List<GCGameSKinOfGame>> result = ApiResult.<List<GCGameSKinOfGame>>builder().result;
      result.data = obj;
      return result;
    } catch (JSONException e) {
      e.printStackTrace();
      ApiResult<List<GCGameSKinOfGame>> result = ApiResult.<List<GCGameSKinOfGame>>builder().result;
      result.error = ErrorCode.DATA_PARSE_FAILURE.error;
      return result;
    }

  }

  /**
   * Returns the praise-content strings. The field has no sub-selection, so the response array
   * holds scalars and maps to List<String>.
   */
  public static ApiResult<List<String>> getMarketPraiseContent() {
    ApiError networkError = ApiClient.getInstance().checkNetworkState();
    if (networkError != null) {
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.error = networkError;
      return result;
    }

    if (!ApiClient.getInstance().isLoggedIn()) {
      return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
    }
    // The result of encryptParamsToJson overwrites queryString, so from here on the variable holds
    // the encrypted body, not the query.
    String queryString = ApiClient.getInstance().buildQueryBody("query{getGCGameSkinService{getGCGameSkinMarketPraiseContent}}");
    queryString = ApiClient.getInstance().encryptParamsToJson(queryString);
    if (queryString == null) {
      return new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
    }
    Response response = ApiClient.getInstance().postGraphql(queryString);
    if (response == null) {
      return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
    }

    ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
    if (apiResponse.error != null) {
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.error = apiResponse.error;
      return result;
    }
    try {
      JSONObject data = apiResponse.json.getJSONObject("getGCGameSkinService");
      // The key must match the field selected in the query string above; a rename on either side
      // alone ends in DATA_PARSE_FAILURE.
      JSONArray list = data.getJSONArray("getGCGameSkinMarketPraiseContent");
      Gson gson = GsonHolder2.getInstance().gson;
      List<String> obj = gson.fromJson(list.toString(),  new TypeToken<List<String>>(){}.getType());
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.data = obj;
      return result;
    } catch (JSONException e) {
      e.printStackTrace();
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.error = ErrorCode.DATA_PARSE_FAILURE.error;
      return result;
    }

  }

  /**
   * Uses the same scalar-list steps as getMarketPraiseContent. The method name is plural but the
   * field is singular, so the lookup key must stay getBanner.
   */
  public static ApiResult<List<String>> getBanners() {
    ApiError networkError = ApiClient.getInstance().checkNetworkState();
    if (networkError != null) {
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.error = networkError;
      return result;
    }
    if (!ApiClient.getInstance().isLoggedIn()) {
      return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
    }
    String queryString = ApiClient.getInstance().buildQueryBody("query{getGCGameSkinService{getBanner}}");
    queryString = ApiClient.getInstance().encryptParamsToJson(queryString);
    if (queryString == null) {
      return new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
    }
    Response response = ApiClient.getInstance().postGraphql(queryString);
    if (response == null) {
      return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
    }

    ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
    if (apiResponse.error != null) {
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.error = apiResponse.error;
      return result;
    }
    try {
      JSONObject data = apiResponse.json.getJSONObject("getGCGameSkinService");
      // An empty banner array gives an empty list in data with no error, so callers cannot tell
      // "no banners" from a failure by data alone.
      JSONArray list = data.getJSONArray("getBanner");
      Gson gson = GsonHolder2.getInstance().gson;
      List<String> obj = gson.fromJson(list.toString(),  new TypeToken<List<String>>(){}.getType());
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.data = obj;
      return result;
    } catch (JSONException e) {
      e.printStackTrace();
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.error = ErrorCode.DATA_PARSE_FAILURE.error;
      return result;
    }
  }

  /**
   * Sends a mutation that creates a praise reward and returns its rewardType and rewardValue pairs
   * as GCRewardResult items.
   */
  public static ApiResult<List<GCRewardResult>> postMarketPraiseReward() {
    ApiError networkError = ApiClient.getInstance().checkNetworkState();
    if (networkError != null) {
      ApiResult<List<GCRewardResult>> result = ApiResult.<List<GCRewardResult>>builder().result;
      result.error = networkError;
      return result;
    }
    if (!ApiClient.getInstance().isLoggedIn()) {
      return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
    }
    // The mutation field sits at the root of the operation, which is why the response is read
    // without the getGCGameSkinService wrapper.
    String queryString = ApiClient.getInstance().buildQueryBody("mutation{createGCGameSkinMarketPraiseReward{rewardType rewardValue}}");
    queryString = ApiClient.getInstance().encryptParamsToJson(queryString);
    if (queryString == null) {
      return new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
    }
    Response response = ApiClient.getInstance().postGraphql(queryString);
    if (response == null) {
      return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
    }

    ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
    if (apiResponse.error != null) {
      ApiResult<List<GCRewardResult>> result = ApiResult.<List<GCRewardResult>>builder().result;
      result.error = apiResponse.error;
      return result;
    }
    try {

      // getJSONArray requires the mutation field to be an array; a single object there throws
      // JSONException and yields DATA_PARSE_FAILURE.
      JSONArray data = apiResponse.json.getJSONArray("createGCGameSkinMarketPraiseReward");
      Gson gson = GsonHolder2.getInstance().gson;
      List<GCRewardResult> obj = gson.fromJson(data.toString(), new TypeToken<List<GCRewardResult>>(){}.getType());
      ApiResult<List<GCRewardResult>> result = ApiResult.<List<GCRewardResult>>builder().result;
      result.data = obj;
      return result;
    } catch (JSONException e) {
      e.printStackTrace();
      ApiResult<List<GCRewardResult>> result = ApiResult.<List<GCRewardResult>>builder().result;
      result.error = ErrorCode.DATA_PARSE_FAILURE.error;
      return result;
    }
  }

  /**
   * Reads the marquee strings with the same steps and the same List<String> mapping as getBanners.
   */
  public static ApiResult<List<String>> getMarquee() {
    ApiError networkError = ApiClient.getInstance().checkNetworkState();
    if (networkError != null) {
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.error = networkError;
      return result;
    }
    if (!ApiClient.getInstance().isLoggedIn()) {
      return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
    }
    // Like getBanner, getMarquee is a scalar field, so the query selects no sub-fields.
    String queryString = ApiClient.getInstance().buildQueryBody("query{getGCGameSkinService{getMarquee}}");
    queryString = ApiClient.getInstance().encryptParamsToJson(queryString);
    if (queryString == null) {
      return new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
    }
    Response response = ApiClient.getInstance().postGraphql(queryString);
    if (response == null) {
      return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
    }

    ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
    if (apiResponse.error != null) {
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.error = apiResponse.error;
      return result;
    }
    try {

      JSONObject data = apiResponse.json.getJSONObject("getGCGameSkinService");
      JSONArray list = data.getJSONArray("getMarquee");
      Gson gson = GsonHolder2.getInstance().gson;
      List<String> obj = gson.fromJson(list.toString(), new TypeToken<List<String>>(){}.getType());
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.data = obj;
      return result;
    } catch (JSONException e) {
      e.printStackTrace();
      ApiResult<List<String>> result = ApiResult.<List<String>>builder().result;
      result.error = ErrorCode.DATA_PARSE_FAILURE.error;
      return result;
    }
  }

  /**
   * Runs the same steps as postMarketPraiseReward but with a mutation that creates a praise
   * record. Its selection also asks for rewardType and rewardValue, so it maps to GCRewardResult
   * too.
   */
  public static ApiResult<List<GCRewardResult>> postMarketPraiseRecord() {
    ApiError networkError = ApiClient.getInstance().checkNetworkState();
    if (networkError != null) {
      ApiResult<List<GCRewardResult>> result = ApiResult.<List<GCRewardResult>>builder().result;
      result.error = networkError;
      return result;
    }
    if (!ApiClient.getInstance().isLoggedIn()) {
      return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
    }
    String queryString = ApiClient.getInstance().buildQueryBody("mutation{createGCGameSkinMarketPraiseRecord{rewardType rewardValue}}");
    queryString = ApiClient.getInstance().encryptParamsToJson(queryString);
    if (queryString == null) {
      return new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
    }
    Response response = ApiClient.getInstance().postGraphql(queryString);
    if (response == null) {
      return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
    }

    ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
    if (apiResponse.error != null) {
      ApiResult<List<GCRewardResult>> result = ApiResult.<List<GCRewardResult>>builder().result;
      result.error = apiResponse.error;
      return result;
    }

    try {
      // As in postMarketPraiseReward, the array is taken from the top level of the parsed JSON.
      JSONArray data = apiResponse.json.getJSONArray("createGCGameSkinMarketPraiseRecord");
      Gson gson = GsonHolder2.getInstance().gson;
      List<GCRewardResult> obj = gson.fromJson(data.toString(), new TypeToken<List<GCRewardResult>>(){}.getType());
      ApiResult<List<GCRewardResult>> result = ApiResult.<List<GCRewardResult>>builder().result;
      result.data = obj;
      return result;
    } catch (JSONException e) {
      e.printStackTrace();
      ApiResult<List<GCRewardResult>> result = ApiResult.<List<GCRewardResult>>builder().result;
      result.error = ErrorCode.DATA_PARSE_FAILURE.error;
      return result;
    }
  }

  /**
   * Searches skins by name, a page at a time. Each hit carries id, name, image and exchangePrice.
   */
  public static ApiResult<List<GCGameSKinOfSkin>> searchSkins(final String name, Integer first, Integer offset) {
    ApiError networkError = ApiClient.getInstance().checkNetworkState();
    if (networkError != null) {
      ApiResult<List<GCGameSKinOfSkin>> result = ApiResult.<List<GCGameSKinOfSkin>>builder().result;
      result.error = networkError;
      return result;
    }

    if (!ApiClient.getInstance().isLoggedIn()) {
      return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
    }
    // Unboxing happens only after the network and login checks, so a null first or offset throws
    // NullPointerException at this point. That exception is not caught by this method.
    int firstValue = first;
    int offsetValue = offset;
    // requireNonNull throws NullPointerException with the message name, so a null name never
    // reaches escapeGraphqlString.
    java.util.Objects.requireNonNull(name,"name");
    // The name is escaped before it goes between the quotes, so a search for 12" Knife is sent as
    // "12\" Knife" and cannot end the string early.
    String queryString = QueryTemplates.trimIndent("\n        query {\n          getGCGameSkinService {\n            searchGCGameSKinOfSkin(name: \""
        + escapeGraphqlString(name) + "\", first: " + firstValue + ", offset: " + offsetValue
        + ") {\n              id\n              name\n              image\n              exchangePrice\n            }\n          }\n        }\n    ");
    // The trimmed template with the escaped name becomes the body; the same variable then holds
    // the encrypted JSON.
    queryString = ApiClient.getInstance().buildQueryBody(queryString);
    queryString = ApiClient.getInstance().encryptParamsToJson(queryString);
    if (queryString == null) {
      return new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
    }
    Response response = ApiClient.getInstance().postGraphql(queryString);
    if (response == null) {
      return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
    }

    ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
    if (apiResponse.error != null) {
      ApiResult<List<GCGameSKinOfSkin>> result = ApiResult.<List<GCGameSKinOfSkin>>builder().result;
      result.error = apiResponse.error;
      return result;
    }

    try {
      JSONObject data = apiResponse.json.getJSONObject("getGCGameSkinService");
      // The key is searchGCGameSKinOfSkin, while getSkinsOfGame reads getGCGameSKinOfSkin; both
      // map to GCGameSKinOfSkin.
      JSONArray list = data.getJSONArray("searchGCGameSKinOfSkin");
      Gson gson = GsonHolder2.getInstance().gson;
      List<GCGameSKinOfSkin> obj = gson.fromJson(list.toString(),  new TypeToken<List<GCGameSKinOfSkin>>(){}.getType());
      ApiResult<List<GCGameSKinOfSkin>> result = ApiResult.<List<GCGameSKinOfSkin>>builder().result;
      result.data = obj;
      return result;
    } catch (JSONException e) {
      e.printStackTrace();
      ApiResult<List<GCGameSKinOfSkin>> result = ApiResult.<List<GCGameSKinOfSkin>>builder().result;
      result.error = ErrorCode.DATA_PARSE_FAILURE.error;
      return result;
    }
  }

  /**
   * Lists the skins of one game, paged by first and offset. The game string is escaped the same
   * way as the name in searchSkins.
   */
  public static ApiResult<List<GCGameSKinOfSkin>> getSkinsOfGame(final String game, Integer first, Integer offset) {
    ApiError networkError = ApiClient.getInstance().checkNetworkState();
    if (networkError != null) {
      ApiResult<List<GCGameSKinOfSkin>> result = ApiResult.<List<GCGameSKinOfSkin>>builder().result;
      result.error = networkError;
      return result;
    }

    if (!ApiClient.getInstance().isLoggedIn()) {
      return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
    }
    // A null first or offset throws NullPointerException here, after the network and login checks
    // and before game is checked.
    int firstValue = first;
    int offsetValue = offset;
    java.util.Objects.requireNonNull(game,"game");
    // This template uses shallower indentation than the others but still goes through trimIndent
    // before buildQueryBody.
    String queryString = QueryTemplates.trimIndent("\nquery {\n  getGCGameSkinService {\n    getGCGameSKinOfSkin(game: \""
        + escapeGraphqlString(game) + "\", first: " + firstValue + ", offset: " + offsetValue
        + ") {\n      id\n      name\n      image\n      exchangePrice\n    }\n  }\n}\n    ");
    queryString = ApiClient.getInstance().buildQueryBody(queryString);
    queryString = ApiClient.getInstance().encryptParamsToJson(queryString);
    if (queryString == null) {
      return new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
    }
    Response response = ApiClient.getInstance().postGraphql(queryString);
    if (response == null) {
      return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
    }

    ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
    if (apiResponse.error != null) {
      ApiResult<List<GCGameSKinOfSkin>> result = ApiResult.<List<GCGameSKinOfSkin>>builder().result;
      result.error = apiResponse.error;
      return result;
    }

    try {
      JSONObject data = apiResponse.json.getJSONObject("getGCGameSkinService");
      JSONArray list = data.getJSONArray("getGCGameSKinOfSkin");
      Gson gson = GsonHolder2.getInstance().gson;
      List<GCGameSKinOfSkin> obj = gson.fromJson(list.toString(), new TypeToken<List<GCGameSKinOfSkin>>(){}.getType());
      ApiResult<List<GCGameSKinOfSkin>> result = ApiResult.<List<GCGameSKinOfSkin>>builder().result;
      result.data = obj;
      return result;
    } catch (JSONException e) {
      e.printStackTrace();
      ApiResult<List<GCGameSKinOfSkin>> result = ApiResult.<List<GCGameSKinOfSkin>>builder().result;
      result.error = ErrorCode.DATA_PARSE_FAILURE.error;
      return result;
    }
  }

  /**
   * Fetches the games that have redemption codes. The items carry only name and image, so they
   * reuse GCGameSKinOfGame.
   */
  public static ApiResult<List<GCGameSKinOfGame>> getRedemptionCodes() {
    ApiError networkError = ApiClient.getInstance().checkNetworkState();
    if (networkError != null) {
      ApiResult<List<GCGameSKinOfGame>> result = ApiResult.<List<GCGameSKinOfGame>>builder().result;
      result.error = networkError;
      return result;
    }

    if (!ApiClient.getInstance().isLoggedIn()) {
      return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
    }

    // The document leaves out the query keyword; GraphQL reads an operation that starts with a
    // brace as an anonymous query.
    String queryString = ApiClient.getInstance().buildQueryBody("{\n  getGCGameSkinService {\n    getGCGameSkinRedemptionCodeOfGame {\n      name\n      image\n    }\n  }\n}");
    queryString = ApiClient.getInstance().encryptParamsToJson(queryString);
    if (queryString == null) {
      return new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
    }
    Response response = ApiClient.getInstance().postGraphql(queryString);
    if (response == null) {
      return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
    }

    ApiResponse apiResponse = ApiClient.getInstance().parseGraphqlResponse(response);
    if (apiResponse.error != null) {
      ApiResult<List<GCGameSKinOfGame>> result = ApiResult.<List<GCGameSKinOfGame>>builder().result;
      result.error = apiResponse.error;
      return result;
    }
    try {
      JSONObject data = apiResponse.json.getJSONObject("getGCGameSkinService");
      // Only this key differs from getGameSkins; the rest of the mapping is the same.
      JSONArray list = data.getJSONArray("getGCGameSkinRedemptionCodeOfGame");
      Gson gson = GsonHolder2.getInstance().gson;
      List<GCGameSKinOfGame> obj = gson.fromJson(list.toString(), new TypeToken<List<GCGameSKinOfGame>>(){}.getType());
      ApiResult<List<GCGameSKinOfGame>> result = ApiResult.<List<GCGameSKinOfGame>>builder().result;
      result.data = obj;
      return result;
    } catch (JSONException e) {
      e.printStackTrace();
      ApiResult<List<GCGameSKinOfGame>> result = ApiResult.<List<GCGameSKinOfGame>>builder().result;
      result.error = ErrorCode.DATA_PARSE_FAILURE.error;
      return result;
    }
  }

  // Escapes backslashes and quotes so the value stays inside a quoted GraphQL string
  private static String escapeGraphqlString(String value) {
    // Null passes through unchanged instead of throwing.
    if (value == null) {
      return null;
    }
    // Backslashes are doubled first, so the input a"b\c becomes a\"b\\c. With the quote replaced
    // first, a"b would become a\"b and then a\\"b, leaving the quote unescaped.
    return value.replace("\\", "\\\\").replace("\"", "\\\"");
  }
}
