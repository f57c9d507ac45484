/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.bean.TrackInfor;
import com.zero.common.interfacz.TAdListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Shared base of the format adapters: context, placement, ttl and the callbacks to the host.
 */
public abstract class BaseAd {
    public WeakReference<Context> mContext;
    public String mPlacementId;
    public TAdListener mListener;
    public int mTtl = 60 * 60 * 1000;
    private long loadedAt = -1;

    public BaseAd(Context context, String psid, String placementId, TrackInfor trackInfor) {
        mContext = new WeakReference<>(context);
        mPlacementId = placementId;
    }

    public void setAdListener(TAdListener listener) {
        mListener = listener;
    }

    public abstract void loadAd();

    public void destroyAd() {
    }

    public boolean supportTimer() {
        return false;
    }

    public int getTtl() {
        return mTtl;
    }

    /**
     * True once the ttl has passed since the ad loaded.
     */
    public boolean isExpired() {
        return loadedAt >= 0 && SystemClock.elapsedRealtime() - loadedAt > mTtl;
    }

    /**
     * Posts to the handler, or runs at once when there is none.
     */
    public void post(Handler handler, Runnable runnable) {
        if (handler == null) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public void adLoaded() {
        adLoaded(null);
    }

    public void adLoaded(List<TAdNativeInfo> natives) {
        loadedAt = SystemClock.elapsedRealtime();
        if (mListener != null) mListener.onAdLoaded(natives);
    }

    public void adFailedToLoad(TAdErrorCode errorCode) {
        if (mListener != null) mListener.onAdFailedToLoad(errorCode);
    }

    public void adClicked() {
        if (mListener != null) mListener.onAdClicked();
    }

    public void adImpression() {
        if (mListener != null) mListener.onAdShow();
    }

    public void adClosed() {
        if (mListener != null) mListener.onAdClosed();
    }

    public void adRewarded() {
        if (mListener != null) mListener.onRewarded();
    }
}
