// Stand-in for the vivo ad SDK's native express view (the SDK is not served here): a green placeholder.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends LinearLayout {
    private UnifiedVivoNativeExpressAdListener listener;

    VivoNativeExpressView(Context context, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        StandInAd.fill(this, 0xFF2E7D32, "native", params, v -> {
            if (this.listener != null) {
                this.listener.onAdClick(this);
            }
        }, v -> {
            if (this.listener != null) {
                this.listener.onAdClose(this);
            }
        });
    }

    /** The placeholder plays no video, so the listener is never called. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    /** Releases the ad: its clicks reach no listener any more. */
    public void destroy() {
        listener = null;
    }
}
