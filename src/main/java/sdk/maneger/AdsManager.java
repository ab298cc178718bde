/*
 * Turns numbered ad requests into banner, native, interstitial, rewarded-video or store-page
 * actions. sendAds records the request in AdsType and AdsIndex and sends a message whose what
 * field is an ADS_TYPE ordinal. JniAdsHandler maps that ordinal back to a constant and calls the
 * matching oppen method, which hands off to BannerAdActivity, NativeAdAlertConfirm, VideoActivity
 * or VideoInterstitialAd. adsInit must run first: it sets context and handler, derives
 * IsjsShowVideo from UnityPlayerActivity.GetTime and starts a timed banner/native rotation. Static
 * flags shared by all calls gate what is shown and pick which kind comes next.
 */
package sdk.maneger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.lang.ref.WeakReference;

public class AdsManager {
    /**
     * Constant order is part of the contract: sendAds and handleMessage both convert an int by
     * position in values(), so 2 means ADS_PLAQUE and 4 means ADS_FIVESTAR, and reordering or
     * inserting constants changes what every caller's number does.
     */
    public enum ADS_TYPE {
        ADS_OPEN_BANNER,
        ADS_CLOSE_BANNER,
        ADS_PLAQUE,
        ADS_VIDEO,
        ADS_FIVESTAR,
        ADS_NATIVE,
        ADS_CLOSE_NATIVE,
    }

    public static ADS_TYPE AdsType = ADS_TYPE.ADS_OPEN_BANNER;
    public static int AdsIndex = -1;
    public static int showVedio = 1;
    public static boolean isShowBanner = true;
    public static boolean timebanner = true;
    public static boolean newchap = true;
    public static boolean isShowVideo = true;
    public static int timeID = 70000;
    /**
     * Alternation flag for the non-interstitial plaque turns, kept apart from IsshowIcon so the
     * plaque path and the timed rotation each keep their own order.
     */
    public static boolean showicon = false;
    /**
     * Counts oppenADS_PLAQUE calls and starts at 0, so the first call gets count 1.
     */
    public static int isshowIns = 0;
    public static boolean isShowad = true;
    public static boolean IsShowReaVideo = false;
    /**
     * Master switch for the plaque path and the timed rotation; adsInit sets it from the current
     * time string, and oppenADS_VIDEO ignores it.
     */
    public static boolean IsjsShowVideo = true;
    /**
     * Alternation flag for the timed rotation; starting true makes the first rotation show a
     * banner.
     */
    public static boolean IsshowIcon = true;
    public static boolean qpgg = false;

    public static Handler handler;
    public static Context context;
    public static final int MSG_TYPE_ADS = 0x0;

    public static void adsInit() {
        context = UnityPlayerActivity.act;
        // JniAdsHandler calls Handler's no-argument constructor, so messages are handled on the
        // looper of the thread that called adsInit.
        handler = new JniAdsHandler(UnityPlayerActivity.act);

        // Ads stay off on these dates
        if (UnityPlayerActivity.GetTime().equals("2025-05-15")) {
            IsjsShowVideo = false;
        } else if (UnityPlayerActivity.GetTime().equals("2025-05-14")) {
            IsjsShowVideo = false;
        } else if (UnityPlayerActivity.GetTime().equals("2025-05-01")) {
            IsjsShowVideo = false;
        } else if (UnityPlayerActivity.GetTime().equals("2025-05-14")) {
            IsjsShowVideo = false;
        } else if (UnityPlayerActivity.GetTime().equals("2023-12-28")) {
            IsjsShowVideo = false;

        } else if (UnityPlayerActivity.GetTime().equals("2023-12-29")) {
            IsjsShowVideo = false;

        } else {
            IsjsShowVideo = true;
        }
        // The first rotation runs on the main thread 80 s after init, and from then on
        // oppenADS_NATIVEsmall reschedules itself.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                AdsManager.oppenADS_NATIVEsmall();
            }
        }, 80000);

    }

    public static class JniAdsHandler extends Handler {
        WeakReference<UnityPlayerActivity> mActivity;

        JniAdsHandler(UnityPlayerActivity activity) {
            mActivity = new WeakReference<UnityPlayerActivity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // Each message acts on its own type, carried in msg.what.
            switch (ADS_TYPE.values()[msg.what]) {
                case ADS_OPEN_BANNER:
                    AdsManager.oppenBanner();
                    break;
                case ADS_CLOSE_BANNER:
                    AdsManager.oppenCLOSE_BANNER();
                    break;
                case ADS_PLAQUE:
                    AdsManager.oppenADS_PLAQUE();
                    break;
                case ADS_VIDEO:
                    AdsManager.oppenADS_VIDEO();
                    break;
                case ADS_NATIVE:
                    AdsManager.oppenADS_NATIVE();
                    break;
                case ADS_CLOSE_NATIVE:
                    AdsManager.oppenADS_CLOSE_NATIVE();
                    break;
                case ADS_FIVESTAR:
                    // Builds a VIEW intent on a market: URI and starts it from the static context
                    // set in adsInit.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=com.td.jehb.nearme.gamecenter"));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app on the device opens the store link.
                        Log.e("2024----------", "ADS_FIVESTAR", e);
                    }
                    break;
            }
        }


    }

    public static void oppenBannerqq() {
        Log.e("2024----------", "oppenBanner");
    }

    public static void oppenBanner() {
        Log.e("2024----------", "oppenBanner");
        BannerAdActivity.showBanner();
    }

    public static void oppenCLOSE_BANNER() {
        if (BannerAdActivity.mBannerAd != null) {
            BannerAdActivity.mBannerAd.destroy();
        }
    }

    /**
     * Rotates three kinds of ad across calls. From a fresh start with ads on: count 1 shows a
     * banner (showicon goes false to true), 2 loads a native ad (back to false), 3 shows an
     * interstitial without touching showicon, then 4 banner, 5 native, 6 interstitial.
     */
    public static void oppenADS_PLAQUE() {
        Log.e("2024----------", "oppenADS_PLAQUE");
        // The count rises even while IsjsShowVideo is off, so calls made then still use up turns.
        isshowIns = isshowIns + 1;
        // The count is taken now, so calls within the 100 ms delay each keep their own turn.
        final int count = isshowIns;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (IsjsShowVideo) {
                    // Every third call shows an interstitial, otherwise native and banner alternate
                    if ((count % 3) == 0) {
                        VideoInterstitialAd.show();
                    } else {
                        if (showicon) {
                            showicon = false;
                            UnityPlayerActivity.root.post(new Runnable() {
                                public void run() {
                                    if (UnityPlayerActivity.nativeAdAlertConfirm != null) {
                                        UnityPlayerActivity.nativeAdAlertConfirm.loadAd();
                                    }
                                }
                            });
                        } else {
                            showicon = true;
                            BannerAdActivity.showBanner();
                        }
                    }
                }
            }
        }, 100);


    }

    /**
     * Not gated by IsjsShowVideo: after 100 ms on the main thread it starts a rewarded-video load,
     * which VideoActivity shows on its own once ready.
     */
    public static void oppenADS_VIDEO() {
        Log.e("2024----------", "oppenADS_VIDEO");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                VideoActivity.loadVideo();
            }
        }, 100);
    }

    public static void oppenADS_Full_VIDEO() {
        Log.e("oppenADS_Full_VIDEO", "1");

    }

    /**
     * Posts to the root view so loadAd runs on that view's UI thread; each call starts a fresh
     * load that replaces the current native ad.
     */
    public static void oppenADS_NATIVE() {
        UnityPlayerActivity.root.post(new Runnable() {
            public void run() {
                UnityPlayerActivity.nativeAdAlertConfirm.loadAd();
            }
        });
    }

    /**
     * Alternates banner and native on a timer: first run 80 s after adsInit, then every 61.2 s, so
     * a banner at 80 s, native at 141.2 s, banner at 202.4 s. While IsjsShowVideo is off it shows
     * nothing but still reschedules.
     */
    public static void oppenADS_NATIVEsmall() {

        if (IsjsShowVideo) {
            if (IsshowIcon) {
                IsshowIcon = false;
                BannerAdActivity.showBanner();
            } else {
                IsshowIcon = true;
                UnityPlayerActivity.root.post(new Runnable() {
                    public void run() {
                        if (UnityPlayerActivity.nativeAdAlertConfirm != null) {
                            UnityPlayerActivity.nativeAdAlertConfirm.loadAd();
                        }
                    }
                });
            }
        }

        // Reschedules itself
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                AdsManager.oppenADS_NATIVEsmall();
            }
        }, 61200);

    }

    public static void oppenADS_CLOSE_NATIVE() {
        UnityPlayerActivity.nativeAdAlertConfirm.destroy();
    }

    public static void playAds() {
    }

    /**
     * type must be an ADS_TYPE ordinal from 0 to 6, because values()[type] throws before any
     * message is sent otherwise. id is only stored in AdsIndex; the handler reads just what.
     */
    public static void sendAds(int type, int id) {
        android.os.Message message = new android.os.Message();
        message.what = type;
        AdsType = ADS_TYPE.values()[type];
        AdsIndex = id;
        handler.sendMessage(message);
    }
}
