package com.alnezo.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down the minute before a code may be sent again, in the view that sends it, and then
 * shows the given text and enables the view again.
 */
public class MyCountTimer extends CountDownTimer {

    private final TextView mTextView;
    private final int mFinishTextId;

    public MyCountTimer(TextView textView, int finishTextId) {
        super(60000, 1000);
        mTextView = textView;
        mFinishTextId = finishTextId;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mFinishTextId);
        mTextView.setEnabled(true);
    }
}
