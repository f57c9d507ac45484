/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

/**
 * The load config of every ad type, and its own builder.
 */
public class LoadAdConfig {
    AdListener listener;
    String bid;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig withBid(String bid) {
        this.bid = bid;
        return this;
    }

    /**
     * The cache flag is ignored; the SDK uses it to choose what media to prefetch.
     */
    public LoadAdConfig withMediaCacheFlag(NativeAdBase.MediaCacheFlag flag) {
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }
}
