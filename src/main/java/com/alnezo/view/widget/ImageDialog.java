/*
 * Shows one picture in a dialog styled TextDialogStyle; Picasso loads the picture from the address
 * given at construction, and a tap on the picture closes the dialog.
 */
package com.alnezo.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alnezo.R;
import com.squareup.picasso.Picasso;

/**
 * 显示图片的dialog
 */
public class ImageDialog extends Dialog {
    /**
     * May be null or empty; the image view then keeps whatever its layout gives it.
     */
    private String mImageUrl;

    public ImageDialog(Context context, String imageUrl) {
        super(context, R.style.TextDialogStyle);
        mImageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookup finds no image view.
        setContentView(R.layout.dialog_image);
        ImageView ivDialogImage = (ImageView) findViewById(R.id.iv_dialog_image);
        // Picasso refuses an empty address.
        if (!TextUtils.isEmpty(mImageUrl)) {
            Picasso.with(getContext()).load(mImageUrl).into(ivDialogImage);
        }
        // Tapping the picture closes the dialog.
        ivDialogImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
