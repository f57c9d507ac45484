/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.base;

import android.content.Context;

import com.zero.common.bean.TrackInfor;

/**
 * Rewarded-video format: load creates the ad, then starts its request.
 */
public abstract class BaseRewarded extends BaseAd {
    public BaseRewarded(Context context, String psid, String placementId, TrackInfor trackInfor) {
        super(context, psid, placementId, trackInfor);
    }

    public abstract void initRewardedVideo();

    public abstract void onRewardedVideoStartLoad();

    public abstract void onRewardedVideoShow();

    @Override
    public void loadAd() {
        initRewardedVideo();
        onRewardedVideoStartLoad();
    }

    public void show() {
        onRewardedVideoShow();
    }
}
