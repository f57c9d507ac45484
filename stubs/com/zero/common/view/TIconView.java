/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The host's frame for a native ad's icon.
 */
public class TIconView extends FrameLayout {
    public TIconView(Context context) {
        super(context);
    }
}
