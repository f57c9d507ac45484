/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

public enum AdSize {
    /**
     * Only three sizes, with no width or height, unlike the SDK's AdSize class.
     */
    BANNER_HEIGHT_50, BANNER_HEIGHT_90, RECTANGLE_HEIGHT_250
}
