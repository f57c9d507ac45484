/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.base;

import android.content.Context;

import com.zero.common.bean.TrackInfor;

/**
 * Interstitial format: load creates the ad, then starts its request.
 */
public abstract class BaseInterstitial extends BaseAd {
    public BaseInterstitial(Context context, String psid, String placementId, TrackInfor trackInfor) {
        super(context, psid, placementId, trackInfor);
    }

    public abstract void initInterstitial();

    public abstract void onInterstitialStartLoad();

    public abstract void onInterstitialShow();

    public abstract boolean isLoaded();

    @Override
    public void loadAd() {
        initInterstitial();
        onInterstitialStartLoad();
    }

    public void show() {
        onInterstitialShow();
    }
}
