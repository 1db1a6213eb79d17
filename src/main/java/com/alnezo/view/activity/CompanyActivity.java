/*
 * Binds the signed-in user to a company in two server round trips. verifyCompany sends the typed
 * code to GET_COMPANY, and an answer with a non-empty company name opens a confirmation dialog.
 * Only the dialog's first button leads to updateCompany, which posts the user's MID with the code.
 * The company name is carried through both callbacks as a parameter, and on a flag of 1 it is
 * saved under COMPANY and the screen closes.
 */
package com.alnezo.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.model.GetCompany;
import com.alnezo.model.UpdateCompany;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.PreferencesUtil;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 绑定企业账号: checks a company code, and on agreement binds the user to that company.
 */
public class CompanyActivity extends BaseActivity {
    @Bind(R.id.et_company_code)
    EditText etCompanyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_company_confirm)
    public void verifyCompany() {
        // The code is read as typed; only an empty field is stopped here, and any other text goes
        // to the server to judge.
        final String companyCode = etCompanyCode.getText().toString();
        if (TextUtils.isEmpty(companyCode)) {
            SimpleHUD.showInfoMessage(this, "请输入企业代码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("companyCode", companyCode);
        VolleyMethod volleyMethod = new VolleyMethod("GET_COMPANY");
        volleyMethod.volley_post_josn(NetworkAPI.GET_COMPANY, params, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    // Any parse failure, such as a body that is not the expected JSON, lands in
                    // the catch and is reported as a wrong code. A parsed answer whose company
                    // name is empty shows nothing at all.
                    GetCompany getCompany = objectMapper.readValue(response, GetCompany.class);
                    String company = getCompany.getData().getCompanyname();
                    if (!TextUtils.isEmpty(company)) {
                        showAlertView(companyCode, company);
                    }
                } catch (IOException e) {
                    SimpleHUD.showErrorMessage(CompanyActivity.this, "企业代码错误");
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                SimpleHUD.showErrorMessage(CompanyActivity.this, "网络异常");
            }
        });
    }

    private void showAlertView(final String companyCode, final String company) {
        // The dialog text names the code, not the company; the name is passed along only so
        // updateCompany can store it.
        new AlertView("绑定企业账号", "是否绑定" + companyCode + "为你的企业账户", null, null, new String[]{"同意", "取消"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the first entry of the button array, the agree button; the cancel
                // button and any other position do nothing further.
                if (position == 0) {
                    updateCompany(companyCode, company);
                }
            }
        }).show();
    }

    private void updateCompany(String companyCode, final String company) {
        Map<String, String> params = new HashMap<>();
        // The member id is stored as an int and turned into a string here, since the request map
        // holds only strings.
        params.put("mid", PreferencesUtil.getInt(this, "MID") + "");
        params.put("companyCode", companyCode);
        VolleyMethod volleyMethod = new VolleyMethod("UPDATE_COMPANY");
        volleyMethod.volley_post_josn(NetworkAPI.UPDATE_COMPANY, params, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    UpdateCompany updateCompany = objectMapper.readValue(response, UpdateCompany.class);
                    // Only a flag of 1 saves the name and closes the screen; any other flag leaves
                    // it open with no message.
                    if (updateCompany.getFlag() == 1) {
                        // COMPANY is the same key LoginActivity fills from the login answer, so
                        // the stored profile stays in step without a new login.
                        PreferencesUtil.putString(CompanyActivity.this, "COMPANY", company);
                        finish();
                    }
                } catch (IOException e) {
                    SimpleHUD.showErrorMessage(CompanyActivity.this, "企业绑定失败");
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                SimpleHUD.showErrorMessage(CompanyActivity.this, "网络异常");
            }
        });
    }
}
