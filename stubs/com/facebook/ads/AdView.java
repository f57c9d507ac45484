/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A banner: a click on it, once loaded, reaches the listener.
 */
public class AdView extends RelativeLayout implements Ad {
    private final AdState state;

    /**
     * The size argument is ignored; the SDK's banner uses it to size itself.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        state = new AdState(placementId);
        setOnClickListener(v -> {
            if (isAdLoaded()) {
                state.listener.onAdClicked(this);
            }
        });
    }

    @Override
    public AdState state() {
        return state;
    }
}
