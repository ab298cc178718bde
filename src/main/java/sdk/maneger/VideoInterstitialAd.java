/*
 * Loads a video interstitial and shows it once its video is cached. show creates the ad with a
 * listener that clears mInterstitialVideoAd on close. It then attaches a media listener that shows
 * the ad on onVideoCached and clears the field on video error, and starts the video load. The
 * other static fields are not touched by show.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class VideoInterstitialAd extends Activity {
    private static final String TAG = "InterstialActivity";

    public static boolean isClick;
    public static UnifiedVivoInterstitialAd mVivoInterstitialAd;
    public static AdParams videoAdParams;
    public static AdParams imageAdParams;
    private static FrameLayout mFrameLayout;
    /**
     * Holds the ad from the latest show call, and is set to null when an ad closes or its video
     * fails.
     */
    private static UnifiedVivoInterstitialAd mInterstitialVideoAd;

    private static VivoNativeAd mVivoNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Not gated here; AdsManager.oppenADS_PLAQUE checks IsjsShowVideo before calling it.
     */
    public static void show() {
        String videoId = "YOUR_INTERSTITIAL_POSITION_ID";
        AdParams.Builder builder = new AdParams.Builder(videoId);
        mInterstitialVideoAd  = new UnifiedVivoInterstitialAd(UnityPlayerActivity.act, builder.build(), new UnifiedVivoInterstitialAdListener() {
            // Display waits for onVideoCached rather than this callback.
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                mInterstitialVideoAd = null;
            }

            // Failures are only logged, and nothing retries.
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                    Log.d( "2023--Interstia", "onAdFailed-----" + vivoAdError.toString());

            }
        });
        // An earlier ad's close or video error can clear the field, so the cached callback shows
        // this call's own ad.
        final UnifiedVivoInterstitialAd ad = mInterstitialVideoAd;
        mInterstitialVideoAd.setMediaListener(new MediaListener() {

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                mInterstitialVideoAd = null;
            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoCached() {

                ad.showVideoAd(UnityPlayerActivity.act);

            }
        });
        // The load starts only after the media listener is set, so the cached callback that
        // triggers display is in place beforehand.
        mInterstitialVideoAd.loadVideoAd();

    }



    public static void handlerBidding(int price) {
    }
}
