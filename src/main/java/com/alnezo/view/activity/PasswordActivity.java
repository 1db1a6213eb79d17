/*
 * Lets the signed-in member change their password. On open it focuses the old-password field and
 * raises the keyboard. On confirm it checks the three inputs locally, then sends the old and new
 * password with the stored member id in one GET request. The JSON reply is parsed into UserInfo:
 * status "0" shows success and closes the screen a second later, and any other code shows the
 * server's message after unicodeToUtf8. Network and parse failures each show their own message and
 * leave the screen open.
 */
package com.alnezo.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.model.UserInfo;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.PreferencesUtil;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码页面
 */
public class PasswordActivity extends AppCompatActivity {
    @Bind(R.id.et_password_old)
    EditText etPasswordOld;//原密码
    @Bind(R.id.et_password_new_first)
    EditText etPasswordNewFirst;//新密码
    @Bind(R.id.et_password_new_second)
    EditText etPasswordNewSecond;//再次输入新密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // bind must follow setContentView so the ids resolve in the inflated layout, and must
        // precede showSoftwareInput, which reads etPasswordOld.
        ButterKnife.bind(this);
        showSoftwareInput();
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_password_confirm)
    public void passwordConfirm() {
        String passwordOld = etPasswordOld.getText().toString();
        String passwordNewFirst = etPasswordNewFirst.getText().toString();
        String passwordNewSecond = etPasswordNewSecond.getText().toString();
        // If any of the three fields is empty, the method returns without showing any message.
        if (!TextUtils.isEmpty(passwordOld) && !TextUtils.isEmpty(passwordNewFirst) && !TextUtils.isEmpty(passwordNewSecond)) {
            // Equality is checked before length. "12345" typed twice passes this check but fails
            // the six-character minimum below, while "123456" typed twice reaches the request.
            if (!passwordNewFirst.equals(passwordNewSecond)) {
                SimpleHUD.showInfoMessage(this, "两次新密码不一致");
            } else if (passwordNewFirst.length() < 6 || passwordNewSecond.length() < 6) {
                SimpleHUD.showInfoMessage(this, "密码最小长度为6位");
            } else {
                // The stored member id is concatenated with an empty string to send it as decimal
                // text.
                int mid = PreferencesUtil.getInt(this,"MID");
                String userInfoPassword = NetworkUrl.usersUserInfoPassword(""+mid, passwordOld, passwordNewFirst);
                VolleyMethod volleyMethod = new VolleyMethod("USERS_USERINFO_PASSWORD");
                volleyMethod.volley_get_josn(userInfoPassword, new VolleyInterface() {
                    @Override
                    public void onSucceedResponse(String s) {
                        Logger.t("USERS_USERINFO_PASSWORD").d(s);
                        ObjectMapper objectMapper = new ObjectMapper();
                        try {
                            UserInfo userInfo = objectMapper.readValue(s, UserInfo.class);
                            // Comparing from the literal means a null code takes the else branch
                            // instead of throwing.
                            if ("0".equals(userInfo.getStatus().getCode())) {
                                SimpleHUD.showSuccessMessage(PasswordActivity.this, "密码修改成功");
                                // new Handler() attaches to the calling thread's looper. The 1000
                                // ms delay keeps the success message visible before finish().
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            } else {
                                SimpleHUD.showErrorMessage(PasswordActivity.this, CommonUtil.unicodeToUtf8(userInfo.getStatus().getMsg()));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            SimpleHUD.showErrorMessage(PasswordActivity.this, "请求异常");
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        SimpleHUD.showErrorMessage(PasswordActivity.this, "网络异常");
                    }
                });
            }
        }
    }

    /**
     * 自动弹出软键盘
     */
    private void showSoftwareInput() {
        // Making the field focusable in both modes lets requestFocus take effect before the
        // keyboard is requested.
        etPasswordOld.setFocusable(true);
        etPasswordOld.setFocusableInTouchMode(true);
        etPasswordOld.requestFocus();
        // showSoftInput is deferred 500 ms after focus is requested, because the keyboard usually
        // does not appear before the window holds focus. The task runs on the Timer's own thread,
        // not the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etPasswordOld.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etPasswordOld, 0);
            }
        }, 500);
    }
}
