/*
 * Handles phone verification before ResetActivity opens. getCode checks the number locally and
 * asks the server whether the account exists; if it does, it requests a code and starts a
 * countdown on the send label. confirm checks both fields and asks the server to judge the code,
 * opening ResetActivity with the number and code when the code is correct. Each server call is an
 * asynchronous Volley GET whose JSON reply is parsed with Jackson, with the outcome shown through
 * SimpleHUD messages.
 */
package com.alnezo.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.model.RegisterVerification;
import com.alnezo.model.VerificationJudge;
import com.alnezo.model.VerificationSend;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.MyCountTimer;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @description 手机短信验证界面
 */
public class IdentifyActivity extends BaseActivity {

    @Bind(R.id.et_identify_username)
    EditText etIdentifyUsername;

    @Bind(R.id.et_identify_code)
    EditText etIdentifyCode;

    @Bind(R.id.iv_identify_confirm)
    ImageView ivIdentifyConfirm;

    @Bind(R.id.tv_identify_code_send)
    TextView tvIdentifyCodeSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify);
        ButterKnife.bind(IdentifyActivity.this);

        // Both calls use the bound fields, so they must follow ButterKnife.bind.
        showSoftwareInput();
        setCodeChangeListener();
    }


    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }


    @OnClick(R.id.tv_identify_code_send)
    public void getCode() {
        String username = etIdentifyUsername.getText().toString();

        // A number passes only if it has exactly 11 characters and CommonUtil.isMobileNumber
        // accepts it. Otherwise a hint is shown and no request is made.
        if (TextUtils.isEmpty(username) || username.length() != 11 || !CommonUtil.isMobileNumber(username))
            SimpleHUD.showInfoMessage(IdentifyActivity.this, "请输入正确手机号码");
        else
            verifyUsername();
    }


    @OnClick(R.id.iv_identify_confirm)
    public void confirm() {
        String username = etIdentifyUsername.getText().toString();

        // Here the number is checked only for being non-empty with 11 characters; isMobileNumber
        // is not applied.
        if (TextUtils.isEmpty(username) || username.length() != 11) {
            SimpleHUD.showInfoMessage(IdentifyActivity.this, "请输入正确手机号码");
            return;
        }


        String code = etIdentifyCode.getText().toString();

        if (TextUtils.isEmpty(code)) {
            SimpleHUD.showInfoMessage(IdentifyActivity.this, "请输入正确验证码");
            return;
        }


        verifyCode();
    }


    private void setCodeChangeListener() {
        // Starts disabled. The watcher below re-evaluates it only when the code field changes, so
        // editing just the number field does not update it.
        ivIdentifyConfirm.setEnabled(false);

        etIdentifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && !TextUtils.isEmpty(etIdentifyUsername.getText()))
                    ivIdentifyConfirm.setEnabled(true);
                else
                    ivIdentifyConfirm.setEnabled(false);
            }
        });
    }


    private void showSoftwareInput() {
        etIdentifyUsername.setFocusable(true);
        etIdentifyUsername.setFocusableInTouchMode(true);
        etIdentifyUsername.requestFocus();

        //弹出软键盘，玩个小花样
        final Timer timer = new Timer();
        // The task runs once, on the Timer's own thread rather than the UI thread, and asks the
        // input method to show the keyboard for the number field focused above.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etIdentifyUsername.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etIdentifyUsername, 0);
                // The one task has run, so the Timer's thread ends.
                timer.cancel();
            }

        }, 500);//延迟500毫秒激活弹窗

    }


    //访问网络查询给用户是否存在
    private void verifyUsername() {
        String username = etIdentifyUsername.getText().toString();
        final String url = NetworkUrl.registerVerification(username);


        VolleyMethod volleyMethod = new VolleyMethod("REGISTER_VERIFICATION");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                ObjectMapper mapper = new ObjectMapper();
                try {
                    RegisterVerification registerVerification = mapper.readValue(response, RegisterVerification.class);
                    String flag = registerVerification.getStatus().getCode();
                    // For this check, a status code of "0" means there is no account for the
                    // number; any other code goes on to send the verification code.
                    if ("0".equals(flag)) {
                        SimpleHUD.showErrorMessage(IdentifyActivity.this, "用户不存在");
                    } else {
                        getVerifyCode();

                        // The countdown starts as soon as the send request is issued, before its
                        // reply arrives, and it runs even if that request later fails.
                        MyCountTimer timer = new MyCountTimer(tvIdentifyCodeSend, R.string.tv_register_code_send_again);
                        timer.start();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    SimpleHUD.showErrorMessage(IdentifyActivity.this, "请求异常");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(IdentifyActivity.this, "网络异常");
            }
        });

    }


    //访问后台，发送验证码
    private void getVerifyCode() {
        // Called only from verifyUsername's success path. The number is read again from the field
        // rather than passed in.
        String username = etIdentifyUsername.getText().toString();

        String url = NetworkUrl.verificationSend(username);

        VolleyMethod volleyMethod = new VolleyMethod("VERIFICATION_SEND");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {

                Logger.t("VERIFICATION_SEND_RESPONSE").d(response);

                ObjectMapper mapper = new ObjectMapper();
                try {
                    VerificationSend verificationSend = mapper.readValue(response, VerificationSend.class);
                    String code = verificationSend.getStatus().getCode();
                    // Unlike the existence check, "0" here means the code was sent. Any other
                    // status shows the server's message, after conversion by
                    // CommonUtil.unicodeToUtf8, as the error.
                    if ("0".equals(code))
                        SimpleHUD.showInfoMessage(IdentifyActivity.this, "验证码已发送，请耐心等待");
                    else
                        SimpleHUD.showErrorMessage(IdentifyActivity.this, CommonUtil.unicodeToUtf8(verificationSend.getStatus().getMsg()));
                } catch (IOException e) {
                    e.printStackTrace();
                    SimpleHUD.showErrorMessage(IdentifyActivity.this, "请求异常");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(IdentifyActivity.this, "网络异常");
            }
        });
    }


    //判断验证码是否正确
    private void verifyCode() {
        String username = etIdentifyUsername.getText().toString();
        String code = etIdentifyCode.getText().toString();

        String url = NetworkUrl.verificationJudge(username, code);

        VolleyMethod volleyMethod = new VolleyMethod("VERIFICATION_JUDGE");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("VERIFICATION_JUDGE").d(response);
                ObjectMapper mapper = new ObjectMapper();
                try {
                    VerificationJudge verificationJudge = mapper.readValue(response, VerificationJudge.class);
                    String status = verificationJudge.getStatus().getCode();

                    // Requires both a "0" status and a true isCorrect. Any other status shows the
                    // same wrong-code message as an incorrect code.
                    if ("0".equals(status))
                        if (verificationJudge.getData().isCorrect()) {
                            //打开重设密码界面，结束就得界面
                            Intent intent = new Intent(IdentifyActivity.this, ResetActivity.class);
                            // Number and code are read again from the fields when the reply
                            // arrives, so they include any edits made while the request was
                            // pending.
                            String username = etIdentifyUsername.getText().toString();
                            String code = etIdentifyCode.getText().toString();
                            intent.putExtra("username", username);
                            intent.putExtra("code", code);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so going back
                            // from ResetActivity does not return here.
                            IdentifyActivity.this.finish();
                        } else {
                            SimpleHUD.showErrorMessage(IdentifyActivity.this, "验证码错误");
                        }
                    else {
                        SimpleHUD.showErrorMessage(IdentifyActivity.this, "验证码错误");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    SimpleHUD.showErrorMessage(IdentifyActivity.this, "请求异常");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(IdentifyActivity.this, "网络异常");
            }
        });

    }
}
