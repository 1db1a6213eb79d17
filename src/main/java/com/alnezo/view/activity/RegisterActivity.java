/*
 * Runs phone-number registration as a chain of network calls, each started from the previous
 * call's success callback. Sending a code first checks that the number is not already registered,
 * then requests an SMS and starts a resend countdown. Confirming checks the code with the server,
 * optionally validates an enterprise code and asks the user to agree to bind that company, then
 * registers the account. After success the profile is written to preferences, a second request
 * fills in company and VIP data and opens InterestActivity, and the application exit is posted one
 * second later.
 */
package com.alnezo.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.common.BaseApplication;
import com.alnezo.model.GetCompany;
import com.alnezo.model.RegisterVerification;
import com.alnezo.model.UserKikcard;
import com.alnezo.model.UserRegister;
import com.alnezo.model.VerificationJudge;
import com.alnezo.model.VerificationSend;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.MyCountTimer;
import com.alnezo.util.PreferencesUtil;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户注册
 */
public class RegisterActivity extends BaseActivity {
    @Bind(R.id.et_register_username)
    EditText etRegisterUsername;
    @Bind(R.id.et_register_code)
    EditText etRegisterCode;
    @Bind(R.id.et_register_password)
    EditText etRegisterPassword;
    @Bind(R.id.et_register_company)
    EditText etRegisterCompany;
    /**
     * Serves both as the send button and as the countdown display driven by MyCountTimer.
     */
    @Bind(R.id.tv_register_code_send)
    TextView tvRegisterCodeSend; //发送验证码
    @Bind(R.id.cb_register_password)
    CheckBox cbRegisterPassword; //显示/隐藏密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        ButterKnife.bind(this);
        // Adds this activity to the application singleton's list; after a successful registration,
        // register() calls BaseApplication.getInstance().exit().
        BaseApplication.getInstance().addActivity(this);
        showSoftwareInput();
        // Installed once here; after that, the checkbox state alone decides whether the password
        // field is masked.
        setPasswordVisbilityListener();
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    /**
     * 获取短信验证码
     */
    @OnClick(R.id.tv_register_code_send)
    public void getCode() {
        // Validation runs in order: empty, then exact length 11, then CommonUtil.isMobileNumber. A
        // 10-character entry, for example, is rejected at the length check before the pattern
        // check runs. Any failure shows one shared message and sends no request.
        String username = etRegisterUsername.getText().toString();
        if (TextUtils.isEmpty(username) || username.length() != 11 || !CommonUtil.isMobileNumber(username)) {
            SimpleHUD.showInfoMessage(this, "请输入正确手机号码");
            return;
        }
        // Only the registered-number check is sent here; the SMS itself is requested from that
        // check's success callback.
        verifyUsername();
    }

    /**
     * 注册确认
     */
    @OnClick(R.id.iv_register_confirm)
    public void registerConfirm() {
        // Checks run in field order and stop at the first failure: the phone number as in getCode,
        // a non-empty code, then a password of at least 6 characters. A 5-character password is
        // refused, while a 6-character one passes.
        String username = etRegisterUsername.getText().toString();
        if (TextUtils.isEmpty(username) || username.length() != 11 || !CommonUtil.isMobileNumber(username)) {
            SimpleHUD.showInfoMessage(this, "请输入正确手机号码");
            return;
        }

        String code = etRegisterCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            SimpleHUD.showInfoMessage(this, "请输入正确验证码");
            return;
        }
        String password = etRegisterPassword.getText().toString();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            SimpleHUD.showInfoMessage(this, "密码最小长度为6位");
            return;
        }

        // Locally the code is only checked for presence; the server decides whether it is correct
        // in verifyCode.
        verifyCode();
    }


    /**
     * 显示软键盘
     * 延时500毫秒后弹出软键盘
     */
    private void showSoftwareInput() {
        // Making the field focusable in touch mode lets requestFocus succeed even though the
        // screen was not opened by a touch.
        etRegisterUsername.setFocusable(true);
        etRegisterUsername.setFocusableInTouchMode(true);
        etRegisterUsername.requestFocus();

        // The keyboard is requested 500 ms later on the Timer's own background thread rather than
        // immediately during onCreate.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) etRegisterUsername.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etRegisterUsername, 0);
            }
        }, 500);
    }

    /**
     * 显示/隐藏密码
     */
    private void setPasswordVisbilityListener() {
        cbRegisterPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box applies PasswordTransformationMethod, which masks the text; an
                // unchecked box applies HideReturnsTransformationMethod, which shows it in plain
                // text.
                if (isChecked) {
                    etRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Changing the transformation method can reset the cursor, so it is moved back
                    // to the end of the text.
                    etRegisterPassword.setSelection(etRegisterPassword.getText().length());
                } else {
                    etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etRegisterPassword.setSelection(etRegisterPassword.getText().length());
                }
            }
        });
    }

    /**
     * 注册Username 验证
     * 注册验证
     */
    private void verifyUsername() {
        String username = etRegisterUsername.getText().toString();
        String url = NetworkUrl.registerVerification(username);
        VolleyMethod volleyMethod = new VolleyMethod("REGISTER_VERIFICATION");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                ObjectMapper objectMapper = new ObjectMapper();

                try {
                    RegisterVerification verification = objectMapper.readValue(response, RegisterVerification.class);
                    // Any status code other than "0" is treated as the number already being
                    // registered; only "0" continues. A response that fails to parse is only
                    // printed to the stack trace, so the user sees no message and no SMS is
                    // requested.
                    if (!"0".equals(verification.getStatus().getCode())) {
                        SimpleHUD.showInfoMessage(RegisterActivity.this, "手机号已经注册");

                    } else {
                        // The countdown starts right after the SMS request is issued, without
                        // waiting for its result, so it runs even if sending later fails.
                        getVerifyCode();

                        //倒计时
                        MyCountTimer myCountTimer = new MyCountTimer(tvRegisterCodeSend, R.string.tv_register_code_send_again);
                        myCountTimer.start();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                SimpleHUD.showErrorMessage(RegisterActivity.this, "网络异常");
            }
        });
    }


    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        String username = etRegisterUsername.getText().toString();
        String url = NetworkUrl.verificationSend(username);
        VolleyMethod volleyMethod = new VolleyMethod("VERIFICATION_SEND");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("VERIFICATION_SEND_RESPONSE").d(response);

                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    VerificationSend verification = objectMapper.readValue(response, VerificationSend.class);
                    // Only status "0" counts as sent; any other status shows the server's message
                    // after CommonUtil.unicodeToUtf8 converts it.
                    if ("0".equals(verification.getStatus().getCode())) { //发送成功
                        SimpleHUD.showInfoMessage(RegisterActivity.this, "验证码已发送，请耐心等待");

                    } else {
                        SimpleHUD.showErrorMessage(RegisterActivity.this, CommonUtil.unicodeToUtf8(verification.getStatus().getMsg()));

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                SimpleHUD.showErrorMessage(RegisterActivity.this, "网络异常");
            }
        });

    }


    /**
     * 验证码判定
     */
    private void verifyCode() {
        String username = etRegisterUsername.getText().toString();
        String code = etRegisterCode.getText().toString();
        // Both the phone number and the code go into the URL built by
        // NetworkUrl.verificationJudge, and the server decides whether they match.
        String url = NetworkUrl.verificationJudge(username, code);
        VolleyMethod volleyMethod = new VolleyMethod("VERIFICATION_JUDGE");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("VERIFICATION_JUDGE").d(response);

                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    VerificationJudge verification = objectMapper.readValue(response, VerificationJudge.class);
                    // Success needs both status "0" and data.isCorrect(); if either fails, the
                    // wrong-code message is shown.
                    if ("0".equals(verification.getStatus().getCode()) && verification.getData().isCorrect()) {
                        String company = etRegisterCompany.getText().toString();
                        // An empty enterprise code skips the company step and registers at once; a
                        // non-empty one must pass verifyCompany and the user's agreement first.
                        if (!TextUtils.isEmpty(company)) {
                            verifyCompany(); //验证公司代码
                        } else {
                            register();//注册
                        }

                    } else {
                        SimpleHUD.showErrorMessage(RegisterActivity.this, "验证码错误");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                SimpleHUD.showErrorMessage(RegisterActivity.this, "网络异常");
            }
        });
    }


    /**
     * 校验公司代码
     */
    private void verifyCompany() {

        // Unlike the other checks, this one POSTs form parameters to a fixed API address instead
        // of putting the values into a GET URL.
        String url = NetworkAPI.GET_COMPANY;
        Map<String, String> params = new HashMap<>();
        String companyCode = etRegisterCompany.getText().toString();
        params.put("companyCode", companyCode);

        VolleyMethod volleyMethod = new VolleyMethod("GET_COMPANY");
        volleyMethod.volley_post_josn(url, params, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("GET_COMPANY_RESPONSE").d(response);

                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    GetCompany getCompany = objectMapper.readValue(response, GetCompany.class);
                    String company = getCompany.getData().getCompanyname();
                    // The code is accepted when the server returns a non-empty company name; an
                    // empty name ends the flow without any message.
                    if (!TextUtils.isEmpty(company)) {
                        //保存当前公司
                        PreferencesUtil.putString(RegisterActivity.this, "COMPANY", company);
                        showAlertView();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A response that cannot be parsed into GetCompany is reported as a wrong
                    // enterprise code.
                    SimpleHUD.showErrorMessage(RegisterActivity.this, "企业代码错误");
                }
            }


            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    /**
     * 弹窗AlertView
     */
    private void showAlertView() {
        String company = PreferencesUtil.getString(this, "COMPANY");
        new AlertView("绑定企业账号", "是否绑定" + company + "为你的企业账户", null, null, new String[]{"同意", "取消"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the first button, the agree option; choosing the other button
                // sends no registration request.
                if (position == 0) {
                    register();//注册
                }
            }
        }).show();
    }

    /**
     * 注册
     */
    private void register() {
        SimpleHUD.showLoadingMessage(this, "正在注册", true);

        //用户注册
        String uuid = ((TelephonyManager) (getSystemService(RegisterActivity.this.TELEPHONY_SERVICE))).getDeviceId();// 用户识别码
        // Registration time is the current epoch time in milliseconds, sent as a decimal string.
        String time = System.currentTimeMillis() + ""; //注册时间
        // Stored coordinates are sent when present; otherwise these fixed defaults are used.
        String latitude = PreferencesUtil.getString(this, "LATITUDE", "39.905167"); //纬度
        String longitude = PreferencesUtil.getString(this, "LONGITUDE", "116.464504"); //经度
        String username = etRegisterUsername.getText().toString(); //手机号码
        // The phone number is sent both as the username and as the nickname.
        String nickname = etRegisterUsername.getText().toString(); //用户名
        String password = etRegisterPassword.getText().toString(); //密码
        String company_code = etRegisterCompany.getText().toString(); //企业代码
        // All eight values, including the password, are placed in a GET URL by
        // NetworkUrl.usersRegister; longitude is passed before latitude.
        String url = NetworkUrl.usersRegister(uuid, time, longitude, latitude, username, nickname, password, company_code);
        VolleyMethod volleyMethod = new VolleyMethod("USERS_REGISTER");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("USERS_REGISTER").d(response);

                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    UserRegister userRegister = objectMapper.readValue(response, UserRegister.class);
                    if ("0".equals(userRegister.getStatus().getCode())) {
                        SimpleHUD.showSuccessMessage(RegisterActivity.this, "注册成功");
                        // Saving the profile also starts the follow-up card request that opens
                        // InterestActivity.
                        SaveUserData(userRegister);//保存用户信息

                        //延时1秒退出
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BaseApplication.getInstance().exit();
                            }
                        }, 1000);

                    } else {
                        SimpleHUD.showErrorMessage(RegisterActivity.this, CommonUtil.unicodeToUtf8(userRegister.getStatus().getMsg()));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // Unlike the earlier steps, a parse failure here also shows a request-error
                    // message.
                    SimpleHUD.showErrorMessage(RegisterActivity.this, "请求异常");
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                SimpleHUD.showErrorMessage(RegisterActivity.this, "网络异常");
            }
        });
    }


    /**
     * 保存用户数据
     */
    private void SaveUserData(UserRegister userRegister) {
        //获取用户信息
        UserRegister.DataEntity dataEntity = userRegister.getData();
        // Gender is stored only when present, after conversion by CommonUtil.genderName; an empty
        // gender leaves any earlier GENDER value in place.
        if (!TextUtils.isEmpty(dataEntity.getGender())) {
            String sex = CommonUtil.genderName(dataEntity.getGender());
            PreferencesUtil.putString(this, "GENDER", sex); //保存性别
        }
        // Both writes use the NICKNAME key, so the value that stays stored is the nickname from
        // the second write.
        PreferencesUtil.putString(this, "NICKNAME", dataEntity.getUsername()); //保存用户昵称
        PreferencesUtil.putString(this, "NICKNAME", dataEntity.getNickname()); //保存用户昵称
        PreferencesUtil.putInt(this, "MID", dataEntity.getMid()); //保存用户MID
        PreferencesUtil.putInt(this, "AGE", dataEntity.getAge()); //保存用户年龄
        PreferencesUtil.putString(this, "USERNAME", dataEntity.getUsername()); //用户名
        PreferencesUtil.putString(this, "MOBILE", dataEntity.getMobile()); //手机号码
        PreferencesUtil.putString(this, "OFUSERNAME", dataEntity.getOfusername());

        PreferencesUtil.putBoolean(this, "SNS_LOGINED", false);
        PreferencesUtil.putBoolean(this, "LOGINED", true);

        // Must run after MID is stored, because getUserOtherData reads the id back from
        // preferences.
        getUserOtherData();
    }


    /**
     * 获取用户其他信息，保存
     */
    private void getUserOtherData() {
        String url = NetworkAPI.USER_KIKCARD;
        Map<String, String> params = new HashMap<>();
        String mid = PreferencesUtil.getInt(this, "MID") + "";
        params.put("mid", mid);
        VolleyMethod volleyMethod = new VolleyMethod("USER_KIKCARD");
        volleyMethod.volley_post_josn(url, params, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("USER_KIKCARD").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    UserKikcard userKikcard = objectMapper.readValue(response, UserKikcard.class);
                    saveUserOtherdata(userKikcard);

                } catch (IOException e) {
                    // If the response cannot be parsed, the stack trace is printed and
                    // InterestActivity is not opened.
                    e.printStackTrace();
                }
            }


            @Override
            public void onErrorResponse(VolleyError volleyError) {
                SimpleHUD.showErrorMessage(RegisterActivity.this, "网络异常");
            }
        });
    }


    /**
     * 保存其他用户数据
     */
    private void saveUserOtherdata(UserKikcard userKikcard) {

        UserKikcard.DataEntity dataEntity = userKikcard.getData();
        // Replaces the company name saved during verifyCompany with the value from this response.
        PreferencesUtil.putString(this, "COMPANY", dataEntity.getCompany()); //企业名称
        // The interest tag count starts at "0" for a new account.
        PreferencesUtil.putString(this, "INTEREST_NUMBER", "0"); //兴趣标签数量
        // is_vip must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // otherwise.
        PreferencesUtil.putInt(this, "VIP", Integer.parseInt(dataEntity.getIs_vip())); //VIP标签

        // Opened only after both the registration and card requests have succeeded and all the
        // preferences above are written.
        Intent intent = new Intent(this, InterestActivity.class);
        startActivity(intent);
    }
}
