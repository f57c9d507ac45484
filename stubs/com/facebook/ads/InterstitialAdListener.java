/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
