/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zero.common.bean.NativeAdWrapper;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Native format: load creates the ad, then starts its request; loaded ads pass filter first.
 */
public abstract class BaseNative extends BaseAd {
    public int mAdt;
    public int mAdNumber = 1;
    public int mAdSource;
    public int mPriority;
    public List<TAdNativeInfo> mNatives = new ArrayList<>();

    public BaseNative(Context context, String psid, String placementId, int adt, TrackInfor trackInfor) {
        super(context, psid, placementId, trackInfor);
        mAdt = adt;
    }

    public abstract void initNative();

    public abstract void onNativeAdStartLoad();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickableViews, TAdNativeInfo nativeInfo);

    public abstract void unregisterView(TAdNativeInfo info);

    @Override
    public void loadAd() {
        initNative();
        onNativeAdStartLoad();
    }

    public int getAdSource() {
        return mAdSource;
    }

    public int getPriority() {
        return mPriority;
    }

    public void logRequest() {
        AdLogUtil.Log().d("BaseNative", "request " + mAdNumber + " ads of " + mPlacementId);
    }

    /**
     * @return 0 to keep the ad; 1 when the info or its material is not valid, 2 when the icon is
     * not valid, 3 when the image is not valid and the ad is not a native banner ad (adt 4)
     */
    public int filter(TAdNativeInfo info) {
        NativeAdWrapper<?> wrapper = info == null ? null : info.getNativeAdWrapper();
        if (wrapper == null || !wrapper.isMaterielValid()) {
            return 1;
        }
        if (!wrapper.isIconValid()) {
            return 2;
        }
        if (mAdt != 4 && !wrapper.isImageValid()) {
            return 3;
        }
        return 0;
    }
}
