/*
 * Replacement, written for this project, of the ActionSheet library, which no registry serves:
 * the members the app calls. A dialog at the bottom of the screen with a button for each title
 * and a cancel button.
 */
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

public class ActionSheet extends Dialog {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private boolean cancelled = true;

    private ActionSheet(Context context) {
        super(context);
    }

    /**
     * The fragment manager is ignored here, and the sheet is a plain Dialog, whereas the
     * ActionSheet library shows the sheet as a Fragment through that manager.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String cancelTitle;
        private String[] otherTitles = new String[0];
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            final ActionSheet sheet = new ActionSheet(context);
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i <= otherTitles.length; i++) {
                final int index = i;
                Button button = new Button(context);
                button.setText(i < otherTitles.length ? otherTitles[i] : cancelTitle);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (index < otherTitles.length) {
                            sheet.cancelled = false;
                            listener.onOtherButtonClick(sheet, index);
                        }
                        sheet.dismiss();
                    }
                });
                layout.addView(button);
            }
            sheet.setContentView(layout);
            sheet.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            sheet.getWindow().setGravity(Gravity.BOTTOM);
            sheet.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    listener.onDismiss(sheet, sheet.cancelled);
                }
            });
            sheet.show();
            return sheet;
        }
    }
}
