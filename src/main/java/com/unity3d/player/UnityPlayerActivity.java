/*
 * onCreate makes a UnityPlayer the whole content view. It then puts the activity, that view and a
 * NativeAdAlertConfirm in static fields, and only after that calls AdsManager.adsInit, so
 * everything the ad code starts can already reach them. SettingSp, for one, reads preferences
 * through act.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sdk.maneger.AdsManager;
import sdk.maneger.NativeAdAlertConfirm;

/**
 * The activity that Android launches: it shows the game and starts the ads.
 */
public class UnityPlayerActivity extends Activity {
    public static UnityPlayerActivity act;
    /** The game view; native ads are posted on it and added to it. */
    public static FrameLayout root;
    public static NativeAdAlertConfirm nativeAdAlertConfirm;
    /** Carried to Unity with the video reward; Unity's scripts set it. */
    public static String VIDEOID = "";

    protected UnityPlayer mUnityPlayer;

    /** Today's date as yyyy-MM-dd. */
    public static String GetTime() {
        // Locale.US keeps the digits ASCII whatever the device locale; the date is taken in the
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        act = this;
        root = mUnityPlayer;
        nativeAdAlertConfirm = new NativeAdAlertConfirm(this);
        AdsManager.adsInit();
    }
}
