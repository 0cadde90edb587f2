/*
 * Calls the app's API layer (GameSkinApi, WCoreApi and ApiClient) against a BackendServer on port
 * 18080, under a plain Application. setUp starts the server from BackendData.json, seeds WCoreData
 * with the client id and analytics ids, and empties coreServerUrls, so no server is known yet.
 * configure makes the server known by applying app-config.json through
 * CoreDataHandler.applyLocalConfig. Every test but the first calls configure, then fetches a token
 * before the calls it checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;
import com.dravator.common.data.WCoreData;
import com.renlevan.mfpfdd.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The client's calls against the stand-in back end, configured the way loadConfig configures it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerCallsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // start waits while another run holds the port, so parallel runs on one machine take turns
        // instead of failing.
        server = new BackendServer("stubs/backend/BackendData.json").start(18080);
        WCoreData.get().init(RuntimeEnvironment.getApplication());
        WCoreData.get().setString("client_id", RuntimeEnvironment.getApplication().getString(R.string.w_string_client_id));
        WCoreData.get().setString("umeng_oaid", "oaid-test");
        WCoreData.get().setString("umeng_id", "umid-test");
        // Emptied so that a test gets a server address only from configure.
        WCoreData.get().coreServerUrls.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void noServerConfiguredFailsBeforeAnyTraffic() {
        ApiResult<List<GCGameSKinOfGame>> result = GameSkinApi.getGameSkins();
        assertEquals(ErrorCode.NOT_CONFIG_CORE_SERVER.error.code, result.error.code);
        // Zero requests show that the error comes from the client before any call is made.
        assertEquals(0, server.requests.get());
    }

    private static void configure() throws Exception {
        // The path is relative to the working directory, so the test must run from the project
        // root.
        CoreDataHandler.applyLocalConfig(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/app-config.json")), "UTF-8")));
    }

    @Test
    public void tokenThenGamesFromTheStandIn() throws Exception {
        configure();
        ApiResult token = WCoreApi.refreshUserToken();
        assertNull(token.error);
        assertTrue(ApiClient.isLoggedIn());

        ApiResult<List<GCGameSKinOfGame>> games = GameSkinApi.getGameSkins();
        assertNull(games.error);
        List<String> names = new ArrayList<>();
        for (GCGameSKinOfGame game : games.data) {
            names.add(game.getName());
        }
        // The expected order is the order of the games in the data file, which the server returns
        // unchanged.
        assertEquals(List.of("王者荣耀", "和平精英", "英雄联盟手游"), names);
    }

    /** A token the server no longer knows: the call fails with 401 and a refresh in the background brings a new one. */
    @Test
    public void unauthorizedStartsATokenRefresh() throws Exception {
        configure();
        WCoreApi.refreshUserToken();
        // Replaces the token with one the server cannot verify, so the next call is answered with
        // 401.
        WCoreData.get().setString("user_token", "stale");
        ApiResult<List<GCGameSKinOfGame>> refused = GameSkinApi.getGameSkins();
        assertEquals(ErrorCode.UNAUTHORIZED.error.code, refused.error.code);
        // Waits up to 200 × 10 ms = 2 seconds for the background refresh to replace the stale
        // token.
        for (int i = 0; i < 200 && "stale".equals(WCoreData.get().getString("user_token")); i++) {
            Thread.sleep(10);
        }
        assertNull(GameSkinApi.getGameSkins().error);
    }

    /** A business code other than 0 and an illegal request (a client id the server doesn't know) reach the caller as errors. */
    @Test
    public void serverCodesReachTheCallersErrorBranch() throws Exception {
        configure();
        WCoreApi.refreshUserToken();
        ApiResult<Boolean> bound = ApiClient.getInstance().bindAlipay("auth-1", "2088000000000001", "t1");
        assertNull(bound.error);
        // The same user binding a second time gets the server's already-bound code instead of
        // success.
        ApiResult<Boolean> again = ApiClient.getInstance().bindAlipay("auth-1", "2088000000000001", "t1");
        assertTrue(again.error.code != 0);

        // A client id the server does not know makes the token request illegal.
        WCoreData.get().setString("client_id", "not-this-app-00000000000000");
        ApiResult illegal = WCoreApi.refreshUserToken();
        assertEquals(ErrorCode.ILLEGAL_REQUEST.error.code, illegal.error.code);
    }
}
