/*
 * Shows one banner ad at the top centre of the Unity activity's content view for a short time.
 * showBanner destroys the previous banner, builds params from the banner position id stored in
 * SettingSp and creates a banner whose ready callback adds its view to the content FrameLayout. It
 * then schedules that banner's destruction and starts the load. The static fields carry the latest
 * banner and view between calls; the Activity methods matter only if the class is launched as an
 * activity.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import util.SettingSp;

public class BannerAdActivity extends Activity implements View.OnClickListener {

    private static AdParams adParams;
    private static ViewGroup mContainer;
    /**
     * Public so AdsManager.oppenCLOSE_BANNER can destroy it; it always holds the banner from the
     * latest showBanner call.
     */
    public static UnifiedVivoBannerAd mBannerAd;

    private static FrameLayout mFrameLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static View adView;


    public static void showBanner() {
        Log.d("2023---------", "showBanner-----");
        // The old banner is destroyed before the field is overwritten, since after that this class
        // keeps no reference to it.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        Log.d("2023---------", "3333-----");
        // Uses the second argument when the key is unset.
        String id = SettingSp.getInstance().getStringValue("banner_position_id", "YOUR_BANNER_POSITION_ID");

        final AdParams.Builder builder = new AdParams.Builder(id);
        builder.setWxAppid("开发者自己的微信appid");
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
        // android.R.id.content is the window's root FrameLayout.
        mFrameLayout = UnityPlayerActivity.act.getWindow().getDecorView().findViewById(android.R.id.content);

        mBannerAd = new UnifiedVivoBannerAd(UnityPlayerActivity.act, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                Log.d("2023---------", "onAdReady-----");
                adView = view;

                if (adView != null) {
                    // 创建布局参数，你可以根据需要设置具体的宽度和高度
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP; // 设置视图在屏幕顶部中间
                    // 将视图添加到 FrameLayout 中
                    mFrameLayout.addView(adView, params);
                }

            }

            @Override
            public void onAdShow() {
                Log.d("2023---------", "onAdShow-----");
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
                Log.d("2023---------", "onAdClose-----");

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // Failure is only logged and nothing retries, so the next showBanner call is the
                // next attempt.
                Log.d("2023---------", "onAdFailed-----" + vivoAdError.toString());

            }
        });
        // Destroys the banner created in this same call 8 s later, even if a newer one replaced it.
        final UnifiedVivoBannerAd banner = mBannerAd;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (banner != null) {
                    banner.destroy();
                }
            }
        }, 8000);
        // Loading starts after the 8 s timer is set, so the timer runs from the request: an ad
        // ready after 3 s stays up for about 5 s.
        mBannerAd.loadAd();
    }


    @Override
    public void onClick(View v) {
    }

    private void displayAD() {
    }


    /**
     * Clears mContainer's children before destroying the banner; it runs only from onDestroy.
     */
    private void closeAD() {
        mContainer.removeAllViews();
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeAD();
    }


}
