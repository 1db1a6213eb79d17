/*
 * Signs a user in with a phone number and password and keeps the profile in preferences. login
 * checks both fields locally, fetches the login URL with a GET and, on a status code of "0", hands
 * the user data to saveUserData before closing. The stored LOGINED flag and MID are what screens
 * such as CourseDetailActivity read to decide whether a user is signed in and who they are. The
 * cardLogin extra only changes where the user lands afterwards.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.common.BaseApplication;
import com.alnezo.model.UserLogin;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.PreferencesUtil;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;

/**
 * 用户登录. Opened with "cardLogin" from the empty card, it then shows the card tab.
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_login_username)
    EditText etLoginUsername;
    @Bind(R.id.et_login_password)
    EditText etLoginPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registered, so that the exit() after a registration closes it too.
        BaseApplication.getInstance().addActivity(this);
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_login_register)
    public void register() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.tv_login_forget)
    public void forgetPassword() {
        startActivity(new Intent(this, IdentifyActivity.class));
    }

    @OnClick(R.id.iv_login_confirm)
    public void login() {
        String username = etLoginUsername.getText().toString();
        // The number must be non-empty, exactly 11 characters long and pass
        // CommonUtil.isMobileNumber. Any failed check shows the same hint, and no request is sent.
        if (TextUtils.isEmpty(username) || username.length() != 11 || !CommonUtil.isMobileNumber(username)) {
            SimpleHUD.showInfoMessage(this, "请输入正确手机号码");
            return;
        }
        String password = etLoginPassword.getText().toString();
        // Passwords shorter than 6 characters are refused before any request; for example, "12345"
        // is stopped while "123456" goes on.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            SimpleHUD.showInfoMessage(this, "密码最小长度为6位");
            return;
        }

        String url = NetworkUrl.usersLogin(username, password);
        VolleyMethod volleyMethod = new VolleyMethod("USERS_LOGIN");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("USERS_LOGIN").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    UserLogin userLogin = objectMapper.readValue(response, UserLogin.class);
                    // The code is compared as a string with the literal first, so a null code
                    // counts as failure rather than throwing.
                    if ("0".equals(userLogin.getStatus().getCode())) {
                        saveUserData(userLogin.getData());
                        // From the empty card, the user is sent to MainActivity with a bundle
                        // under TAG whose id is the card tab, the same shape SuccessActivity
                        // sends. Otherwise the login screen just closes back to its caller.
                        if (getIntent().getBooleanExtra("cardLogin", false)) {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", R.id.fg_main_card);
                            intent.putExtra("TAG", bundle);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        // The server's message goes through CommonUtil.unicodeToUtf8 before it is
                        // shown, and the screen stays open for another try.
                        SimpleHUD.showErrorMessage(LoginActivity.this, CommonUtil.unicodeToUtf8(userLogin.getStatus().getMsg()));
                    }
                } catch (IOException e) {
                    // A response that does not parse leaves the user on this screen with no
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(LoginActivity.this, "网络异常");
            }
        });
    }

    /**
     * Stores the user as RegisterActivity does, with the fields that only a login brings.
     */
    private void saveUserData(UserLogin.DataEntity dataEntity) {
        // Gender is written only when present, so an empty one leaves any earlier value under
        // GENDER in place.
        if (!TextUtils.isEmpty(dataEntity.getGender())) {
            String sex = CommonUtil.genderName(dataEntity.getGender());
            PreferencesUtil.putString(this, "GENDER", sex);
        }
        PreferencesUtil.putString(this, "NICKNAME", dataEntity.getNickname());
        PreferencesUtil.putInt(this, "MID", dataEntity.getMid());
        PreferencesUtil.putInt(this, "AGE", dataEntity.getAge());
        PreferencesUtil.putString(this, "USERNAME", dataEntity.getUsername());
        PreferencesUtil.putString(this, "MOBILE", dataEntity.getMobile());
        PreferencesUtil.putString(this, "OFUSERNAME", dataEntity.getOfusername());
        PreferencesUtil.putString(this, "AVATAR", dataEntity.getAvatar());
        PreferencesUtil.putString(this, "ADDRESS", dataEntity.getAddress());
        PreferencesUtil.putString(this, "COMPANY", dataEntity.getCompany());
        PreferencesUtil.putInt(this, "VIP", dataEntity.getVip());

        // The server keeps the interests comma-joined; InterestActivity stores them space-joined.
        StringBuilder interest = new StringBuilder();
        int interestNumber = 0;
        // For "swim,run,yoga" this builds "swim run yoga " with a trailing space and a count of 3,
        // while an empty field stores "" and "0". The count is kept as a string.
        if (!TextUtils.isEmpty(dataEntity.getInterest())) {
            for (String singleInterest : dataEntity.getInterest().split(",")) {
                interest.append(singleInterest).append(' ');
                interestNumber++;
            }
        }
        PreferencesUtil.putString(this, "INTEREST", interest.toString());
        PreferencesUtil.putString(this, "INTEREST_NUMBER", interestNumber + "");

        // The flags come after the profile fields: SNS_LOGINED is cleared and LOGINED is set, the
        // key CourseDetailActivity checks before it lets a course be collected.
        PreferencesUtil.putBoolean(this, "SNS_LOGINED", false);
        PreferencesUtil.putBoolean(this, "LOGINED", true);
    }
}
