// Part of the vivo ad SDK stand-in, not a class of the SDK: how every kind of stand-in ad loads,
// and the placeholder it shows (a solid colour, text naming the kind and the position id, and a
// Close button where the ad can be closed).
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class StandInAd {

    private StandInAd() {
    }

    /** Answers later on the main thread: an empty position id fails, any other gets the ad. */
    public static void load(AdParams params, Runnable ready, Consumer<VivoAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (params.positionId == null || params.positionId.isEmpty()) {
                failed.accept(new VivoAdError(402, "empty position id"));
            } else {
                ready.run();
            }
        });
    }

    /** Fills layout with the placeholder; onClose null leaves out the Close button. */
    public static void fill(LinearLayout layout, int colour, String kind, AdParams params,
                            View.OnClickListener onClick, View.OnClickListener onClose) {
        Context context = layout.getContext();
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(colour);
        layout.setPadding(24, 24, 24, 24);
        layout.setOnClickListener(onClick);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText("vivo " + kind + " ad\n" + params.positionId);
        layout.addView(text);
        if (onClose != null) {
            Button close = new Button(context);
            close.setText("Close");
            close.setOnClickListener(onClose);
            layout.addView(close);
        }
    }

    /** Puts a placeholder over the activity; its Close takes it away, then runs onClose. */
    public static void showOver(Activity activity, int colour, String kind, AdParams params,
                                Runnable onClick, Runnable onClose) {
        LinearLayout view = new LinearLayout(activity);
        fill(view, colour, kind, params, v -> onClick.run(), v -> {
            remove(view);
            onClose.run();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
