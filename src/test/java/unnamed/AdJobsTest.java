/*
 * Runs the app's ad code through its own entry points (WadAdManager, AdClient, NativeAdHelper and
 * AppBaseActivity's interstitial) under a plain Application, so that the app's start-up code does
 * not run. setUp clears the two ad singletons, fakes a release-build phone through ShadowBuild,
 * enables every ad type in WCoreData with a daily cap of 10, and initialises WadAdManager. Each
 * test then loads an ad, advances the main looper with idle and checks the callbacks it recorded
 * in events. Full-screen ads open the SDK's portrait activity; video() builds it from the started
 * intent, so a test can finish it to trigger the close.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.common.data.AppData;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;
import com.renlevan.mfpfdd.spalsh.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ad jobs on the stand-in SDKs, through the app's own entry points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdJobsTest {
    /**
     * A plain resumed activity, used as the context and host for every load and show.
     */
    private Activity activity;
    /**
     * Callback names in the order they fired; a new list is made for each test because JUnit makes
     * a new instance each time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the ad singletons as a new process has them (statics outlive the tests that ran before)
        WadAdManager.instance = null;
        java.lang.reflect.Field client = AdClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
        // a phone that passes the app's emulator and root checks
        ShadowBuild.setFingerprint("google/oriole/oriole:14/UP1A.231005.007/10754064:user/release-keys");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setModel("Pixel 6");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("oriole");
        ShadowBuild.setProduct("oriole");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        WCoreData data = WCoreData.get();
        // WCoreData must be bound to the application before the settings below are written.
        data.init(activity.getApplication());
        data.setBoolean("enabled_ad", true);
        // Writes two keys per type, for example enabled_ad_splash and today_max_splash_times, with
        // each daily maximum set to 10.
        for (String type : new String[]{"rewarded_video", "splash", "native", "interstitial_full"}) {
            data.setBoolean("enabled_ad_" + type, true);
            data.setInt("today_max_" + type + "_times", 10);
        }
        data.setString("gromore_appid", "5001121");
        // the ad units of the config the server sends (AdUnitIdResolver reads them by type)
        data.setString("gromore_ad_unit_id_config", "{\"DEFAULT\": {\"INTERSTITIAL_FULL\": \"102345682\"}}");
        WadAdManager.getInstance().init(activity);
        // Runs the tasks that init posted and that are due now, without moving the clock.
        idle(0);
    }

    private static void idle(int seconds) {
        // idleFor advances the main looper's clock by the given seconds and runs every task due by
        // then; 0 runs only what is due at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The SDK's video activity that a show asked for, opened. */
    private static Activity video() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Checks that the last show asked for the SDK's portrait activity, then builds and resumes
        // it from that intent.
        assertEquals(Stub_Standard_Portrait_Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class, intent).setup().get();
    }

    @Test
    public void rewardedVideoShowsAndItsRewardReachesTheListener() {
        RewardedVideoAd ad = WadAdManager.getInstance().loadRewardedVideoAd(activity, "102345678", new RewardedVideoListener() {
            @Override
            public void onCache(AdInfo adInfo) {
                events.add("cache");
            }

            @Override
            public void onShow(AdInfo adInfo) {
                events.add("show");
            }

            @Override
            public void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
                events.add("reward");
            }

            @Override
            public void onClose(AdInfo adInfo) {
                events.add("close");
            }
        });
        // Lets the load finish, so the ad reports ready before it is shown.
        idle(0);
        assertTrue(ad.isReady());
        ad.show(activity);
        Activity video = video();
        // Timed callbacks of the video that fall within six seconds run before it is closed.
        idle(6);
        video.finish();
        idle(0);
        // the SDK reports the cache on both of its cached callbacks
        assertEquals("cache", events.get(0));
        // Only the part after the last cache event is compared. For example, cache, cache, show,
        // reward, close leaves show, reward, close.
        assertEquals(Arrays.asList("show", "reward", "close"), events.subList(events.lastIndexOf("cache") + 1, events.size()));
    }

    @Test
    public void splashShowsInItsContainerAndItsCloseReachesTheListener() {
        // Built but not set up: the splash is only the owner passed to the load, not a shown
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        FrameLayout container = new FrameLayout(activity);
        AdViewShowable ad = WadAdManager.getInstance().loadSplash(splash, "887654321", 1080, 1920, new SafeRuntimeChecker() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                events.add("loaded");
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                events.add("shown");
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                events.add("closed");
            }
        });
        idle(0);
        ad.show(container);
        // show adds exactly one view, the splash ad, to the container.
        assertEquals(1, container.getChildCount());
        // The close event has to arrive within these six seconds for the list to match.
        idle(6);
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void interstitialShowsOnTheNextPageAndItsCloseStartsTheCoolDown() {
        AppBaseActivity page = Robolectric.buildActivity(AppBaseActivity.class).setup().get();
        // The first call, keyed by a class, only loads the ad, which is meant for the next page.
        // The second call finds it ready and opens the video.
        page.showInterstitialAd(String.class);
        idle(0);
        page.showInterstitialAd(String.class);
        Activity video = video();
        // The show time of the interstitial is stored as soon as it shows.
        assertTrue(AppData.get().getLatestShowAd(AdType.INTERSTITIAL_FULL) > 0);
        video.finish();
        idle(0);
        // After the close, a cool-down is counting down, so the remaining seconds are positive.
        assertTrue(WCoreData.get().getRemainingAdIntervalSeconds(AdType.INTERSTITIAL_FULL) > 0);
        // cool-down: no new ad is loaded or shown until it has passed
        page.showInterstitialAd(Integer.class);
        idle(0);
        // During the cool-down, the call for another page leaves the interstitial not ready.
        assertFalse(page.interstitialAd.isReady());
    }

    @Test
    public void fullScreenVideoShowsAndCloses() {
        DefaultTask task = new DefaultTask();
        task.context = activity;
        task.adUnitId = "102345679";
        task.listener = new AdListener2() {
            @Override
            public void onShow(AdInfo adInfo) {
                events.add("show");
            }

            @Override
            public void onClose(AdInfo adInfo) {
                events.add("close");
            }
        };
        // Goes straight to AdClient with a hand-filled DefaultTask, bypassing WadAdManager's
        // checks.
        FullScreenAd ad = AdClient.getInstance().loadFullScreenVideoAd(task);
        idle(0);
        ad.show(activity);
        video().finish();
        idle(0);
        assertEquals(Arrays.asList("show", "close"), events);
    }

    @Test
    public void nativeAdRendersIntoItsContainer() throws Exception {
        WCoreData.get().running = true;
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        NativeAdHelper.showNativeAd(activity, container, "102345680");
        // NativeAdHelper adds its NativeAdView to the container at once; the ad itself appears in
        // adRoot only later.
        NativeAdView view = (NativeAdView) container.getChildAt(0);
        idle(0);
        // The real 300 ms sleep, between two idles, gives time to work that Robolectric's looper
        // clock does not drive; idle(1) then runs what it posted.
        Thread.sleep(300);
        idle(1);
        assertEquals(1, view.adRoot.getChildCount());
    }

    @Test
    public void bannerShows() {
        BannerAdParams params = new BannerAdParams();
        params.context = activity;
        params.adUnitId = "102345681";
        BannerAd ad = AdClient.getInstance().loadBannerAd(params);
        idle(0);
        assertTrue(ad.isReady());
        assertNotNull(ad.getBannerView());
    }

    @Test
    public void dailyLimitAndDisabledTypeRefuseTheRewardedVideo() {
        List<Integer> codes = new ArrayList<>();
        RewardedVideoListener listener = new RewardedVideoListener() {
            @Override
            public void onError(int code) {
                codes.add(code);
            }
        };
        WCoreData data = WCoreData.get();
        // The day's count key is the prefix, then today's date, then the type. A count of 11
        // exceeds the cap of 10 set in setUp, so the load is refused with
        // AD_ERROR_USER_DISABLED_AD_TODAY and returns null.
        data.setInt("ad_count_today_server_type" + DateUtil.getToday() + "REWARDED_VIDEO", 11);
        assertNull(WadAdManager.getInstance().loadRewardedVideoAd(activity, "102345678", listener));
        // The count is reset so that the second refusal comes only from the disabled type, with
        // AD_ERROR_NOT_ENABLED.
        data.setInt("ad_count_today_server_type" + DateUtil.getToday() + "REWARDED_VIDEO", 0);
        data.setBoolean("enabled_ad_rewarded_video", false);
        assertNull(WadAdManager.getInstance().loadRewardedVideoAd(activity, "102345678", listener));
        // The codes must arrive in this order, one per refused load.
        assertEquals(Arrays.asList(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.code, ErrorCode.AD_ERROR_NOT_ENABLED.code), codes);
    }
}
