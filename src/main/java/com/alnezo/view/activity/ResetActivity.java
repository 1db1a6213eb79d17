/*
 * Lets the user set a new password: the screen opens with the keyboard up, a check box switches
 * masking of the field, and the confirm image is enabled only once at least six characters are
 * typed. confirm takes the username and code from the launching intent, sends them with the new
 * password through NetworkUrl.passwordChange as a GET request and parses the reply into
 * PasswordChange. Status code "0" shows success and closes the screen a second later; any other
 * code shows the server's message.
 */
package com.alnezo.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.model.PasswordChange;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ResetActivity extends BaseActivity {
    @Bind(R.id.et_reset_password)
    EditText etResetPassword;
    @Bind(R.id.cb_reset_password)
    CheckBox cbResetPassword;
    @Bind(R.id.iv_reset_confirm)
    ImageView ivResetConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);
        ButterKnife.bind(this);

        // These three setup calls use the bound views, so they must follow ButterKnife.bind.
        showSoftwareInput();
        setPasswordVisbilityListener();
        setPasswordChangeListener();
    }

    @OnClick(R.id.iv_reset_close)
    public void close() { this.finish(); }

    @OnClick(R.id.iv_reset_confirm)
    public void confirm() {
        String newPassword = etResetPassword.getText().toString();
        // With the confirm view disabled under six characters, taps normally land here with six or
        // more; this check itself only rejects empty text.
        if (TextUtils.isEmpty(newPassword)) {
            SimpleHUD.showInfoMessage(this, "请输入正确密码");
        }else {
            // The extras must be put by whatever started this activity; getStringExtra returns
            // null for a missing key, and that null goes to NetworkUrl.passwordChange as is.
            Intent i = getIntent();
            String username = i.getStringExtra("username");
            String code = i.getStringExtra("code");

            String url = NetworkUrl.passwordChange(code, username, newPassword);
            VolleyMethod vm = new VolleyMethod("PASSWORD_CHANGE");
            // Success and both kinds of failure are reported only through SimpleHUD; no retry is
            // made.
            vm.volley_get_josn(url, new VolleyInterface() {
                @Override
                public void onSucceedResponse(String response) {
                    Logger.t("PASSWORD_CHANGE").d(response);
                    ObjectMapper objectMapper = new ObjectMapper();
                    try {
                        PasswordChange passwordChange = objectMapper.readValue(response, PasswordChange.class);
                        // Only the string "0" counts as success; for example "1" takes the else
                        // branch and shows the server message after CommonUtil.unicodeToUtf8.
                        if ("0".equals(passwordChange.getStatus().getCode())) {
                            SimpleHUD.showSuccessMessage(ResetActivity.this, "密码重置成功");
                            // new Handler() uses the looper of the thread running this callback;
                            // the 1000 ms delay keeps the success message on screen before the
                            // activity closes.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ResetActivity.this.finish();
                                }
                            }, 1000);
                        }else {
                            SimpleHUD.showErrorMessage(ResetActivity.this,
                                    CommonUtil.unicodeToUtf8(passwordChange.getStatus().getMsg()));
                        }
                    } catch (IOException e) {
                        // A reply that does not parse into PasswordChange lands here and shows a
                        // generic request error instead of a server status.
                        e.printStackTrace();
                        SimpleHUD.showErrorMessage(ResetActivity.this, "请求异常");
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network-level failures get one generic message regardless of their cause.
                    SimpleHUD.showErrorMessage(ResetActivity.this, "网络异常");
                }
            });
        }
    }

    private void showSoftwareInput() {
        // Focus is forced first so the delayed showSoftInput has a focused view to attach the
        // keyboard to.
        etResetPassword.setFocusable(true);
        etResetPassword.setFocusableInTouchMode(true);
        etResetPassword.requestFocus();
        Timer timer = new Timer();
        // Runs once, 500 ms after onCreate, on the Timer's own background thread.
        timer.schedule(new TimerTask() {

            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etResetPassword.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etResetPassword, 0);
            }
        }, 500);
    }

    private void setPasswordVisbilityListener() {
        cbResetPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener fires only on changes, so the field's starting look comes from the
                // layout; checked masks the text, unchecked shows it plain.
                if (isChecked) { // 密码显示
                    etResetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Swapping the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    etResetPassword.setSelection(etResetPassword.getText().length());
                }else { // 明码显示
                    etResetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etResetPassword.setSelection(etResetPassword.getText().length());
                }

            }
        });
    }

    private void setPasswordChangeListener() {
        // Starts disabled so an empty field cannot be confirmed; afterTextChanged re-evaluates on
        // every edit.
        ivResetConfirm.setEnabled(false);
        etResetPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence seq, int start, int c, int after) { }

            @Override
            public void onTextChanged(CharSequence seq, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Six characters is the threshold: with "abcde" the view stays off, typing "f"
                // turns it on, and deleting back to five turns it off again.
                if (editable.length() >= 6) {
                    ivResetConfirm.setEnabled(true);
                }else {
                    ivResetConfirm.setEnabled(false);
                }
            }
        });
    }
}
