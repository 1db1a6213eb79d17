/*
 * Lets the user pick a recharge amount and payment channel and then pay for coins. Confirm checks
 * for a stored mobile number, builds a charge request from mAmount and mChargeChannel, and sends
 * it with Volley. The returned charge string starts a payment screen for a result. A "success"
 * result then calls chargeCoin, which credits mCoin on the server and adds it to the cached
 * BALANCE preference. mAmount, mCoin and mChargeChannel are shared state that the picker and
 * channel handlers write and the payment steps read.
 */
package com.alnezo.view.Fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseFragment;
import com.alnezo.model.CardRecharge;
import com.alnezo.model.PingppData;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.activity.PhoneActivity;
import com.alnezo.view.widget.OptionsPopupWindow;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class MoneyChargeFragment extends BaseFragment {

  @Bind(R.id.tv_recharge_coin)
  TextView tvRechargeCoin;
  @Bind(R.id.tv_recharge_amount)
  TextView tvRechargeAmount;
  @Bind(R.id.cb_money_charge_alipay)
  CheckBox cbMoneyChargeAlipay;
  @Bind(R.id.cb_money_charge_wechat)
  CheckBox cbMoneyChargeWechat;
  @Bind(R.id.rl_money_charge_amount)
  RelativeLayout rlMoneyChargeAmount;
  @Bind(R.id.iv_money_charge_confirm)
  ImageView ivMoneyChargeConfirm;

  /**
   * Amount is in whole currency units and coins match it at four to one. Both default to the
   * picker's first option (48 and 12) until the user picks another.
   */
  private int mAmount = 48;
  private int          mCoin              = 12;
  /**
   * The default channel matches the checkbox that onCreateView ticks, so the screen and the state
   * agree before any tap.
   */
  private String       mChargeChannel     = CHANNEL_WECHAT;

  private final static String CHANNEL_WECHAT = "wx";
  private final static String CHANNEL_ALIPAY = "alipay";
  private static final int REQUEST_CODE_PAYMENT = 1;

  public static MoneyChargeFragment newInstance() {
    Bundle args = new Bundle();
    MoneyChargeFragment fragment = new MoneyChargeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_money_charge, container, false);
    ButterKnife.bind(this, view);
    cbMoneyChargeWechat.setChecked(true);
    return view;
  }


  @OnClick(R.id.rl_money_charge_amount)
  void selectChargeAmount() {
    definePickerView();
  }

  /**
   * Together with aliapyChargeSelect, this keeps the two checkboxes exclusive and mChargeChannel
   * equal to whichever one is ticked.
   */
  @OnClick(R.id.rl_money_charge_wechat)
  void weChatChargeSelect(){
    cbMoneyChargeWechat.setChecked(true);
    cbMoneyChargeAlipay.setChecked(false);
    mChargeChannel = CHANNEL_WECHAT;
  }

  @OnClick(R.id.rl_money_charge_alipay)
  void aliapyChargeSelect(){
    cbMoneyChargeAlipay.setChecked(true);
    cbMoneyChargeWechat.setChecked(false);
    mChargeChannel = CHANNEL_ALIPAY;
  }

  @OnClick(R.id.iv_money_charge_confirm)
  public void moneyCharge() {
    // With no stored mobile number, no request is made and the user is sent to PhoneActivity. The
    // number is needed later to form the order number.
    String mobile = PreferencesUtil.getString(getContext(), "MOBILE");
    if (TextUtils.isEmpty(mobile)) {
      Intent intent = new Intent(getActivity(), PhoneActivity.class);
      startActivity(intent);
    } else {
      if (mAmount != 0){
        // The loading message is shown only for the CHANNEL_WECHAT channel. Alipay goes straight
        // to the request.
        if (CHANNEL_WECHAT.equals(mChargeChannel)){
          SimpleHUD.showLoadingMessage(getContext(), "微信支付", true);
        }
        onlineCharge();
      } else {
        SimpleHUD.showInfoMessage(getContext(), "请选择充值金额");
      }
    }
  }

  private void definePickerView() {
    ArrayList<String> optionItem = new ArrayList<>();
    OptionsPopupWindow optionsPopupWindow = new OptionsPopupWindow(getContext());
    optionItem.add("48元（12开练币）");
    optionItem.add("100元（25开练币）");
    optionItem.add("200元（50开练币）");
    optionItem.add("300元（75开练币）");
    optionItem.add("500元（125开练币）");
    optionItem.add("1000元（250开练币）");

    optionsPopupWindow.setPicker(optionItem, null, null, false);
    optionsPopupWindow.showAtLocation(rlMoneyChargeAmount, Gravity.BOTTOM, 0, 0);
    // Row 2 (200) is only highlighted. mAmount and mCoin change only when onOptionsSelect fires.
    optionsPopupWindow.setSelectOptions(2);
    optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
      // These parallel arrays follow the order of optionItem, and each coin value is the amount
      // divided by 4 (for example 300 gives 75).
      int[] amount = new int[]{48,100,200,300,500,1000};
      int[] coin = new int[]{12,25,50,75,125,250};
      @Override
      public void onOptionsSelect(int options1, int option2, int options3) {
        // options1 indexes both arrays. Picking the fourth row (index 3) sets mAmount to 300 and
        // mCoin to 75, and the labels show "(￥300)" and "75".
        mAmount = amount[options1] ;
        mCoin = coin[options1];
        tvRechargeAmount.setText("(￥"+mAmount+")");
        tvRechargeCoin.setText(mCoin + "");
      }
    });
  }

  private void onlineCharge() {
    String mobile = PreferencesUtil.getString(getContext(), "MOBILE");
    // The order number is the stored mobile with the current epoch milliseconds appended, so one
    // user's orders differ unless two are made in the same millisecond.
    String order_no = mobile + (System.currentTimeMillis());
    String url = null;
    // Multiplying by 100 gives the amount in hundredths, so 48 becomes 4800.
    PingppData pingppdata = new PingppData(mAmount*100,order_no,mChargeChannel,"Recharge Alnezo Card");
    ObjectMapper objectMapper = new ObjectMapper();
    try {
      // The charge data is serialized to JSON, then URL-encoded as UTF-8 so it can travel as a
      // query value in the URL that NetworkUrl builds.
      url = NetworkUrl.pingppCharge(URLEncoder.encode(objectMapper.writeValueAsString(pingppdata),"UTF-8"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    VolleyMethod volleyMethod = new VolleyMethod("MONEY_CHARGE");
    volleyMethod.volley_get_josn(url, new VolleyInterface() {

      @Override
      public void onSucceedResponse(String response) {
        Log.d("charge_response",response);
        // The raw response body is used unchanged as the charge string for the payment screen.
        showPayComponent(response);
      }

      @Override
      public void onErrorResponse(VolleyError error) {
        SimpleHUD.showErrorMessage(getContext(), "网络异常");
      }
    });
  }

  /**
   * Opens the payment screen with the given charge.
   */
  private void showPayComponent(String charge) {

    if (charge == null) {
      SimpleHUD.showErrorMessage(getContext(), "请求异常");
    } else {
      Intent intent = new Intent();
      String packageName = getContext().getPackageName();
      // The target is the WXPayEntryActivity class under this app's own package name. The charge
      // goes in the extra key that screen reads, and the result returns through onActivityResult
      // under REQUEST_CODE_PAYMENT.
      ComponentName componentName = new ComponentName(
              packageName,
              packageName + ".wxapi.WXPayEntryActivity");
      intent.setComponent(componentName);
      intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
      startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    //支付页面返回处理
    if (requestCode == REQUEST_CODE_PAYMENT) {
      if (resultCode == Activity.RESULT_OK) {
        String result = data.getExtras().getString("pay_result");
        /* 处理返回值
         * "success" - 支付成功
         * "fail"    - 支付失败
         * "cancel"  - 取消支付
         */
        if (result != null) {
          switch (result) {
            case "success":
              // Coins are credited only on "success". "fail" and "cancel" only show a message.
              chargeCoin();
              break;
            case "fail":
              SimpleHUD.showErrorMessage(getContext(), "充值失败");
              break;
            case "cancel":
              SimpleHUD.showInfoMessage(getContext(), "取消充值");
              ivMoneyChargeConfirm.setClickable(true);
              break;
            default:
              // Any other pay_result value shows the accompanying error_msg extra.
              String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
              SimpleHUD.showInfoMessage(getContext(), errorMsg);
              break;
          }
        }
      } else {
        // A cancelled activity is handled like a "cancel" result: the confirm button is made
        // clickable again.
        if (resultCode == Activity.RESULT_CANCELED) {
          ivMoneyChargeConfirm.setClickable(true);
          SimpleHUD.showInfoMessage(getContext(), "取消充值");
        } else {
          SimpleHUD.showInfoMessage(getContext(), "充值异常");
        }
      }
    }
  }

  private void chargeCoin() {
    // The member id from preferences and the chosen mCoin form the credit request. mCoin is read
    // here, after payment, so it must not change between paying and crediting.
    int mid = PreferencesUtil.getInt(getContext(), "MID");
    String url = NetworkUrl.cardRecharge(mid, mCoin);
    VolleyMethod volleyMethod = new VolleyMethod("CHARGE_COIN");
    volleyMethod.volley_get_josn(url, new VolleyInterface() {
      @Override
      public void onSucceedResponse(String response) {
        Logger.t("CHARGE_COIN").d(response);
        ObjectMapper objectMapper = new ObjectMapper();
        try {
          CardRecharge cardRecharge = objectMapper.readValue(response, CardRecharge.class);
          // Status code "0" means the credit succeeded. The cached balance then grows by mCoin,
          // starting from 0 if none is stored, so 10 plus 25 stores 35.
          if ("0".equals(cardRecharge.getStatus().getCode())) {
            SimpleHUD.showSuccessMessage(getContext(), "充值成功");
            int balance = PreferencesUtil.getInt(getContext(), "BALANCE", 0);
            balance += mCoin;
            PreferencesUtil.putInt(getContext(), "BALANCE", balance);
          } else {
            // For any other code, the server message is shown after CommonUtil.unicodeToUtf8
            // converts it.
            SimpleHUD.showErrorMessage(getContext(), CommonUtil.unicodeToUtf8(cardRecharge.getStatus().getMsg()));
          }
        } catch (IOException e) {
          // A response that fails to parse is only printed, so the user sees no message.
          e.printStackTrace();
        }
      }

      @Override
      public void onErrorResponse(VolleyError error) {
        // A network failure makes the confirm button clickable again and shows an error.
        ivMoneyChargeConfirm.setClickable(true);
        SimpleHUD.showErrorMessage(getContext(), "网络异常");
      }
    });
  }
}
