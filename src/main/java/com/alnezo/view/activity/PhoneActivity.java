/*
 * Binds a mobile number to the current member by SMS code. Sending a code is a chain: getCode
 * checks the number locally, verifyUsername asks the server whether the number is free, and only
 * on status "0" does it call getVerifyCode and start a countdown on the send button. Confirming
 * runs verifyCode, which sends the number, the stored member id and the code. Success needs status
 * "0" and a correct flag, then the number is saved under "MOBILE" and the screen closes after one
 * second. Each step re-reads the text fields, so edits between steps are picked up.
 */
package com.alnezo.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseApplication;
import com.alnezo.model.RegisterVerification;
import com.alnezo.model.VerificationJudge;
import com.alnezo.model.VerificationSend;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.MyCountTimer;
import com.alnezo.util.PreferencesUtil;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;

/**
 * 绑定手机号码
 */
public class PhoneActivity extends AppCompatActivity {
    @Bind(R.id.et_phone_username)
    EditText etPhoneUsername;//手机号
    @Bind(R.id.et_phone_code)
    EditText etPhoneCode;//短信验证码
    @Bind(R.id.tv_phone_code_send)
    TextView tvPhoneCodeSend;//发送短信验证码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ButterKnife.bind(this);
        // Adds this screen to the activities tracked by BaseApplication.
        BaseApplication.getInstance().addActivity(this);
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_phone_code_send)
    public void getCode() {
        String username = etPhoneUsername.getText().toString();
        // The conditions short-circuit from left to right. For example, "12345" fails the
        // length-of-11 test, so isMobileNumber never runs, and an empty field stops at the first
        // test.
        if (!TextUtils.isEmpty(username) && username.length() == 11 && CommonUtil.isMobileNumber(username)) {
            verifyUsername();
        } else {
            SimpleHUD.showInfoMessage(PhoneActivity.this, "请输入正确手机号码");
        }
    }

    @OnClick(R.id.iv_phone_confirm)
    public void registerConfirm() {
        String username = etPhoneUsername.getText().toString();
        // The same number check as getCode runs again here. Confirm can be tapped without ever
        // sending a code, but a malformed number is still rejected before the code is looked at.
        if (!TextUtils.isEmpty(username) && username.length() == 11 && CommonUtil.isMobileNumber(username)) {
            String code = etPhoneCode.getText().toString();
            // Only emptiness is checked locally; whether the code is right is decided by the
            // server in verifyCode.
            if (TextUtils.isEmpty(code)) {
                SimpleHUD.showInfoMessage(PhoneActivity.this, "请输入正确验证码");
            } else {
                verifyCode();
            }
        } else {
            SimpleHUD.showInfoMessage(PhoneActivity.this, "请输入正确手机号码");
        }
    }

    /**
     * 检测该用户名是否能注册,1:发送验证码
     */
    private void verifyUsername() {
        // The number is re-read from the field, not passed in, so the request uses whatever text
        // is present when it is built.
        String username = etPhoneUsername.getText().toString();
        String registerVerification = NetworkUrl.registerVerification(username);
        VolleyMethod volleyMethod = new VolleyMethod("REGISTER_VERIFICATION");
        volleyMethod.volley_get_josn(registerVerification, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String s) {
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    RegisterVerification verification = objectMapper.readValue(s, RegisterVerification.class);
                    // Every status other than "0" is reported as the number already being bound;
                    // the server's message is not shown.
                    if ("0".equals(verification.getStatus().getCode())) {
                        // The countdown starts as soon as the send request is issued, not after
                        // its reply arrives.
                        getVerifyCode();//发送验证码
                        //定时器
                        MyCountTimer timer = new MyCountTimer(tvPhoneCodeSend, R.string.tv_register_code_send_again);
                        timer.start();
                    } else {
                        SimpleHUD.showErrorMessage(PhoneActivity.this, "该手机号已被绑定过");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    SimpleHUD.showErrorMessage(PhoneActivity.this, "请求异常");
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                SimpleHUD.showErrorMessage(PhoneActivity.this, "网络异常");
            }
        });
    }

    /**
     * 发送验证码,2:发送验证码
     */
    private void getVerifyCode() {
        String mobile = etPhoneUsername.getText().toString();
        String verificationSend = NetworkUrl.verificationSend(mobile);
        VolleyMethod volleyMethod = new VolleyMethod("VERIFICATION_SEND");
        volleyMethod.volley_get_josn(verificationSend, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String s) {
                Logger.t("VERIFICATION_SEND_RESPONSE").d(s);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    // Declared inside the callback, this VerificationSend shadows the URL string
                    // of the same name in the enclosing method.
                    VerificationSend verificationSend = objectMapper.readValue(s, VerificationSend.class);
                    if ("0".equals(verificationSend.getStatus().getCode())) {
                        SimpleHUD.showInfoMessage(PhoneActivity.this, "验证码已发送，请耐心等待");
                    } else {
                        // Here, unlike the availability check, the server's own message is shown
                        // after unicodeToUtf8.
                        SimpleHUD.showErrorMessage(PhoneActivity.this, CommonUtil.unicodeToUtf8(verificationSend.getStatus().getMsg()));
                    }
                } catch (IOException e) {
                    // On a parse failure only the stack trace is printed; unlike the other
                    // requests, no message reaches the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                SimpleHUD.showErrorMessage(PhoneActivity.this, "网络异常");
            }
        });
    }

    /**
     * 验证验证码接口
     */
    private void verifyCode() {
        String mobile = etPhoneUsername.getText().toString();
        String code = etPhoneCode.getText().toString();
        // The member id is read from preferences under "MID" and sent as decimal text alongside
        // the number and code.
        int mid = PreferencesUtil.getInt(PhoneActivity.this, "MID");
        String verificationJudge = NetworkUrl.verificationJudge(mobile, "" + mid, code);
        Logger.t("VERIFICATION_JUDGE_URL").d(verificationJudge);
        VolleyMethod volleyMethod = new VolleyMethod("VERIFICATION_JUDGE");
        volleyMethod.volley_get_josn(verificationJudge, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String s) {
                Logger.t("VERIFICATION_JUDGE").d(s);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    VerificationJudge verificationJudge = objectMapper.readValue(s, VerificationJudge.class);
                    // Both conditions are required. Because of short-circuiting, getData() is only
                    // read when status is "0", and status "0" with isCorrect false still shows the
                    // wrong-code message.
                    if ("0".equals(verificationJudge.getStatus().getCode()) && verificationJudge.getData().isCorrect()) {
                        SimpleHUD.showSuccessMessage(PhoneActivity.this, "手机号绑定成功");

                        // The field's current text is saved under "MOBILE" before the delayed
                        // finish.
                        PreferencesUtil.putString(PhoneActivity.this,"MOBILE",etPhoneUsername.getText().toString());
                        // A 1000 ms delay on a Handler tied to the calling thread keeps the
                        // success message visible before the screen closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    } else {
                        SimpleHUD.showErrorMessage(PhoneActivity.this, "验证码错误");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    SimpleHUD.showErrorMessage(PhoneActivity.this, "请求异常");
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                SimpleHUD.showErrorMessage(PhoneActivity.this, "网络异常");
            }
        });
    }
}
