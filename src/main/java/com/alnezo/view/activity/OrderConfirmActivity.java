/*
 * Runs the confirmation and payment step for buying a course, pricing the order against a stored
 * balance. initView reads the price, count limits and names from the launching Intent and fills
 * the screen, and the add and reduce handlers keep mNumber, mTotal, mCoin and mAmount in step.
 * Pressing pay goes through confirmOrder to checkOrderPayType, which either pays from the balance
 * with payOrder (creating the order first with addOrder when there is no orderId extra) or, when
 * mAmount is positive, requests a charge in onlineCharge and hands it to a payment activity. That
 * activity's reply comes back in onActivityResult, where success leads to chargeCoin and then to
 * the same payOrder/addOrder path.
 */
package com.alnezo.view.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.model.AddOrder;
import com.alnezo.model.CardRecharge;
import com.alnezo.model.CheckOrder;
import com.alnezo.model.OrderPayment;
import com.alnezo.model.PingppData;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.PreferencesUtil;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class OrderConfirmActivity extends BaseActivity {

    /**
     * Channel codes that are sent in PingppData; mPayChannel only ever holds one of these two.
     */
    private static final String CHANNEL_ALIPAY = "alipay";
    private static final String CHANNEL_WECHAT = "wx";
    /**
     * onActivityResult matches on this to recognise the payment activity's reply.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;

    /**
     * The bound fields are package-private because the binder in the same package assigns them
     * directly.
     */
    @Bind(R.id.tv_order_confirm_course)
    TextView tvOrderConfirmCourse;
    @Bind(R.id.tv_order_confirm_price)
    TextView tvOrderConfirmPrice;
    @Bind(R.id.tv_order_confirm_number)
    TextView tvOrderConfirmNumber;
    @Bind(R.id.tv_order_confirm_total)
    TextView tvOrderConfirmTotal;
    @Bind(R.id.tv_order_confirm_balance)
    TextView tvOrderConfirmBalance;
    @Bind(R.id.tv_order_confirm_coin)
    TextView tvOrderConfirmCoin;
    @Bind(R.id.iv_order_confirm_pay)
    ImageView ivOrderConfirmPay;
    @Bind(R.id.ll_order_confirm_pay)
    LinearLayout llOrderConfirmPay;
    @Bind(R.id.cb_order_confirm_alipay)
    CheckBox cbOrderConfirmAlipay;
    @Bind(R.id.cb_order_confirm_wechat)
    CheckBox cbOrderConfirmWechat;
    @Bind(R.id.tv_order_confirm_amount)
    TextView tvOrderConfirmAmount;
    @Bind(R.id.tv_order_confirm_club)
    TextView tvOrderConfirmClub;
    @Bind(R.id.rl_order_confirm_number)
    RelativeLayout rlOrderConfirmNumber;
    @Bind(R.id.rl_order_confirm_book)
    RelativeLayout rlOrderConfirmBook;
    @Bind(R.id.tv_order_confirm_book)
    TextView tvOrderConfirmBook;
    /**
     * These are whole-number money figures: mTotal is mPrice * mNumber, mBalance comes from
     * preferences, mCoin is the shortfall mTotal - mBalance, and mAmount is four times the
     * shortfall.
     */
    private int mPrice;
    private int mNumber;
    private int mTotal;
    private int mBalance;
    private int mCoin;
    private int mAmount;
    /**
     * These are the bounds for mNumber, read from the Intent with defaults of 1 and 999; addNumber
     * and reduceNumber keep mNumber inside them.
     */
    private int mMaxNumber;
    private int mMinNumber;
    /**
     * It starts on WeChat to match the checkbox that initView ticks.
     */
    private String mPayChannel = CHANNEL_WECHAT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comfirm);
        // Binding must follow setContentView so that the ids can be found, and it must come before
        // initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        cbOrderConfirmWechat.setChecked(true);
        // The count, totals and balance are only filled in when both the tname and pname extras
        // are non-empty; otherwise they stay at 0.
        String clubName = getIntent().getStringExtra("tname");
        String courseName = getIntent().getStringExtra("pname");
        mPrice = getIntent().getIntExtra("price", 0);
        mMinNumber = getIntent().getIntExtra("min", 1);
        mMaxNumber = getIntent().getIntExtra("max", 999);
        if (!TextUtils.isEmpty(clubName) && !TextUtils.isEmpty(courseName) && !TextUtils.isEmpty("" + mPrice) && !TextUtils.isEmpty("" + mMinNumber) && !TextUtils.isEmpty("" + mMaxNumber)) {
            // In checkOrder mode the count is fixed by orderNumber, and the count stepper is
            // swapped for the booking row. Otherwise the count starts at the minimum, so with
            // price 30 and min 2 the total is 60.
            Boolean checkOrder = getIntent().getBooleanExtra("checkOrder", false);
            if (!checkOrder) {
                mNumber = mMinNumber;
                tvOrderConfirmNumber.setText("" + mNumber);
                mTotal = mPrice * mNumber;
                tvOrderConfirmPrice.setText("" + mPrice);
                tvOrderConfirmTotal.setText("" + mTotal);
            } else {
                int orderNumber = getIntent().getIntExtra("orderNumber", 1);
                mNumber = orderNumber;
                rlOrderConfirmNumber.setVisibility(View.GONE);
                rlOrderConfirmBook.setVisibility(View.VISIBLE);
                tvOrderConfirmBook.setText("预约时间(" + orderNumber + "课时)");
                mTotal = mPrice * mNumber;
                tvOrderConfirmPrice.setText("" + mPrice);
                tvOrderConfirmTotal.setText("" + mTotal);
            }
            tvOrderConfirmCourse.setText(CommonUtil.unicodeToUtf8(courseName));
            tvOrderConfirmClub.setText(CommonUtil.unicodeToUtf8(clubName));

            // The balance is read from preferences under "BALANCE" with a default of 0, and
            // payOrder writes the reduced value back to the same key.
            mBalance = PreferencesUtil.getInt(this, "BALANCE", 0);
            tvOrderConfirmBalance.setText("" + mBalance);
            // When the balance covers the total, the payment section is hidden and mCoin and
            // mAmount keep their earlier values, which are 0 on first display, so
            // checkOrderPayType takes the balance path. For example, price 30, count 2 and balance
            // 50 give a total of 60, mCoin 10 and mAmount 40.
            if (mBalance >= mTotal) {
                llOrderConfirmPay.setVisibility(View.GONE);
            } else {
                mCoin = mTotal - mBalance;
                mAmount = mCoin * 4;
                tvOrderConfirmCoin.setText("" + mCoin);
                tvOrderConfirmAmount.setText("" + mAmount);
            }
        }
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    /**
     * Lowers the count but never below mMinNumber. mAmount is recomputed before the branch, so
     * once the balance covers the total it becomes zero or negative, which checkOrderPayType
     * treats as paying from the balance. With price 30 and balance 50, going from 2 to 1 gives a
     * total of 30 and mAmount -80, and the section is hidden.
     */
    @OnClick(R.id.iv_order_confirm_reduce)
    public void reduceNumber() {
        if (mNumber > mMinNumber) {
            mNumber--;
            mTotal = mPrice * mNumber;
            mAmount = (mTotal - mBalance) * 4;
            tvOrderConfirmNumber.setText("" + mNumber);
            tvOrderConfirmTotal.setText("" + mTotal);
            if (mBalance >= mTotal) {
                llOrderConfirmPay.setVisibility(View.GONE);
            } else {
                mCoin = mTotal - mBalance;
                tvOrderConfirmCoin.setText("" + mCoin);
                tvOrderConfirmAmount.setText("" + mAmount);
            }
        } else {
            SimpleHUD.showInfoMessage(this, "超过人数限制");
        }

    }

    /**
     * Raises the count up to mMaxNumber and shows the payment section again once the total goes
     * above the balance. With price 30 and balance 50, going from 1 to 2 gives a total of 60,
     * mCoin 10 and mAmount 40; this method never hides the section.
     */
    @OnClick(R.id.iv_order_confirm_add)
    public void addNumber() {
        if (mNumber < mMaxNumber) {
            mNumber++;
            mTotal = mPrice * mNumber;
            mAmount = (mTotal - mBalance) * 4;
            tvOrderConfirmNumber.setText("" + mNumber);
            tvOrderConfirmTotal.setText("" + mTotal);
            if (mBalance < mTotal) {
                llOrderConfirmPay.setVisibility(View.VISIBLE);
                mCoin = mTotal - mBalance;
                tvOrderConfirmCoin.setText("" + mCoin);
                tvOrderConfirmAmount.setText("" + mAmount);
            }
        } else {
            SimpleHUD.showInfoMessage(this, "超过人数限制");
        }
    }

    @OnClick(R.id.rl_order_confirm_book)
    public void backToOrder() {
        finish();
    }

    /**
     * This and alipayPaySelect keep the two checkboxes mutually exclusive; mPayChannel is only
     * read when onlineCharge builds the charge.
     */
    @OnClick(R.id.rl_order_confirm_wechat)
    public void weChatPaySelect() {
        cbOrderConfirmWechat.setChecked(true);
        cbOrderConfirmAlipay.setChecked(false);
        mPayChannel = CHANNEL_WECHAT;
    }

    @OnClick(R.id.rl_order_confirm_alipay)
    public void alipayPaySelect() {
        cbOrderConfirmWechat.setChecked(false);
        cbOrderConfirmAlipay.setChecked(true);
        mPayChannel = CHANNEL_ALIPAY;
    }

    /**
     * Without a stored mobile number this only opens PhoneActivity, because addOrder puts the
     * number in its URL and onlineCharge builds the order number from it. In checkOrder mode the
     * server has to approve the order before payment goes ahead.
     */
    @OnClick(R.id.iv_order_confirm_pay)
    public void confirmOrder() {
        String mobile = PreferencesUtil.getString(this, "MOBILE");
        if (TextUtils.isEmpty(mobile)) {
            Intent intent = new Intent(this, PhoneActivity.class);
            startActivity(intent);
        } else {
            Boolean checkOrder = getIntent().getBooleanExtra("checkOrder", false);
            Logger.t("checkOrder").d("" + checkOrder);
            if (checkOrder) {
                checkOrder();
            } else {
                checkOrderPayType();
            }
        }
    }

    /**
     * Posts mid, pid and bookNumber as strings; because of the "" + concatenation, an absent pid
     * or bookNumber extra is sent as the text null.
     */
    private void checkOrder() {
        final String url = NetworkAPI.CHECK_ORDER;
        Map<String, String> args = new HashMap<>();
        String mid = "" + PreferencesUtil.getInt(this, "MID");
        String pid = "" + getIntent().getExtras().get("pid");
        String num = "" + getIntent().getExtras().get("bookNumber");
        args.put("mid", mid);
        args.put("pid", pid);
        args.put("num", num);
        final VolleyMethod volleyMethod = new VolleyMethod("BOOK_DATA");
        volleyMethod.volley_post_josn(url, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("CHECK_ORDER").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    CheckOrder checkOrder = objectMapper.readValue(response, CheckOrder.class);
                    // Only a goods_flag of "1" moves on to payment; any other value shows the
                    // server's message. A parse failure only prints the stack trace.
                    if ("1".equals(checkOrder.getData().getGoods_flag())) {
                        checkOrderPayType();
                    } else {
                        SimpleHUD.showErrorMessage(OrderConfirmActivity.this, checkOrder.getData().getMsg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(OrderConfirmActivity.this, "网络异常");
            }
        });
    }

    /**
     * Both branches make the pay image unclickable before any request starts, so a second tap
     * cannot start a second payment; the failure callbacks further down turn it back on.
     */
    private void checkOrderPayType() {
        // A positive mAmount means a shortfall remains, so the payment goes online; only the
        // WeChat channel shows a loading message first.
        if (mAmount > 0) {
            //pingpp支付
            ivOrderConfirmPay.setClickable(false);
            if (CHANNEL_WECHAT.equals(mPayChannel)) {
                SimpleHUD.showLoadingMessage(this, "微信支付", true);
            }
            onlineCharge();
        } else {
            //点库币支付
            ivOrderConfirmPay.setClickable(false);
            // An orderId of 0, which is also the default, means there is no existing order, so one
            // is created.
            int orderId = getIntent().getIntExtra("orderId", 0);
            if (orderId != 0) {
                payOrder(orderId);
            } else {
                addOrder();
            }
        }
    }

    /**
     * Creates the order on the server and then settles it with payOrder using the returned id;
     * when tname or pname is empty, no request is sent.
     */
    private void addOrder() {
        int tid = getIntent().getIntExtra("tid", 0);
        int pid = getIntent().getIntExtra("pid", 0);
        String clubName = getIntent().getStringExtra("tname");
        String courseName = getIntent().getStringExtra("pname");
        if (!TextUtils.isEmpty(clubName) && !TextUtils.isEmpty(courseName) && !TextUtils.isEmpty("" + tid) && !TextUtils.isEmpty("" + pid)) {
            SimpleHUD.showLoadingMessage(this, "正在购买", false);
            try {
                // The names are URL-encoded as UTF-8, which Java guarantees is supported, so the
                // catch is not reached in practice; the course name is then also passed through
                // utf8ToUnicode.
                clubName = URLEncoder.encode(clubName, "UTF-8");
                courseName = URLEncoder.encode(courseName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            courseName = CommonUtil.utf8ToUnicode(courseName);
            int mid = PreferencesUtil.getInt(this, "MID");
            String mobile = PreferencesUtil.getString(this, "MOBILE");
            String url = NetworkUrl.orderAdd(mid, tid, pid, clubName, courseName, mNumber, mPrice, mTotal, mobile);
            Logger.t("addOrder_url").d(url);
            final VolleyMethod volleyMethod = new VolleyMethod("addOrder");
            volleyMethod.volley_get_josn(url, new VolleyInterface() {
                @Override
                public void onSucceedResponse(String response) {
                    Log.d("addOrder", response);
                    ObjectMapper objectMapper = new ObjectMapper();
                    try {
                        AddOrder addOrder = objectMapper.readValue(response, AddOrder.class);
                        // A parsed order moves straight on to payment with its server id;
                        // otherwise the pay image is enabled again.
                        if (addOrder != null) {
                            int orderId = addOrder.getData().getOrderID();
                            payOrder(orderId);
                        } else {
                            ivOrderConfirmPay.setClickable(true);
                            SimpleHUD.showErrorMessage(OrderConfirmActivity.this, "订单生成异常");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    ivOrderConfirmPay.setClickable(true);
                    SimpleHUD.showErrorMessage(OrderConfirmActivity.this, "网络异常");
                }
            });
        }
    }

    /**
     * Settles an order from the balance. When the status code is "0", mTotal is taken off the
     * local balance, floored at 0, saved to preferences, and SuccessActivity replaces this screen.
     * For example, balance 50 and total 60 give -10, which is stored as 0.
     */
    private void payOrder(int orderId) {
        String url = NetworkUrl.orderPayment(orderId);
        final VolleyMethod volleyMethod = new VolleyMethod("payOrder");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Log.d("payOrder", response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    OrderPayment orderPayment = objectMapper.readValue(response, OrderPayment.class);
                    if ("0".equals(orderPayment.getStatus().getCode())) {
                        // Closes the loading message that addOrder or the WeChat branch opened.
                        SimpleHUD.dismiss();
                        mBalance = mBalance - mTotal;
                        if (mBalance < 0) {
                            mBalance = 0;
                        }
                        PreferencesUtil.putInt(OrderConfirmActivity.this, "BALANCE", mBalance);
                        Intent intent = new Intent(OrderConfirmActivity.this, SuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ivOrderConfirmPay.setClickable(true);
                        SimpleHUD.dismiss();
                        SimpleHUD.showErrorMessage(OrderConfirmActivity.this, CommonUtil.unicodeToUtf8(orderPayment.getStatus().getMsg()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ivOrderConfirmPay.setClickable(true);
                SimpleHUD.showErrorMessage(OrderConfirmActivity.this, "网络异常");
            }
        });
    }

    private void onlineCharge() {
        String mobile = PreferencesUtil.getString(this, "MOBILE");
        // The order number is the mobile number followed by the current time in milliseconds, so
        // two charges from the same number only collide within the same millisecond.
        final String order_no = mobile + System.currentTimeMillis();
        // The amount is sent multiplied by 100, so an mAmount of 40 goes out as 4000.
        PingppData pingppdata = new PingppData(mAmount * 100, order_no, mPayChannel, "Purchase Alnezo Course");
        ObjectMapper objectMapper = new ObjectMapper();
        String url = null;
        try {
            // The PingppData JSON is URL-encoded into the charge URL; if anything here throws, url
            // stays null and is still passed to the request.
            url = NetworkUrl.pingppCharge(URLEncoder.encode(objectMapper.writeValueAsString(pingppdata), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyMethod volleyMethod = new VolleyMethod("payOrder");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Log.d("charge_response", response);
                // The raw response body is passed on unchanged as the charge.
                showPayComponent(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ivOrderConfirmPay.setClickable(true);
                SimpleHUD.showErrorMessage(OrderConfirmActivity.this, "网络异常");
            }
        });
    }

    /**
     * Starts the payment screen by explicit component name, the package plus
     * ".wxapi.WXPayEntryActivity", with the charge under the extra key shown. Its reply comes back
     * to onActivityResult under REQUEST_CODE_PAYMENT. A null charge only produces a toast.
     */
    private void showPayComponent(String charge) {
        if (charge == null) {
            Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            String packageName = getPackageName();
            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.setComponent(componentName);
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
            startActivityForResult(intent, REQUEST_CODE_PAYMENT);
        }
    }

    /**
     * Handles the reply from the payment screen: "success" goes on to chargeCoin, a cancel enables
     * the pay image again, and any other result only shows a message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (result != null) {
                    switch (result) {
                        case "success":
                            //支付成功
                            chargeCoin();
                            break;
                        case "fail":
                            SimpleHUD.showErrorMessage(OrderConfirmActivity.this, "支付失败");
                            break;
                        case "cancel":
                            SimpleHUD.showInfoMessage(OrderConfirmActivity.this, "取消支付");
                            ivOrderConfirmPay.setClickable(true);
                            break;
                        default:
                            // For unknown results, the error_msg extra supplies the text that is
                            // shown.
                            String errorMsg = data.getExtras().getString("error_msg");
                            SimpleHUD.showInfoMessage(OrderConfirmActivity.this, errorMsg);
                            break;
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                ivOrderConfirmPay.setClickable(true);
                SimpleHUD.showInfoMessage(OrderConfirmActivity.this, "取消支付");
            } else {
                //支付异常
                SimpleHUD.showInfoMessage(OrderConfirmActivity.this, "支付异常");
            }
        }
    }

    /**
     * Records a top-up of mCoin, the last computed shortfall (for example 10 when the total is 60
     * and the balance is 50), against the member id, then settles the order the same way the
     * balance path of checkOrderPayType does.
     */
    private void chargeCoin() {
        int mid = PreferencesUtil.getInt(this, "MID");
        String url = NetworkUrl.cardRecharge(mid, mCoin);
        VolleyMethod volleyMethod = new VolleyMethod("payOrder");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Log.d("payOrder", response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    CardRecharge cardRecharge = objectMapper.readValue(response, CardRecharge.class);
                    // Status code "0" means the top-up was accepted; any other code shows the
                    // decoded server message.
                    if ("0".equals(cardRecharge.getStatus().getCode())) {
                        // An existing unpaid order is paid; otherwise the order is made now.
                        int orderId = getIntent().getIntExtra("orderId", 0);
                        if (orderId != 0) {
                            payOrder(orderId);
                        } else {
                            addOrder();
                        }
                    } else {
                        String errorMsg = CommonUtil.unicodeToUtf8(cardRecharge.getStatus().getMsg());
                        SimpleHUD.showErrorMessage(OrderConfirmActivity.this, errorMsg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ivOrderConfirmPay.setClickable(true);
                SimpleHUD.showErrorMessage(OrderConfirmActivity.this, "网络异常");
            }
        });
    }
}
