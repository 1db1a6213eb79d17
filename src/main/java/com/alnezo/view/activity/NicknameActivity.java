/*
 * Lets the user edit their nickname. The field opens filled with the stored NICKNAME, with the
 * cursor at the end, and the soft keyboard is raised after a short delay. Confirming a non-empty
 * value saves it locally first, then sends it Unicode-escaped with the stored MID to the user-info
 * endpoint and closes the screen. The response matters only when its status code is not "0", in
 * which case the server's message is shown.
 */
package com.alnezo.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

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

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class NicknameActivity extends AppCompatActivity {
    @Bind(R.id.et_nickname_edit)
    EditText etNicknameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        showSoftwareInput();

        String nickname = PreferencesUtil.getString(this, "NICKNAME");
        etNicknameEdit.setText(nickname);
        // Puts the cursor at the end of the text the field actually holds. If the field kept fewer
        // characters than the stored nickname, its own length is used, because a selection past
        // the end of the text is out of range.
        if (nickname.length() > etNicknameEdit.length()) {
            etNicknameEdit.setSelection(etNicknameEdit.length());
        } else {
            etNicknameEdit.setSelection(nickname.length());
        }
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_nickname_confirm)
    public void changeConfirm() {
        String nickname = etNicknameEdit.getText().toString();
        // An empty field does nothing and leaves the screen open.
        if (!TextUtils.isEmpty(nickname)) {
            PreferencesUtil.putString(this, "NICKNAME", nickname);
            // The local copy keeps the plain text; only the value sent to the server goes through
            // utf8ToUnicode.
            nickname = CommonUtil.utf8ToUnicode(nickname);
            this.updateUserInfo("nickname",nickname);
            // The screen closes without waiting for the response. A server error only shows a
            // message, as a toast, since the closed screen can hold no window.
            finish();
        }
    }

    private void updateUserInfo(String key, String value) {
        // The stored MID int becomes its decimal string for the URL.
        String midStr = "" + PreferencesUtil.getInt(this, "MID");
        String url = NetworkUrl.usersUserInfo(midStr, key, value);
        VolleyMethod volleyMethod = new VolleyMethod("USERS_USERINFO");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String result) {
                Logger.t("USERS_USERINFO").d(result);
                ObjectMapper mapper = new ObjectMapper();
                try {
                    UserInfo userInfo = mapper.readValue(result, UserInfo.class);
                    // Status code "0" means success and shows nothing; any other code shows the
                    // server's message after unicodeToUtf8. A body that cannot be parsed into
                    // UserInfo is only printed.
                    if (!"0".equals(userInfo.getStatus().getCode())) {
                        String msg = userInfo.getStatus().getMsg();
                        Toast.makeText(getApplicationContext(), CommonUtil.unicodeToUtf8(msg), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSoftwareInput() {
        etNicknameEdit.setFocusable(true);
        etNicknameEdit.setFocusableInTouchMode(true);
        etNicknameEdit.requestFocus();

        // The keyboard request runs once, on the Timer's own thread, 500 ms after onCreate, after
        // the field has taken focus above.
        final Timer timer = new Timer();

        TimerTask task = new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) etNicknameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etNicknameEdit, 0);
                // The one task has run, so the Timer's thread ends.
                timer.cancel();
            }

        };

        timer.schedule(task, 500);
    }
}
