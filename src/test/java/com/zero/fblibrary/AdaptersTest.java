/*
 * Checks the ad-network adapters for banner, interstitial and rewarded formats, plus the device
 * settings, under Robolectric. Each test first calls Host.start, which empties Inventory and the
 * test-device set and inits the shared source. It then stocks Inventory under a placement id or
 * bid payload and builds adapters by reflection from the classes Host.SOURCE hands out. Finally it
 * checks the callbacks that the per-test Host records, in order. Host.idle runs what the adapters
 * posted to the main looper, so it must come before events are read for formats that post their
 * callbacks.
 */
package com.zero.fblibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.Inventory;
import com.facebook.ads.Inventory.Creative;
import com.zero.common.base.BaseAd;
import com.zero.common.bean.AdSourceConfig;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.utils.PackageUtil;
import com.zero.fblibrary.excuter.FanBanner;
import com.zero.fblibrary.excuter.FanInterstitial;
import com.zero.fblibrary.excuter.FanNative;
import com.zero.fblibrary.excuter.FanRewardedVideo;
import com.zero.fblibrary.excuter.util.PltatformUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * No icon or cover image; none of the formats tested here look at images.
     */
    private static final Creative AD = new Creative("Acme", "Body", "Social", "Sponsored", "Install", null, null);
    /**
     * The event Host records when Inventory has nothing for the requested key: "failed " plus the
     * error code's text, which carries AdError.NO_FILL's 1001 and "No fill".
     */
    private static final String NO_FILL = "failed 1001: No fill";
    private Context context;
    /**
     * JUnit makes a fresh test instance per method, so events always start empty.
     */
    private final Host host = new Host("test");

    @Before
    public void start() {
        // false: the config does not ask for this device to be a test device.
        context = Host.start(false);
    }

    /**
     * Registers the shared host on every adapter so all callbacks land in one ordered list; the
     * unchecked cast takes its type from the assignment, so a wrong target type fails there with
     * ClassCastException.
     */
    private <T extends BaseAd> T create(Class<? extends BaseAd> type, Object... args) throws Exception {
        @SuppressWarnings("unchecked") T ad = (T) Host.create(type, args);
        ad.setAdListener(host);
        return ad;
    }

    @Test
    public void initStartsTheSdkAndHandsOverTheHandler() throws Exception {
        // Stores the hash under the preference key AdSettings.isTestMode reads; until the hash is
        // added as a test device, test mode stays off.
        context.getSharedPreferences("FBAdPrefs", 0).edit().putString("deviceIdHash", "hash").commit();
        assertFalse(PltatformUtil.isTestMode(context));
        Host.start(true);
        assertTrue(Host.SOURCE.checkExist());
        assertEquals(3, Host.SOURCE.getAdSource());
        assertNull(Host.SOURCE.getSplashClass());
        assertNull(Host.SOURCE.getEntiretyClass());
        // The very same Handler object, not a copy, is expected to reach PltatformUtil.
        assertSame(AdSourceConfig.handler, PltatformUtil.handler);
        assertTrue(PltatformUtil.isTestMode(context));
        // The SDK's init log may arrive later on another thread, so this polls up to 100 times 20
        // ms, about 2 s, before reading it.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("AudienceNetworkAds").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("SDK initialized", ShadowLog.getLogsForTag("AudienceNetworkAds").get(0).msg);
    }

    @Test
    public void bannerLoadsWithAndWithoutBidClicksAndDestroys() throws Exception {
        Inventory.ADS.put("banner", List.of(AD));
        // Arguments: context, "psid", placement id and size code 0, which the size test maps to
        // BANNER_HEIGHT_50.
        FanBanner banner = create(Host.SOURCE.getBannerClass(), context, "psid", "banner", 0);
        View view = banner.getBanner();
        // Hidden first so the check below proves show made the view visible.
        view.setVisibility(View.GONE);
        banner.loadAd();
        // Without this the posted load callback would not have run and "loaded" would be missing.
        Host.idle();
        banner.show(null);
        // Expected to surface as "clicked" because the banner is loaded by now.
        view.performClick();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertFalse(banner.isExpired());
        // With a bid, AdState.load looks Inventory up by the bid payload instead of the placement
        // id; "unserved-bid" has no entry, so this load ends in no fill.
        banner.setBidInfo("unserved-bid");
        banner.loadAd();
        Host.idle();
        // Exact order: show adds no event of its own for a banner.
        assertEquals(List.of("loaded", "clicked", NO_FILL), host.events);
        banner.destroyAd();
        // destroyAd is expected to drop the AdView reference, not just destroy it.
        assertNull(banner.adView);
    }

    @Test
    public void bannerSizeCodesMapToAdSizes() throws Exception {
        List<AdSize> sizes = new ArrayList<>();
        // Codes 0 to 3 are expected to give 50, 90, 250 and 90 again; code 3 shares
        // BANNER_HEIGHT_90 with code 1.
        for (int code = 0; code < 4; code++) {
            FanBanner banner = create(Host.SOURCE.getBannerClass(), context, "psid", "banner", code);
            // adSize is read only after getBanner, which is what is expected to set it.
            banner.getBanner();
            sizes.add(banner.adSize);
        }
        assertEquals(List.of(AdSize.BANNER_HEIGHT_50, AdSize.BANNER_HEIGHT_90, AdSize.RECTANGLE_HEIGHT_250,
                AdSize.BANNER_HEIGHT_90), sizes);
    }

    @Test
    public void interstitialLoadsOnceShowsAndExpires() throws Exception {
        // Only the bid payload is stocked and the placement "unserved" is empty, so a successful
        // load proves the bid was used.
        Inventory.ADS.put("winning-bid", List.of(AD));
        FanInterstitial interstitial = create(Host.SOURCE.getInterClass(), context, "psid", "unserved");
        interstitial.setBidInfo("winning-bid");
        interstitial.loadAd();
        Host.idle();
        assertTrue(interstitial.isLoaded());
        // A start-load call while already loaded is expected to add no event.
        interstitial.onInterstitialStartLoad();
        Host.idle();
        interstitial.show();
        // Show adds only "closed"; no "impression" is expected from the interstitial.
        assertEquals(List.of("loaded", "closed"), host.events);
        assertFalse(interstitial.isLoaded());
        // A shown interstitial counts as used up: unloaded and expired at once.
        assertTrue(interstitial.isExpired());
        interstitial.destroyAd();
        interstitial.show();
        interstitial.onInterstitialStartLoad();
        Host.idle();
        // After destroy, neither show nor start-load may raise further callbacks.
        assertEquals(2, host.events.size());
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void rewardedVideoRewardsOnCompletionAndReportsErrors() throws Exception {
        Inventory.ADS.put("rewarded", List.of(AD));
        FanRewardedVideo rewarded = create(Host.SOURCE.getRewardedClass(), context, "psid", "rewarded", null);
        // No Host.idle anywhere in this test: all expected rewarded callbacks reach the host
        // without running the main looper.
        rewarded.loadAd();
        rewarded.onRewardedVideoStartLoad();
        // Expected to give impression, rewarded and closed, in that order.
        rewarded.show();
        rewarded.setBidInfo("unserved-bid");
        // The unstocked bid payload replaces the stocked placement id, so this load fails with no
        // fill.
        rewarded.loadAd();
        rewarded.destroyAd();
        rewarded.show();
        rewarded.onRewardedVideoStartLoad();
        assertEquals(List.of("loaded", "impression", "rewarded", "closed", NO_FILL), host.events);
    }

    @Test
    public void withoutTheFacebookAppEveryLoadFailsWithNoFbAndRequestsNothing() throws Exception {
        Inventory.ADS.put("pid", List.of(AD));
        // Removes the Facebook app that Host.start installed.
        shadowOf(context.getPackageManager()).deletePackage(PackageUtil.FB_PACKAGE);
        FanBanner banner = create(Host.SOURCE.getBannerClass(), context, "psid", "pid", 0);
        banner.getBanner();
        FanInterstitial interstitial = create(Host.SOURCE.getInterClass(), context, "psid", "pid");
        FanRewardedVideo rewarded = create(Host.SOURCE.getRewardedClass(), context, "psid", "pid", null);
        // Native adt 1, the same as NativeTest's single NativeAd case.
        FanNative nativeAd = create(Host.SOURCE.getNativeClass(), context, "psid", "pid", 1);
        for (BaseAd ad : List.of(banner, interstitial, rewarded, nativeAd)) {
            ad.loadAd();
        }
        Host.idle();
        String noFb = "failed " + TAdErrorCode.NO_FB;
        // One failure per format, in load order, and no "loaded".
        assertEquals(List.of(noFb, noFb, noFb, noFb), host.events);
        // The checks below show no request went out: the banner's AdView stays unloaded and the
        // other SDK objects are never created.
        assertFalse(banner.adView.isAdLoaded());
        assertNull(interstitial.interstitialAd);
        assertNull(rewarded.rewardedVideoAd);
        assertNull(nativeAd.nativeAd);
    }

    @Test
    public void expiresOnceTheTtlHasPassedSinceTheLoad() throws Exception {
        Inventory.ADS.put("banner", List.of(AD));
        FanBanner banner = create(Host.SOURCE.getBannerClass(), context, "psid", "banner", 0);
        banner.getBanner();
        // Time before any load does not count: even 2 × ttl later the unloaded banner is not
        // expired.
        ShadowSystemClock.advanceBy(Duration.ofMillis(banner.getTtl() * 2L));
        assertFalse(banner.isExpired());
        banner.loadAd();
        Host.idle();
        ShadowSystemClock.advanceBy(Duration.ofMillis(banner.getTtl()));
        // Exactly ttl ms after the load is still fresh; one millisecond more expires it, so the
        // age must exceed the ttl.
        assertFalse(banner.isExpired());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(banner.isExpired());
    }

    @Test
    public void testDeviceSettings() {
        // No hash is stored yet, so this adds nothing that could match and test mode stays off.
        PltatformUtil.addTestDevice(context);
        assertFalse(PltatformUtil.isTestMode(context));
        context.getSharedPreferences("FBAdPrefs", 0).edit().putString("deviceIdHash", "hash").commit();
        PltatformUtil.addTestDevice(context);
        assertTrue(PltatformUtil.isTestMode(context));
        // Clearing removes the added hash as well.
        PltatformUtil.clearTestDevices();
        assertFalse(PltatformUtil.isTestMode(context));
        // Test mode only needs the stored hash to be somewhere in the list.
        PltatformUtil.addTestDevices(List.of("other", "hash"));
        assertTrue(PltatformUtil.isTestMode(context));
        PltatformUtil.setDebugBuild(true);
        assertEquals("debug build: true", ShadowLog.getLogsForTag("AdSettings").get(0).msg);
    }
}
