/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads up to its count of the placement's ads at once.
 */
public class NativeAdsManager {
    private final Context context;
    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        List<Inventory.Creative> served = Inventory.ADS.getOrDefault(placementId, Collections.emptyList());
        ads.clear();
        next = 0;
        for (Inventory.Creative creative : served.subList(0, Math.min(count, served.size()))) {
            NativeAd ad = new NativeAd(context, placementId);
            ad.state().creative = creative;
            ads.add(ad);
        }
        // Both callbacks fire inside loadAds, on the caller's thread, while the real SDK answers
        // later, after its network request.
        if (ads.isEmpty()) {
            listener.onAdError(AdError.NO_FILL);
        } else {
            listener.onAdsLoaded();
        }
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    public NativeAd nextNativeAd() {
        return ads.isEmpty() ? null : ads.get(next++ % ads.size());
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
