/*
 * Robolectric tests of the ad flow. Each test starts the launcher activity, calls
 * AdsManager.sendAds with a type code and lets the main looper's clock run so posted loads and
 * timers fire. It then finds the ads by the text their placeholders show. As exercised here, the
 * codes are 0 and 1 to open and close a banner, 2 for the next plaque turn, 3 for a reward video,
 * 4 for the store page, and 5 and 6 to open and close a native ad. AdsManager's static turn fields
 * are reset before every test so earlier tests cannot shift the turns.
 */
package sdk.maneger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    /** Starts the launcher activity with Android's lifecycle. */
    public static Activity start() {
        // setup() drives create, start and resume, so onCreate has run and the ads are initialised
        // by the time this returns.
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /** Lets the main looper's clock run. */
    public static void idle(long millis) {
        // Runs, in time order, every main-looper task due within millis; posted ad loads and
        // delayed ad changes fire only through this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the ads of one kind on screen. */
    public static List<View> ads(String kind) {
        ArrayList<View> found = new ArrayList<>();
        // The match is a case-insensitive substring of each TextView's text, so kind "banner"
        // finds "vivo banner ad\n<id>" and an empty kind finds every ad. The hits are the text
        // views, whose parent is the ad's layout.
        UnityPlayerActivity.act.getWindow().getDecorView().findViewsWithText(found, "vivo " + kind, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static void setting(String key, String value) {
        // commit() writes at once, so a value set before start() is in place when the activity
        // reads the same default preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    private static void click(View ad, String text) {
        ArrayList<View> found = new ArrayList<>();
        ad.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException if the view holds no such text.
        found.get(0).performClick();
    }

    @Before
    public void firstTurns() {
        // As the tests show, isshowIns 0 makes the next plaque call give a banner and 2 an
        // interstitial.
        AdsManager.isshowIns = 0;
        AdsManager.showicon = false;
        AdsManager.IsshowIcon = true;
    }

    @Test
    public void startShowsTheGameAndInitsAds() {
        Activity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(content.getChildAt(0), UnityPlayerActivity.root);
        // The handler keeps the activity it was made for and runs on the main looper, which is why
        // idling that looper drives every ad call.
        assertSame(activity, ((AdsManager.JniAdsHandler) AdsManager.handler).mActivity.get());
        assertSame(Looper.getMainLooper(), AdsManager.handler.getLooper());
    }

    @Test
    public void rotationShowsBannerAfter80sThenNativeAndBannerByTurns() {
        start();
        // Trace: nothing at 79 s, a banner at 80 s, at 141.2 s a native in its place, and at 202.4
        // s a banner again.
        idle(79_000);
        assertTrue(ads("banner").isEmpty());
        idle(1_000);
        assertEquals(1, ads("banner").size());
        idle(61_200);
        assertTrue(ads("banner").isEmpty());
        assertEquals(1, ads("native").size());
        idle(61_200);
        assertEquals(1, ads("banner").size());
    }

    @Test
    public void plaqueGivesBannerNativeInterstitialInTurn() {
        start();
        // Each type-2 call takes the next turn; 200 ms lets the posted load answer.
        AdsManager.sendAds(2, 0);
        idle(200);
        assertEquals(1, ads("banner").size());
        AdsManager.sendAds(2, 0);
        idle(200);
        assertEquals(1, ads("native").size());
        AdsManager.sendAds(2, 0);
        idle(200);
        assertEquals(1, ads("interstitial").size());
    }

    @Test
    public void rewardReachesUnityWithVideoIdAndShowVidShowsOnlyAHeldAd() {
        start();
        UnityPlayerActivity.VIDEOID = "level-7";
        // The reward reaches Unity with VIDEOID as its argument, as the logged message shows.
        AdsManager.sendAds(3, 0);
        idle(200);
        assertEquals(1, ads("reward video").size());
        assertEquals("UnitySendMessage(Game Framework, OnRewardedVideoAdSuccess, level-7)",
                ShadowLog.getLogsForTag("Unity").get(0).msg);
        // The ad just shown is no longer held, so showVid only gives the failure toast.
        VideoActivity.showVid();
        assertEquals("视频加载失败...", ShadowToast.getTextOfLatestToast());
        VideoActivity.loadVideo();
        VideoActivity.showVid();
        // The first placeholder was never closed, so once the new one is loaded and shown there
        // are two on screen.
        idle(0);
        assertEquals(2, ads("reward video").size());
    }

    @Test
    public void emptyVideoPositionIdShowsTheFailureToast() {
        // StandInAd.load fails an empty position id, so no reward ad appears, only the toast.
        setting("video_position_id", "");
        start();
        AdsManager.sendAds(3, 0);
        idle(200);
        assertTrue(ads("reward video").isEmpty());
        assertEquals("视频加载失败...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fiveStarOpensTheStorePage() {
        Activity activity = start();
        // idle(0) runs only the tasks already due, which is enough for the store request.
        AdsManager.sendAds(4, 0);
        idle(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.td.jehb.nearme.gamecenter", intent.getDataString());
        // Without a store app the request does nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, nothing resolves the market intent, so startActivity throws
        // ActivityNotFoundException. The test passes only if that exception does not escape the
        // looper task.
        AdsManager.sendAds(4, 0);
        idle(0);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void interstitialShowsOnceCachedAndCloseTakesItAway() {
        start();
        // Sets the plaque turn straight to the interstitial.
        AdsManager.isshowIns = 2;
        AdsManager.sendAds(2, 0);
        idle(200);
        List<View> ad = ads("interstitial");
        assertEquals(1, ad.size());
        // A new one loading while this one closes still shows once cached.
        VideoInterstitialAd.show();
        // The ad's Close removes the placeholder before its close callback runs.
        click((View) ad.get(0).getParent(), "Close");
        assertTrue(ads("interstitial").isEmpty());
        // The new ad's load answers on a later looper turn, so it shows only after this.
        idle(0);
        assertEquals(1, ads("interstitial").size());
    }

    @Test
    public void openBannerShowsItTopCentreWithTheSettingsIdFor8s() {
        setting("banner_position_id", "banner-42");
        start();
        // Timeline: shown by 0.1 s, still there at 7.9 s, gone by 8.1 s after the call.
        AdsManager.sendAds(0, 0);
        idle(100);
        List<View> banner = ads("banner");
        assertEquals("vivo banner ad\nbanner-42", ((TextView) banner.get(0)).getText().toString());
        View ad = (View) banner.get(0).getParent();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        idle(7_800);
        assertEquals(1, ads("banner").size());
        idle(200);
        assertTrue(ads("banner").isEmpty());
    }

    @Test
    public void closeBannerTakesItAway() {
        start();
        AdsManager.sendAds(0, 0);
        idle(100);
        assertEquals(1, ads("banner").size());
        // Type 1 removes the banner at once, without waiting for its 8 s to run out.
        AdsManager.sendAds(1, 0);
        idle(0);
        assertTrue(ads("banner").isEmpty());
    }

    @Test
    public void nativeShowsCentredOverTheGameAndAClickOrCloseTakesItAway() {
        start();
        AdsManager.sendAds(5, 0);
        idle(100);
        // The text's parent is the native view; that view's grandparent is root, so one container
        // holds it over the game.
        View ad = (View) ads("native").get(0).getParent();
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        assertSame(UnityPlayerActivity.root, ad.getParent().getParent());
        // A click on the ad body, not only on its Close button, takes it away.
        ad.performClick();
        idle(0);
        assertTrue(ads("native").isEmpty());
        AdsManager.sendAds(5, 0);
        idle(100);
        click((View) ads("native").get(0).getParent(), "Close");
        idle(0);
        assertTrue(ads("native").isEmpty());
    }

    @Test
    public void closeNativeTakesItAway() {
        start();
        AdsManager.sendAds(5, 0);
        idle(100);
        assertEquals(1, ads("native").size());
        // Type 6 removes the native ad without any click.
        AdsManager.sendAds(6, 0);
        idle(0);
        assertTrue(ads("native").isEmpty());
    }

    @Test
    public void quickCallsEachActOnTheirOwnType() {
        Activity activity = start();
        // Both calls are queued before either runs. The store page opens and the first plaque turn
        // still gives a banner, not a native, so the type-4 call used up no plaque turn.
        AdsManager.sendAds(4, 0);
        AdsManager.sendAds(2, 0);
        idle(200);
        assertEquals("market://details?id=com.td.jehb.nearme.gamecenter", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, ads("banner").size());
        assertTrue(ads("native").isEmpty());
    }

    @Test
    public void quickPlaqueCallsKeepTheirTurns() {
        start();
        // Three calls queued before any of them runs still give one banner, one native and one
        // interstitial.
        AdsManager.sendAds(2, 0);
        AdsManager.sendAds(2, 0);
        AdsManager.sendAds(2, 0);
        idle(200);
        assertEquals(1, ads("banner").size());
        assertEquals(1, ads("native").size());
        assertEquals(1, ads("interstitial").size());
    }
}
