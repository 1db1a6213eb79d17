/*
 * Replacement, written for this project, of the AlertView library, which no registry serves: the
 * members the app calls. A modal dialog with the title, the message and a button for each of the
 * (at most three) other titles; a tap closes it and reports the title's index. The app passes no
 * cancel or destructive titles.
 */
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertView {

    public enum Style { Alert }

    private static final int[] BUTTONS = {DialogInterface.BUTTON_POSITIVE,
            DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
            Context context, Style style, final OnItemClickListener listener) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false).create();
        for (int i = 0; i < others.length; i++) {
            final int position = i;
            dialog.setButton(BUTTONS[i], others[i], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    listener.onItemClick(AlertView.this, position);
                }
            });
        }
    }

    public void show() {
        dialog.show();
    }
}
