/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.zero.common.bean.NativeVideoParam;
import com.zero.common.bean.TAdNativeInfo;

/**
 * Builds the views of a native ad for the host.
 */
public abstract class BaseNativeViewHolder {
    public abstract View getContainer(ViewGroup parent);

    public abstract View createIconView(Context context);

    public abstract void setIconDrawable(Drawable drawable);

    public abstract View createMediaView(Context context, TAdNativeInfo adNativeInfo, NativeVideoParam nativeVideoParam);

    public abstract View createChoicesView(Context context, TAdNativeInfo adNativeInfo);

    public abstract void addContentView(View cv);

    public void destroy() {
    }
}
