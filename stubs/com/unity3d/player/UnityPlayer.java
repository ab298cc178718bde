// Stand-in for the Unity engine's UnityPlayer, which does not run here: the game's view is a plain
// solid colour, and UnitySendMessage logs what would reach the Unity scripts.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF37474F);
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", "UnitySendMessage(" + gameObject + ", " + method + ", " + arg + ")");
    }
}
