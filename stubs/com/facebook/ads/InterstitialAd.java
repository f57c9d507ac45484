/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final AdState state;

    public InterstitialAd(Context context, String placementId) {
        state = new AdState(placementId);
    }

    @Override
    public AdState state() {
        return state;
    }

    /**
     * Displays the loaded ad, which the user then dismisses; the ad is used up.
     */
    public void show() {
        // Displayed, impression and dismissed fire at once and in one call; the SDK opens a
        // full-screen ad and the user dismisses it later.
        if (isAdLoaded()) {
            InterstitialAdListener listener = (InterstitialAdListener) state.listener;
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
            state.invalidated = true;
        }
    }
}
