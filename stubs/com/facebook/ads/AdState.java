/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import java.util.List;
import java.util.UUID;

/**
 * The load state that every ad type keeps.
 */
public final class AdState {
    final String id = UUID.randomUUID().toString();
    final String placementId;
    AdListener listener;
    Inventory.Creative creative;
    boolean invalidated;

    AdState(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Serves the bid payload's first ad when a bid is given (the auction's winner), else the
     * placement's.
     */
    void load(Ad ad, LoadAdConfig config) {
        // The listener must come from the config, or the callback below throws
        // NullPointerException.
        listener = config.listener;
        invalidated = false;
        List<Inventory.Creative> ads = Inventory.ADS.get(config.bid != null ? config.bid : placementId);
        creative = ads == null || ads.isEmpty() ? null : ads.get(0);
        // The callback fires at once, inside loadAd, not later as in the SDK.
        if (creative == null) {
            listener.onError(ad, AdError.NO_FILL);
        } else {
            listener.onAdLoaded(ad);
        }
    }
}
