/*
 * Loads a rewarded video and shows it as soon as it is ready. loadVideo builds params from the
 * video position id stored in SettingSp and creates the ad with a listener. That listener shows
 * the ad on ready and clears mVivoVideoAd, reports a verified reward to Unity, and shows a toast
 * on failure. showVid shows an ad that is still held, or the same toast if none is.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import util.SettingSp;

public class VideoActivity extends Activity {
    public static View AdView;
    public static AdParams.Builder builder;
    public static boolean isShow = false;

    public static UnifiedVivoRewardVideoAd mVivoVideoAd;
    public static SurfaceView mView;
    public static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoCompletion() {

        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {

        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoPlay() {

        }

        @Override
        public void onVideoStart() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Each call replaces mVivoVideoAd with a new ad object; callbacks from an earlier one still
     * fire.
     */
    public static void loadVideo() {
        String id = SettingSp.getInstance().getStringValue("video_position_id", "YOUR_VIDEO_POSITION_ID");
        builder = new AdParams.Builder(id);
        builder.setWxAppid("开发者自己的微信appid");
        mVivoVideoAd = new UnifiedVivoRewardVideoAd(UnityPlayerActivity.act, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Toast.makeText(UnityPlayerActivity.act, "视频加载失败...", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdReady() {
                // Clearing the field after showing means an ad is shown at most once from here,
                // and a later showVid finds null.
                if (mVivoVideoAd != null) {
                    mVivoVideoAd.showAd(UnityPlayerActivity.act);
                    mVivoVideoAd = null;
                }
            }

            @Override
            public void onRewardVerify() {
                // Calls OnRewardedVideoAdSuccess on the Unity object named Game Framework, passing
                // UnityPlayerActivity.VIDEOID as its string argument.
                UnityPlayer.UnitySendMessage("Game Framework", "OnRewardedVideoAdSuccess", UnityPlayerActivity.VIDEOID);
             }
        });
        mVivoVideoAd.loadAd();
        mVivoVideoAd.setMediaListener(mediaListener);
    }

    /**
     * mVivoVideoAd is non-null only between loadVideo and the first show, so once onAdReady has
     * shown the ad this call falls to the toast.
     */
    public static void showVid() {
        if (mVivoVideoAd != null) {
            mVivoVideoAd.showAd(UnityPlayerActivity.act);
            mVivoVideoAd = null;
        } else {
            Toast.makeText(UnityPlayerActivity.act, "视频加载失败...", Toast.LENGTH_SHORT).show();
        }

    }
}
