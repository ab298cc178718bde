/*
 * Loads a native express ad and shows it centred in a FrameLayout added to
 * UnityPlayerActivity.root. loadAd runs initAd, which clears the previous view and starts a new
 * load. onAdReady swaps the old container for a new one holding the ad view, and a click or close
 * calls destroy, which hides and detaches the container on the root view's queue. The current ad,
 * view and container live in instance fields that these callbacks share.
 */
package sdk.maneger;

import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeAdAlertConfirm {
    private static String TAG;
    /**
     * Context for the ad object and for each new container.
     */
    private UnityPlayerActivity AppActivity;
    private FrameLayout container = null;
    private UnifiedVivoNativeExpressAd mNativeAdvanceAd;
    private VivoNativeExpressView nativeExpressView;
    private UnifiedVivoNativeExpressAdListener mNativeAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            nativeExpressView = adView;
            // Attaches the media listener before the view is added to the screen.
            nativeExpressView.setMediaListener(mediaListener);
            // Empties and detaches the previous container before a new container is created for
            // this ad.
            if (container != null) {
                container.removeAllViews(); // 清空容器中的所有子视图
                UnityPlayerActivity.root.removeView(container);
            }
            container = new FrameLayout(AppActivity);
            container.setVisibility(container.VISIBLE);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER; // 设置居中显示
            container.addView(adView, layoutParams);
            // Adding is posted so it runs on the root view's UI thread, after this callback
            // returns.
            UnityPlayerActivity.root.post(new Runnable() {
                public void run() {
                    UnityPlayerActivity.root.addView(container);
                }
            });
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            // A click removes the ad the same way a close does.
            destroy();
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            destroy();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // Only logged: if initAd had emptied an earlier container, that container stays
            // attached but empty until the next ready or destroy.
            Log.e("NativeAdAlertConfirm", "000000" + vivoAdError.toString());
        }
    };

    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e("NativeAdAlertConfirm--", vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
        }

        @Override
        public void onVideoCached() {
        }
    };


    //初始化
    public NativeAdAlertConfirm(UnityPlayerActivity appActivity) {
        Log.v(TAG, "NativeAdAfterStage ");
        AppActivity = appActivity;
    }

    private void initAd() {
        Log.v(TAG, "initAd ");
        // Cleanup happens only when a view was delivered before; the container is emptied here but
        // stays attached to root.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            if (container != null) {
                container.removeAllViews(); // 清空容器中的所有子视图
            }
        }
        String positionId = "YOUR_NATIVE_POSITION_ID";
        AdParams.Builder builder = new AdParams.Builder(positionId);
        builder.setVideoPolicy(2);
        AdParams adParams = builder.build();
        // A new ad object is made on every load, and its results arrive in mNativeAdListener.
        mNativeAdvanceAd = new UnifiedVivoNativeExpressAd(AppActivity, adParams, mNativeAdListener);
        mNativeAdvanceAd.loadAd();
    }

    /**
     * Posted to the root view so removal happens on its UI thread; the container is checked when
     * the task runs, not when destroy is called.
     */
    protected void destroy() {
        UnityPlayerActivity.root.post(new Runnable() {
            public void run() {
                if (container != null) {
                    container.setVisibility(container.GONE);
                    container.removeAllViews();
                    UnityPlayerActivity.root.removeView(container);
                }
            }
        });

    }

    /**
     * Public entry point used by AdsManager; every call starts a new load.
     */
    public void loadAd() {
        initAd();
    }

}
