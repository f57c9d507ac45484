/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.bean;

import com.zero.common.base.BaseNative;

/**
 * Holds an ad network's native ad and answers the host's questions about it.
 */
public abstract class NativeAdWrapper<T> {
    private final T nativeAd;

    public NativeAdWrapper(T nativeAd, BaseNative baseNative) {
        this.nativeAd = nativeAd;
    }

    public T getNativeAd() {
        return nativeAd;
    }

    public abstract boolean isExpired();

    public abstract boolean isMaterielValid();

    public abstract boolean isIconValid();

    public abstract boolean isImageValid();

    public abstract void destroy();
}
