/*
 * Shows one course, fetched by the pid extra, and lets the user collect, share, buy or book it.
 * onCreate binds the views and starts getCourseDetailData. Its answer is kept in mDataEntity and
 * drawn by loadCourseDetail, which also arms the collect box. buy and book read mDataEntity
 * through putCourseExtras, so they do nothing until that answer has been parsed. Collecting goes
 * through collectCourse only for a user marked LOGINED; anyone else is sent to LoginActivity.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.model.CollectClub;
import com.alnezo.model.GetProductDetail;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.adapter.CourseDetailAdapter;
import com.alnezo.view.widget.CustomListView;
import com.alnezo.view.widget.SharePopupWindow;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 课程详情: a course, its detail sections, collecting and sharing it, and buying or booking it.
 */
public class CourseDetailActivity extends BaseActivity {
    @Bind(R.id.tv_course_detail_title)
    TextView tvCourseDetailTitle;
    @Bind(R.id.iv_course_detail_image)
    ImageView ivCourseDetailImage;
    @Bind(R.id.tv_course_detail_name)
    TextView tvCourseDetailName;
    @Bind(R.id.tv_course_detail_club)
    TextView tvCourseDetailClub;
    @Bind(R.id.tv_course_detail_price)
    TextView tvCourseDetailPrice;
    @Bind(R.id.tv_course_detail_time)
    TextView tvCourseDetailTime;
    @Bind(R.id.tv_course_detail_region)
    TextView tvCourseDetailRegion;
    @Bind(R.id.tv_course_detail_buyed)
    TextView tvCourseDetailBuyed;
    @Bind(R.id.tv_course_detail_description)
    TextView tvCourseDetailDescription;
    @Bind(R.id.lv_course_detail_detail)
    CustomListView lvCourseDetailDetail;
    @Bind(R.id.cb_course_detail_collection)
    CheckBox cbCourseDetailCollection;

    /**
     * Null until the detail answer parses, and it stays null if parsing fails, which keeps buy and
     * book inert.
     */
    private GetProductDetail.DataEntity mDataEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        // The request is sent after ButterKnife.bind because its callback writes into the bound
        // views.
        getCourseDetailData();
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_course_detail_share)
    public void share() {
        SharePopupWindow popupWindow = new SharePopupWindow(this);
        // The popup is anchored to the window's content root and pinned to the bottom edge with no
        // offset.
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.tv_course_detail_buy)
    public void buy() {
        // Taps made before the course has loaded are dropped, not queued.
        if (mDataEntity != null) {
            startActivity(putCourseExtras(new Intent(this, OrderConfirmActivity.class)));
        }
    }

    @OnClick(R.id.tv_course_detail_book)
    public void book() {
        if (mDataEntity != null) {
            startActivity(putCourseExtras(new Intent(this, BookActivity.class)));
        }
    }

    /**
     * The course as OrderConfirmActivity reads it: numbers as ints, the VIP price for a VIP.
     */
    private Intent putCourseExtras(Intent intent) {
        intent.putExtra("tname", mDataEntity.getTname());
        intent.putExtra("pname", mDataEntity.getPname());
        // The entity holds these numbers as strings, so each is parsed; for example, a min of "1"
        // and a max of "10" become the ints 1 and 10.
        intent.putExtra("price", Integer.parseInt(getPrice()));
        intent.putExtra("min", Integer.parseInt(mDataEntity.getMinNum()));
        intent.putExtra("max", Integer.parseInt(mDataEntity.getMaxNum()));
        intent.putExtra("tid", Integer.parseInt(mDataEntity.getTid()));
        intent.putExtra("pid", Integer.parseInt(mDataEntity.getPid()));
        return intent;
    }

    private String getPrice() {
        // A VIP flag of 1 picks the VIP price and anything else the ordinary one. With vipprice
        // "80" and ordprice "100", a VIP sees and is sent 80 and others 100. The shown price and
        // the order extra use this same choice, so they match.
        if (PreferencesUtil.getInt(this, "VIP") == 1) {
            return mDataEntity.getVipprice();
        }
        return mDataEntity.getOrdprice();
    }

    private void getCourseDetailData() {
        Map<String, String> args = new HashMap<>();
        // pid is read as a String extra, so the opener must put it as a String; collectCourse
        // reuses the same extra.
        args.put("pid", getIntent().getStringExtra("pid"));
        args.put("mid", "" + PreferencesUtil.getInt(this, "MID"));
        VolleyMethod volleyMethod = new VolleyMethod("GET_PRODUCE_DETAILS");
        volleyMethod.volley_post_josn(NetworkAPI.GET_PRODUCE_DETAILS, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("GET_PRODUCE_DETAILS").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    GetProductDetail productDetail = objectMapper.readValue(response, GetProductDetail.class);
                    // mDataEntity is set before loadCourseDetail because that method's getPrice
                    // reads the field, not its parameter.
                    mDataEntity = productDetail.getData();
                    loadCourseDetail(mDataEntity);
                } catch (IOException e) {
                    // A parse failure only prints a stack trace; the screen keeps its empty layout
                    // and shows no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(CourseDetailActivity.this, "网络异常");
            }
        });
    }

    private void loadCourseDetail(GetProductDetail.DataEntity dataEntity) {
        tvCourseDetailTitle.setText(dataEntity.getPname());
        tvCourseDetailName.setText(dataEntity.getPname());
        tvCourseDetailClub.setText(dataEntity.getTname());
        tvCourseDetailPrice.setText(getPrice());
        tvCourseDetailRegion.setText(dataEntity.getRegion());
        // A buyed of 3 and a nop of 20 give 已购3/20.
        tvCourseDetailBuyed.setText("已购" + dataEntity.getBuyed() + "/" + dataEntity.getNop());
        tvCourseDetailDescription.setText(dataEntity.getDescription());
        // Both timestamps are needed; if either is missing, the time view keeps what the layout
        // gave it. Otherwise each is formatted with a year-month-day pattern and the two are
        // joined by a dash.
        if (!TextUtils.isEmpty(dataEntity.getStartTime()) && !TextUtils.isEmpty(dataEntity.getThruTime())) {
            tvCourseDetailTime.setText(CommonUtil.timeStamp2Date(dataEntity.getStartTime(), "yyyy年MM月dd日")
                    + " - " + CommonUtil.timeStamp2Date(dataEntity.getThruTime(), "yyyy年MM月dd日"));
        }
        // Only the first image is shown, loaded by Picasso from its compressed large-image URL; an
        // empty first entry leaves the image view as laid out.
        if (dataEntity.getImages().size() != 0 && !TextUtils.isEmpty(dataEntity.getImages().get(0))) {
            String imageUrl = NetworkUrl.compress_large_image(dataEntity.getImages().get(0));
            Picasso.with(this).load(imageUrl).into(ivCourseDetailImage);
        }
        lvCourseDetailDetail.setAdapter(new CourseDetailAdapter(this, dataEntity.getDetail()));

        // The state is set before the listener, so that showing it sends nothing.
        cbCourseDetailCollection.setChecked(dataEntity.getIs_collect() == 1);
        cbCourseDetailCollection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A user not marked LOGINED cannot collect: ticking the box unticks it again and
                // opens LoginActivity. That setChecked(false) calls this listener again with
                // isChecked false, which does nothing in this branch, so no loop follows.
                // Unticking while logged out likewise sends nothing.
                if (!PreferencesUtil.getBoolean(CourseDetailActivity.this, "LOGINED", false)) {
                    if (isChecked) {
                        buttonView.setChecked(false);
                        startActivity(new Intent(CourseDetailActivity.this, LoginActivity.class));
                    }
                } else {
                    // For a logged-in user each change, in either direction, sends one request.
                    // The box shows the new state at once and is not rolled back whatever the
                    // answer.
                    collectCourse(isChecked);
                }
            }
        });
    }

    /**
     * Collects or uncollects the course; both answers carry only a flag, 1 when done.
     */
    private void collectCourse(final boolean collect) {
        Map<String, String> args = new HashMap<>();
        args.put("pid", getIntent().getStringExtra("pid"));
        args.put("mid", "" + PreferencesUtil.getInt(this, "MID"));
        // The direction picks both the endpoint and the request tag; for example, unticking sends
        // DECOLLECT_PRODUCE to the decollect URL.
        String url = collect ? NetworkAPI.COLLECT_PRODUCE : NetworkAPI.DECOLLECT_PRODUCE;
        VolleyMethod volleyMethod = new VolleyMethod(collect ? "COLLECT_PRODUCE" : "DECOLLECT_PRODUCE");
        volleyMethod.volley_post_josn(url, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    CollectClub collectCourse = objectMapper.readValue(response, CollectClub.class);
                    // Any other flag shows nothing, and a parse failure shows the failure message
                    // for the matching direction.
                    if (collectCourse.getFlag() == 1) {
                        SimpleHUD.showSuccessMessage(CourseDetailActivity.this, collect ? "收藏成功" : "取消收藏");
                    }
                } catch (IOException e) {
                    SimpleHUD.showErrorMessage(CourseDetailActivity.this, collect ? "收藏失败" : "取消收藏失败");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(CourseDetailActivity.this, "网络异常");
            }
        });
    }
}
