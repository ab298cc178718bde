// Stand-in for the vivo ad SDK's native express ad (the SDK is not served here).
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Unlike the SDK, no ad is fetched; the view is built locally.
     */
    public void loadAd() {
        StandInAd.load(params, () -> listener.onAdReady(new VivoNativeExpressView(activity, params, listener)),
                listener::onAdFailed);
    }
}
