package com.alnezo.wxapi;

/**
 * Lets a test, and only a test, have the payment stand-in answer that the payment went through.
 */
public class Payment {

    public static void answer(String payResult) {
        WXPayEntryActivity.payResult = payResult;
    }
}
