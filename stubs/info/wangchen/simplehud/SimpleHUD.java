/*
 * Replacement, written for this project, of the SimpleHUD library, which no registry serves: the
 * members the app calls. A message shows in a small dialog for 1.5 s, a loading message until the
 * next message or dismiss(). A new message replaces the one showing.
 */
package info.wangchen.simplehud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Every call shares the one static dialog: show() first dismisses it, then shows nothing for a
 * null context or a finishing activity. A timed message's callback closes only its own dialog
 * after SHOW_TIME, so a newer message stays up.
 */
public class SimpleHUD {

    private static final long SHOW_TIME = 1500;

    private static Dialog dialog;

    public static void showInfoMessage(Context context, String msg) {
        show(context, msg, Color.rgb(0x42, 0x42, 0x42), false, true);
    }

    public static void showErrorMessage(Context context, String msg) {
        show(context, msg, Color.rgb(0xC6, 0x28, 0x28), false, true);
    }

    public static void showSuccessMessage(Context context, String msg) {
        show(context, msg, Color.rgb(0x2E, 0x7D, 0x32), false, true);
    }

    public static void showLoadingMessage(Context context, String msg, boolean cancelable) {
        show(context, msg, Color.rgb(0x42, 0x42, 0x42), true, cancelable);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static void show(Context context, String msg, int color, boolean loading, boolean cancelable) {
        dismiss();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(color);
        layout.setPadding(40, 30, 40, 30);
        if (loading) {
            layout.addView(new ProgressBar(context));
        }
        TextView text = new TextView(context);
        text.setId(android.R.id.message);
        text.setTextColor(Color.WHITE);
        text.setText(msg);
        layout.addView(text);

        final Dialog hud = new Dialog(context);
        hud.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hud.setContentView(layout);
        hud.setCancelable(cancelable);
        hud.show();
        dialog = hud;
        if (!loading) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (hud.isShowing()) {
                        hud.dismiss();
                    }
                }
            }, SHOW_TIME);
        }
    }
}
