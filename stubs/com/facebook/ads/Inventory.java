/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ads that the stand-in serves, filled by the caller before a load.
 */
public final class Inventory {
    /**
     * From a placement id or a bid payload to the ads it serves, in order.
     */
    public static final Map<String, List<Creative>> ADS = new HashMap<>();

    /**
     * One ad; icon and cover are null when the ad has none.
     */
    public record Creative(String advertiserName, String body, String socialContext, String sponsoredText,
                           String callToAction, NativeAdBase.Image icon, NativeAdBase.Image cover) {
    }
}
