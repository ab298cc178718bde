// Stand-in for the vivo ad SDK's interstitial ad (the SDK is not served here): a purple
// placeholder over the activity, whose video is cached as soon as it loads.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        StandInAd.load(params, () -> {
            listener.onAdReady();
            if (mediaListener != null) {
                mediaListener.onVideoCached();
            }
        }, listener::onAdFailed);
    }

    public void showVideoAd(Activity activity) {
        StandInAd.showOver(activity, 0xFF6A1B9A, "interstitial", params, listener::onAdClick, listener::onAdClose);
        listener.onAdShow();
    }
}
