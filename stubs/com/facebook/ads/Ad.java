/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

/**
 * Any ad: built, loaded through a load config, then invalidated by a show or destroy.
 */
public interface Ad {
    AdState state();

    default LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * Loads here finish on the calling thread, with no network request; the SDK loads
     * asynchronously.
     */
    default void loadAd(LoadAdConfig config) {
        state().load(this, config);
    }

    default boolean isAdLoaded() {
        return state().creative != null && !state().invalidated;
    }

    default boolean isAdInvalidated() {
        return state().invalidated;
    }

    default void destroy() {
        state().invalidated = true;
    }
}
