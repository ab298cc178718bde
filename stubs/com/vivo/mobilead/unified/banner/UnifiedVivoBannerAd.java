// Stand-in for the vivo ad SDK's banner ad (the SDK is not served here): a blue placeholder.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private LinearLayout view;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Unlike the SDK, nothing is fetched over the network; loading fails only on an empty position
     * id.
     */
    public void loadAd() {
        StandInAd.load(params, () -> {
            if (destroyed) {
                return;
            }
            view = new LinearLayout(activity);
            StandInAd.fill(view, 0xFF1565C0, "banner", params, v -> listener.onAdClick(), v -> {
                StandInAd.remove(view);
                listener.onAdClose();
            });
            listener.onAdReady(view);
            listener.onAdShow();
        }, error -> {
            if (!destroyed) {
                listener.onAdFailed(error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        StandInAd.remove(view);
    }
}
