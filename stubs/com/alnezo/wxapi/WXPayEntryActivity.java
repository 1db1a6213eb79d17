/*
 * Stand-in for the payment component (Ping++ with WeChat pay or Alipay), which cannot be had here.
 * It takes the charge and always answers that nothing was paid.
 */
package com.alnezo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {

    static String payResult = "fail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", payResult);
        result.putExtra("error_msg", "");
        setResult(RESULT_OK, result);
        finish();
    }
}
