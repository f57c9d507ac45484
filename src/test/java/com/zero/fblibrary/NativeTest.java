/*
 * Checks the native adapter and its view holder under Robolectric. Each test stocks Inventory and
 * calls load, which builds a FanNative by arity: 4 arguments for one ad of an adt, or 7 for a
 * count and an adt. load registers the shared host, loads and idles the looper, so the recorded
 * events and natives are ready on return. The tests cover which SDK class each adt gets, the
 * filter on missing cover or icon, multi-ad loads with per-ad filtering, and the views the holder
 * builds.
 */
package com.zero.fblibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.Inventory;
import com.facebook.ads.Inventory.Creative;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdBase.Image;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.zero.common.view.TIconView;
import com.zero.fblibrary.excuter.FanNative;
import com.zero.fblibrary.excuter.holder.NativeAdViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeTest {
    private static final Image ICON = new Image(64, 64);
    /**
     * FULL has an icon and a 1200 × 628 cover, NO_COVER only an icon, and NO_ICON neither.
     */
    private static final Creative FULL = new Creative("Acme", "Body", "Social", "Sponsored", "Install", ICON,
            new Image(1200, 628));
    private static final Creative NO_COVER = new Creative("Shop", "Deals", "", "Sponsored", "Buy", ICON, null);
    private static final Creative NO_ICON = new Creative("Shop", "Deals", "", "Sponsored", "Buy", null, null);
    private Context context;
    private final Host host = new Host("native");

    @Before
    public void start() {
        context = Host.start(false);
    }

    /**
     * One extra value is the adt; two are the count and adt, followed by a null third argument.
     */
    private FanNative load(String placementId, Object... numAndAdt) throws Exception {
        FanNative nativeAd = numAndAdt.length == 1
                ? (FanNative) Host.create(Host.SOURCE.getNativeClass(), context, "psid", placementId, numAndAdt[0])
                : (FanNative) Host.create(Host.SOURCE.getNativeClass(), context, "psid", placementId, numAndAdt[0],
                numAndAdt[1], null);
        nativeAd.setAdListener(host);
        nativeAd.loadAd();
        // Idles so the posted load result is recorded before the caller asserts on it.
        Host.idle();
        return nativeAd;
    }

    @Test
    public void nativeAdLoadsRegistersClicksAndUnregisters() throws Exception {
        Inventory.ADS.put("pid", List.of(FULL));
        FanNative nativeAd = load("pid", 1);
        // adt 1 is expected to create a NativeAd.
        assertTrue(nativeAd.nativeAd instanceof NativeAd);
        assertEquals("Acme", host.natives.get(0).getTitle());
        // The cover's size is expected to be passed through into the info's image list.
        assertEquals(628, host.natives.get(0).getImageList().get(0).getHeight());
        FrameLayout container = new FrameLayout(context);
        TIconView iconFrame = new TIconView(context);
        // The icon sits inside a TIconView and the media directly in the container, where the
        // register call is expected to find each one.
        MediaView icon = new MediaView(context);
        MediaView media = new MediaView(context);
        iconFrame.addView(icon);
        container.addView(media);
        container.addView(iconFrame);
        nativeAd.registerViewForInteraction(container, List.of(), host.natives.get(0));
        // After register, a click is expected to raise impression and clicked; after unregister,
        // the second click adds nothing.
        container.performClick();
        nativeAd.unregisterView(host.natives.get(0));
        container.performClick();
        assertEquals(List.of("loaded 1", "impression", "clicked"), host.events);
        // Register is expected to mark each found view by content description.
        assertEquals("icon", icon.getContentDescription());
        assertEquals("media", media.getContentDescription());
        nativeAd.destroyAd();
        // destroyAd is expected to drop the SDK ad reference.
        assertNull(nativeAd.nativeAd);
    }

    @Test
    public void nativeBannerAdIsKeptWithoutAnImage() throws Exception {
        Inventory.ADS.put("pid", List.of(NO_COVER));
        FanNative nativeAd = load("pid", 4);
        // adt 4 is expected to create a NativeBannerAd, which is kept with an empty image list
        // though it has no cover.
        assertTrue(nativeAd.nativeAd instanceof NativeBannerAd);
        assertEquals(List.of("loaded 1"), host.events);
        assertEquals(List.of(), host.natives.get(0).getImageList());
    }

    @Test
    public void filterRejectsAndReleasesAdsWithoutImageOrIcon() throws Exception {
        Inventory.ADS.put("no-cover", List.of(NO_COVER));
        Inventory.ADS.put("no-icon", List.of(NO_ICON));
        // The SDK ad stays reachable after a rejection, so its invalidated flag can be checked.
        NativeAdBase noCover = load("no-cover", 1).nativeAd;
        NativeAdBase noIcon = load("no-icon", 4).nativeAd;
        // adt 1 without a cover and adt 4 without an icon are both rejected, each with its own
        // code, and nothing is reported loaded.
        assertEquals(List.of("failed 3: ad filter", "failed 2: ad filter"), host.events);
        assertTrue(noCover.isAdInvalidated());
        assertTrue(noIcon.isAdInvalidated());
    }

    @Test
    public void severalAdsLoadThroughTheManagerAndAreFilteredEach() throws Exception {
        Inventory.ADS.put("pid", List.of(FULL, NO_COVER, FULL, FULL));
        // Count 3 takes FULL, NO_COVER and FULL from the four ads; adt 3 needs a cover, so
        // NO_COVER is dropped and two are reported.
        FanNative several = load("pid", 3, 3);
        assertEquals(List.of("loaded 2"), host.events);
        // Each info carries the adt it was requested with.
        assertEquals(3, host.natives.get(1).getAdt());
        Inventory.ADS.put("rejected", List.of(FULL, NO_ICON));
        // Count 2 takes FULL and NO_ICON; NO_ICON is dropped, leaving "loaded 1".
        load("rejected", 2, 3);
        // Nothing is stocked under "unfilled", so this gives no fill.
        load("unfilled", 2, 3);
        assertEquals(List.of("loaded 2", "loaded 1", "failed 1001: No fill"), host.events);
        // A multi-ad load is expected to leave the single nativeAd field unset.
        assertNull(several.nativeAd);
    }

    @Test
    public void viewHolderBuildsTheAdViewsIntoItsLayout() throws Exception {
        Inventory.ADS.put("pid", List.of(FULL));
        load("pid", 1);
        // Cast to reach the holder's nativeAdLayout and mediaView fields.
        NativeAdViewHolder holder = (NativeAdViewHolder) Host.SOURCE.getNativeViewHolderClass().newInstance();
        View container = holder.getContainer(new FrameLayout(context));
        assertTrue(container instanceof NativeAdLayout);
        assertTrue(holder.createIconView(context) instanceof MediaView);
        assertTrue(holder.createMediaView(context, host.natives.get(0), null) instanceof MediaView);
        ViewGroup choices = (ViewGroup) holder.createChoicesView(context, host.natives.get(0));
        // The choices view is expected to wrap an AdOptionsView as its first child.
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        holder.addContentView(choices);
        // addContentView is expected to place the view as the container's first child.
        assertSame(choices, ((ViewGroup) container).getChildAt(0));
        holder.destroy();
        // destroy is expected to empty the layout and drop its view references.
        assertEquals(0, ((ViewGroup) container).getChildCount());
        assertNull(holder.nativeAdLayout);
        assertNull(holder.mediaView);
    }
}
