/*
 * Shows one order's details from the values in the launching intent's ORDER_DETAIL bundle, with no
 * network call for the text. Course and shop names are Unicode-unescaped, the price is shown as an
 * integer, and the buy and use times are formatted as dates. The QR code image is the only remote
 * part: its URL is fetched from the order-QR endpoint using the order code, and Picasso loads both
 * that image and the shop logo. The used flag and whether an order time is present decide which
 * rows and images show.
 */
package com.alnezo.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.model.OrderQRCode;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class OrderDetailActivity extends BaseActivity {
    @Bind(R.id.tv_order_detail_course_name)
    TextView tvOrderDetailCourseName;
    @Bind(R.id.iv_order_detail_logo)
    ImageView ivOrderDetailLogo;
    @Bind(R.id.tv_order_detail_shop_name)
    TextView tvOrderDetailShopName;
    @Bind(R.id.tv_order_detail_coin)
    TextView tvOrderDetailCoin;
    @Bind(R.id.tv_order_detail_buy_time)
    TextView tvOrderDetailBuyTime;
    @Bind(R.id.tv_order_detail_use_time)
    TextView tvOrderDetailUseTime;
    @Bind(R.id.iv_order_detail_qrcode)
    ImageView ivOrderDetailQrcode;
    @Bind(R.id.tv_order_detail_code)
    TextView tvOrderDetailCode;
    @Bind(R.id.iv_order_detail_logo_used)
    ImageView ivOrderDetailLogoUsed;
    @Bind(R.id.tv_order_detail_use_time_text)
    TextView tvOrderDetailUseTimeText;
    @Bind(R.id.ll_order_detail_buy_time)
    LinearLayout llOrderDetailBuyTime;
    @Bind(R.id.tv_order_detail_order_time)
    TextView tvOrderDetailOrderTime;
    @Bind(R.id.ll_order_detail_order_time)
    LinearLayout llOrderDetailOrderTime;
    @Bind(R.id.ll_order_detail_use_time)
    LinearLayout llOrderDetailUseTime;
    @Bind(R.id.iv_order_detail_course_top)
    ImageView ivOrderDetailCourseTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        loadOrderDetail();
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    private void loadOrderDetail() {
        Bundle bundle = getIntent().getBundleExtra("ORDER_DETAIL");
        // Absent keys give Bundle's defaults: null for the strings, 0 for the ints and false for
        // the boolean.
        String courseName = bundle.getString("courseName");
        String logo = bundle.getString("logo");
        String shopName = bundle.getString("shopName");
        // The int price becomes its decimal string, so 30 shows as "30".
        String coin = "" + bundle.getInt("price");
        // Both times come from int extras, turned into decimal strings for timeStamp2Date with a
        // year, month and day pattern; orderTime is used as given.
        String buyTime = CommonUtil.timeStamp2Date("" + bundle.getInt("buyTime"), "yyyy年MM月dd日");
        String orderTime = bundle.getString("orderTime");
        String useTime = CommonUtil.timeStamp2Date("" + bundle.getInt("useTime"), "yyyy年MM月dd日");
        String code = bundle.getString("code");
        Boolean used = bundle.getBoolean("used");

        tvOrderDetailCourseName.setText(CommonUtil.unicodeToUtf8(courseName));
        tvOrderDetailShopName.setText(CommonUtil.unicodeToUtf8(shopName));
        tvOrderDetailCoin.setText(coin);
        tvOrderDetailBuyTime.setText(buyTime);
        tvOrderDetailOrderTime.setText(orderTime);
        tvOrderDetailUseTime.setText(useTime);
        tvOrderDetailCode.setText(code);
        // 加载二维码
        LoadQrcodeImage(code);

        // With no logo URL the image view keeps whatever its layout gives it.
        if (!TextUtils.isEmpty(logo)) {
            Picasso.with(this).load(logo).into(ivOrderDetailLogo);
        }

        // An unused order hides the stamp but keeps its space, and has no use time to show. A used
        // one shows the stamp and swaps in the used top image.
        if (!used) {
            ivOrderDetailLogoUsed.setVisibility(View.INVISIBLE);
            llOrderDetailUseTime.setVisibility(View.GONE);
        } else {
            ivOrderDetailLogoUsed.setVisibility(View.VISIBLE);
            Picasso.with(this).load(R.drawable.iv_order_top_used).into(ivOrderDetailCourseTop);
        }

        // Exactly one of the two time rows shows: the order time when one was passed, otherwise
        // the buy time. For example, a null or empty orderTime hides the order-time row and shows
        // the buy-time row.
        if(TextUtils.isEmpty(orderTime)){
            llOrderDetailOrderTime.setVisibility(View.GONE);
            llOrderDetailBuyTime.setVisibility(View.VISIBLE);
        }else{
            llOrderDetailOrderTime.setVisibility(View.VISIBLE);
            llOrderDetailBuyTime.setVisibility(View.GONE);
        }

    }

    // 加载二维码图片
    private void LoadQrcodeImage(String code) {
        String url = NetworkUrl.orderQrcode(code);
        VolleyMethod volleyMethod = new VolleyMethod("getOrderListData");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String result) {
                Log.d("order_detail_response", result);

                ObjectMapper mapper = new ObjectMapper();
                try {
                    OrderQRCode orderQRCode = mapper.readValue(result, OrderQRCode.class);
                    // A status code other than "0", or a body that cannot be parsed, leaves the QR
                    // view untouched; the empty error handler likewise ignores network failures.
                    if ("0".equals(orderQRCode.getStatus().getCode())) {
                        String QRUrl = orderQRCode.getData().getPicurl();
                        // The picurl from the response data goes to Picasso, which fetches the
                        // image and sets it asynchronously.
                        Picasso.with(OrderDetailActivity.this).load(QRUrl).into(ivOrderDetailQrcode);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }
}
