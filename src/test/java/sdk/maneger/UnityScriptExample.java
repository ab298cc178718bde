/*
 * Runs under Robolectric, so the launcher activity and AdsManager work without a device. After
 * every step it lists the placeholder texts, each flattened to one line, and drains the activities
 * the game asked to start. It ends with the toast count and the last toast's text.
 */
package sdk.maneger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Plays the Unity scripts' part, which does not run here: starts the game, sets VIDEOID and calls
 * AdsManager.sendAds(type, 0) for each type in -Dads (e.g. "2 2 2 3 4"), letting the main looper's
 * clock run -Dwait seconds (1 by default; 81 reaches the first rotation) after each call, then
 * prints what the player would see.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityScriptExample {

    @Test
    public void play() {
        // Sends Android log output, including the messages meant for Unity, to standard output
        // between the >> lines.
        ShadowLog.stream = System.out;
        Activity activity = AdsManagerTest.start();
        UnityPlayerActivity.VIDEOID = "video-1";
        // Seconds to milliseconds; a value that is not a whole number throws
        // NumberFormatException.
        long wait = Long.parseLong(System.getProperty("wait", "1")) * 1000;
        // An empty -Dads splits to one empty entry, so the loop runs once and only reports the
        // start; trim keeps leading spaces from adding such an entry, e.g. " 2 3" gives "2" and
        // "3".
        for (String type : System.getProperty("ads", "").trim().split("\\s+")) {
            String call = "started";
            if (!type.isEmpty()) {
                AdsManager.sendAds(Integer.parseInt(type), 0);
                call = "sendAds(" + type + ", 0)";
            }
            AdsManagerTest.idle(wait);
            ArrayList<String> screen = new ArrayList<>();
            // An empty kind matches every ad's text, whatever its kind.
            for (View text : AdsManagerTest.ads("")) {
                screen.add(((TextView) text).getText().toString().replace('\n', ' '));
            }
            System.out.println(">> " + call + ", then " + wait / 1000 + " s: ads on screen " + screen);
            // getNextStartedActivity removes each intent it returns, so every start since the last
            // step prints exactly once.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println(">> started " + intent.getAction() + " " + intent.getDataString());
            }
        }
        System.out.println(">> toasts shown: " + ShadowToast.shownToastCount() + ", last: " + ShadowToast.getTextOfLatestToast());
    }
}
