/*
 * A dialog that shows one fixed text with the TextDialogStyle theme, and closes when its content
 * layout is tapped. The text is stored by the constructor and put into the view in onCreate, once
 * the layout exists.
 */
package com.alnezo.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnezo.R;

/**
 * 显示文本内容的dialog
 */
public class TextDialog extends Dialog {
    private String mTextContent;

    public TextDialog(Context context, String text) {
        super(context, R.style.TextDialogStyle);
        // The text is only stored here, because the views are not inflated until onCreate.
        mTextContent = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text);
        TextView       tvDialogText = (TextView) findViewById(R.id.tv_dialog_text);
        LinearLayout   llDialogText = (LinearLayout) findViewById(R.id.ll_dialog_text);

        tvDialogText.setText(mTextContent);
        // A tap anywhere on the content layout closes the dialog.
        llDialogText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
