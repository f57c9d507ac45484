/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.base;

import android.content.Context;

import com.zero.common.bean.TrackInfor;
import com.zero.ta.common.gif.ICustomGifView;

/**
 * Banner format: the host takes the view from getBanner, then loads, shows and destroys it.
 */
public abstract class BaseBanner<T> extends BaseAd {
    public BaseBanner(Context context, String psid, String placementId, TrackInfor trackInfor) {
        super(context, psid, placementId, trackInfor);
    }

    public abstract T getBanner();

    public abstract void onBannerLoad();

    public abstract void onBannerShow(ICustomGifView customGifView);

    public abstract void onBannerDestroy();

    @Override
    public void loadAd() {
        onBannerLoad();
    }

    public void show(ICustomGifView customGifView) {
        onBannerShow(customGifView);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        onBannerDestroy();
    }
}
