/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private final AdState state;

    public RewardedVideoAd(Context context, String placementId) {
        state = new AdState(placementId);
    }

    @Override
    public AdState state() {
        return state;
    }

    /**
     * Plays the loaded video to its end, then the user closes it; the ad is used up.
     */
    public void show() {
        // The real show() returns a boolean and reports these events as the video plays, while
        // here all three fire at once.
        if (isAdLoaded()) {
            RewardedVideoAdListener listener = (RewardedVideoAdListener) state.listener;
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
            state.invalidated = true;
        }
    }
}
