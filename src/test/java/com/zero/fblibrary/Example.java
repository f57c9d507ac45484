/*
 * Plays the host's side end to end, printing every callback and, through ShadowLog, every SDK log
 * line to stdout. It stores a device hash and stocks Inventory, then starts the source as a test
 * device. It then runs each format once: a banner, an interstitial, a rewarded ad served by bid
 * payload, and native ads of adt 1 and 4 built into views from the view holder. Next come one
 * multi-ad native load that Inventory serves and one it cannot fill, and last the test-device
 * switches. Host.idle follows each load whose callbacks are posted, before their results are used.
 */
package com.zero.fblibrary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Inventory;
import com.facebook.ads.Inventory.Creative;
import com.facebook.ads.NativeAdBase.Image;
import com.zero.common.base.BaseBanner;
import com.zero.common.base.BaseInterstitial;
import com.zero.common.base.BaseNative;
import com.zero.common.base.BaseNativeViewHolder;
import com.zero.common.base.BaseRewarded;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.view.TIconView;
import com.zero.fblibrary.excuter.FanRewardedVideo;
import com.zero.fblibrary.excuter.util.PltatformUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The host's part: starts the ad source, then loads and shows each format once and prints every
 * callback. Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // Sends Log output, including the SDK's init and debug lines, to the console next to the
        // callbacks.
        ShadowLog.stream = System.out;
        // Stored before Host.start(true) so that there is a hash for the test-device setting to
        // match.
        RuntimeEnvironment.getApplication().getSharedPreferences("FBAdPrefs", 0).edit()
                .putString("deviceIdHash", "example-device-hash").commit();
        Context context = Host.start(true);
        Creative app = new Creative("Acme Games", "Build your own city", "2M players", "Sponsored", "Install now",
                new Image(128, 128), new Image(1200, 628));
        Creative noCover = new Creative("Acme Shop", "Deals every day", "", "Sponsored", "Shop now",
                new Image(96, 96), null);
        Inventory.ADS.put("banner-pid", List.of(app));
        Inventory.ADS.put("interstitial-pid", List.of(app));
        Inventory.ADS.put("rewarded-bid-payload", List.of(app));
        Inventory.ADS.put("native-pid", List.of(app));
        // noCover has an icon but no cover; NativeTest shows such an ad kept for adt 4 and
        // rejected for adt 1 or 3.
        Inventory.ADS.put("native-banner-pid", List.of(noCover));
        Inventory.ADS.put("several-pid", List.of(app, noCover, app));
        System.out.println("ad source " + Host.SOURCE.getAdSource() + ", splash " + Host.SOURCE.getSplashClass()
                + ", entirety " + Host.SOURCE.getEntiretyClass());

        Host host = new Host("banner");
        // Size code 0, which AdaptersTest maps to BANNER_HEIGHT_50.
        BaseBanner<?> banner = Host.create(Host.SOURCE.getBannerClass(), context, "psid", "banner-pid", 0);
        banner.setAdListener(host);
        View bannerView = (View) banner.getBanner();
        banner.loadAd();
        Host.idle();
        // Null is passed where show takes an argument; AdaptersTest does the same.
        banner.show(null);
        bannerView.performClick();
        banner.destroyAd();

        BaseInterstitial interstitial = Host.create(Host.SOURCE.getInterClass(), context, "psid", "interstitial-pid");
        interstitial.setAdListener(new Host("interstitial"));
        interstitial.loadAd();
        Host.idle();
        interstitial.show();
        interstitial.destroyAd();

        // "rewarded-pid" has no Inventory entry; the ad comes only through the bid payload set
        // below.
        BaseRewarded rewarded = Host.create(Host.SOURCE.getRewardedClass(), context, "psid", "rewarded-pid", null);
        rewarded.setAdListener(new Host("rewarded"));
        ((FanRewardedVideo) rewarded).setBidInfo("rewarded-bid-payload");
        rewarded.loadAd();
        // Shown straight after load with no idle, as in AdaptersTest where rewarded callbacks
        // arrive without the looper.
        rewarded.show();
        rewarded.destroyAd();

        // Placement and adt pairs: 1 loads a NativeAd with a cover, 4 a NativeBannerAd that needs
        // no cover.
        for (Object[] ad : new Object[][]{{"native-pid", 1}, {"native-banner-pid", 4}}) {
            host = new Host("native adt " + ad[1]);
            BaseNative nativeAd = Host.create(Host.SOURCE.getNativeClass(), context, "psid", ad[0], ad[1]);
            nativeAd.setAdListener(host);
            nativeAd.loadAd();
            Host.idle();
            // Set by Host.onAdLoaded; index 0 is the first ad served, and a failed load would
            // leave it unset here.
            TAdNativeInfo info = host.natives.get(0);
            BaseNativeViewHolder holder = Host.SOURCE.getNativeViewHolderClass().newInstance();
            // The holder's container, a NativeAdLayout per NativeTest, into which addContentView
            // later places content.
            ViewGroup container = (ViewGroup) holder.getContainer(new FrameLayout(context));
            // The icon view goes inside a TIconView, as in NativeTest's register test.
            TIconView iconFrame = new TIconView(context);
            iconFrame.addView(holder.createIconView(context));
            LinearLayout content = new LinearLayout(context);
            content.addView(iconFrame);
            content.addView(holder.createMediaView(context, info, null));
            content.addView(holder.createChoicesView(context, info));
            holder.addContentView(content);
            // An empty list of clickable views.
            nativeAd.registerViewForInteraction(container, List.of(), info);
            container.performClick();
            // Teardown order: unregister the views, destroy the holder's views, then the ad.
            nativeAd.unregisterView(info);
            holder.destroy();
            nativeAd.destroyAd();
        }

        // Seven arguments: count 3 and adt 3, then null. Of app, noCover and app, noCover lacks a
        // cover, so by NativeTest's rules two ads are reported.
        BaseNative several = Host.create(Host.SOURCE.getNativeClass(), context, "psid", "several-pid", 3, 3, null);
        several.setAdListener(new Host("several natives"));
        several.loadAd();
        // Nothing is stocked under "unfilled-pid", so this one fails with no fill.
        BaseNative unfilled = Host.create(Host.SOURCE.getNativeClass(), context, "psid", "unfilled-pid", 3, 3, null);
        unfilled.setAdListener(new Host("unfilled natives"));
        unfilled.loadAd();
        // One idle runs the posted results of both multi-ad loads.
        Host.idle();

        // The sequence is on, then off after the clear, then on again once the stored hash is
        // added back.
        System.out.println("test mode " + PltatformUtil.isTestMode(context));
        PltatformUtil.setDebugBuild(true);
        PltatformUtil.clearTestDevices();
        System.out.println("test mode after clear " + PltatformUtil.isTestMode(context));
        PltatformUtil.addTestDevices(List.of("example-device-hash"));
        System.out.println("test mode after add " + PltatformUtil.isTestMode(context));
    }
}
