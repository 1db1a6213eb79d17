/*
 * Redeems a charge code typed by the user. codeCharge first needs a stored mobile number and opens
 * the phone screen when there is none. With one, it sends the member id and the code in a GET
 * request. On a success status it shows a message and adds the returned amount to the locally
 * stored balance.
 */
package com.alnezo.view.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseFragment;
import com.alnezo.model.CardActivation;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.activity.PhoneActivity;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;

public class CodeChargeFragment extends BaseFragment {
    @Bind(R.id.et_code_charge_code)
    EditText etCodeChargeCode;

    public static CodeChargeFragment newInstance() {
        Bundle args = new Bundle();
        CodeChargeFragment fragment = new CodeChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code_charge, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_code_charge_confirm)
    public void codeCharge() {
        String mobile = PreferencesUtil.getString(getContext(), "MOBILE");
        // Without a stored mobile number the code is not sent, and whatever was typed stays in the
        // field.
        if (TextUtils.isEmpty(mobile)) {
            Intent intent = new Intent(getActivity(), PhoneActivity.class);
            startActivity(intent);
        } else {
            String chargeCode = etCodeChargeCode.getText().toString();
            // An empty code does nothing, and the user gets no message.
            if (!TextUtils.isEmpty(chargeCode)) {
                int mid = PreferencesUtil.getInt(getContext(), "MID");
                String url = NetworkUrl.cardActivation(mid, chargeCode);
                VolleyMethod volleyMethod = new VolleyMethod("CODECHARGE");
                volleyMethod.volley_get_josn(url, new VolleyInterface() {
                    @Override
                    public void onSucceedResponse(String response) {
                        Log.d("code_charge_response", response);
                        ObjectMapper objectMapper = new ObjectMapper();
                        try {
                            CardActivation cardActivation = objectMapper.readValue(response, CardActivation.class);
                            // The status code is compared as a string; any value other than "0"
                            // counts as a failed activation.
                            if ("0".equals(cardActivation.getStatus().getCode())) {
                                SimpleHUD.showSuccessMessage(getContext(), getResources().getString(R.string.tv_code_charge_success));
                                //更新余额
                                int balance = PreferencesUtil.getInt(getContext(), "BALANCE", 0);
                                balance += cardActivation.getData().getMoney();
                                PreferencesUtil.putInt(getContext(), "BALANCE", balance);
                            } else {
                                SimpleHUD.showErrorMessage(getContext(), getResources().getString(R.string.tv_code_charge_error));
                            }
                        } catch (IOException e) {
                            // A body that does not parse shows no message and leaves the balance
                            // unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures show a generic message and leave the balance untouched.
                        SimpleHUD.showErrorMessage(getContext(), "网络异常");
                    }
                });
            }
        }
    }
}
