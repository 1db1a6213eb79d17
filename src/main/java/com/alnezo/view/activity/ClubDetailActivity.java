/*
 * Shows one club's details, fetched by the tid extra of the starting intent: an image slider, logo
 * and text fields, a course grid, a map marker with its distance from the stored user position, a
 * pager of similar clubs and a favourite checkbox. onCreate binds the views and sets up the map
 * view. It then starts the detail and similar-club requests and installs the checkbox and phone
 * listeners. The detail response fills the latitude, longitude, clubName and clubId fields that
 * the guide and description taps read later. Each lifecycle callback is forwarded to the map view.
 * onDestroy nulls the slider, and the detail callbacks test it to drop answers that arrive after
 * the screen is gone.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.android.volley.VolleyError;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.common.BaseApplication;
import com.alnezo.model.ClubDetail;
import com.alnezo.model.CollectClub;
import com.alnezo.model.DecollectClub;
import com.alnezo.model.GetCurriculum;
import com.alnezo.model.GetSimilarClub;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.util.ScreenUtils;
import com.alnezo.view.adapter.CourseAdapter;
import com.alnezo.view.adapter.SimilarClubAdapter;
import com.alnezo.view.widget.CustomGridView;
import com.alnezo.view.widget.GuidePopupWindow;
import com.alnezo.view.widget.ImageDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubDetailActivity extends BaseActivity {

    @Bind(R.id.tv_club_detail_title)
    TextView tvClubDetailTitle;
    @Bind(R.id.sl_club_detail_slider)
    SliderLayout slClubDetailSlider;
    @Bind(R.id.iv_club_detail_logo)
    RoundedImageView ivClubDetailLogo;
    @Bind(R.id.tv_club_detail_name)
    TextView tvClubDetailName;
    @Bind(R.id.tv_club_detail_location)
    TextView tvClubDetailLocation;
    @Bind(R.id.tv_club_detail_hot)
    TextView tvClubDetailHot;
    @Bind(R.id.tv_club_detail_decription)
    TextView tvClubDetailDecription;
    @Bind(R.id.tv_club_detail_address)
    TextView tvClubDetailAddress;
    @Bind(R.id.tv_club_detail_distance)
    TextView tvClubDetailDistance;
    @Bind(R.id.tv_club_detail_free)
    TextView tvClubDetailFree;
    @Bind(R.id.tv_club_detail_charge)
    TextView tvClubDetailCharge;
    @Bind(R.id.gv_custom_detail_course)
    CustomGridView gvCustomDetailCourse;
    @Bind(R.id.rl_club_detail_title_bar)
    RelativeLayout rlClubDetailTitleBar;
    @Bind(R.id.cb_club_detail_collection)
    CheckBox cbClubDetailCollection;
    @Bind(R.id.tv_club_detail_order_phone)
    TextView tvClubDetailOrderPhone;
    @Bind(R.id.tv_club_detail_customer_phone)
    TextView tvClubDetailCustomerPhone;
    @Bind(R.id.vp_club_detail_similar_club)
    ViewPager vpClubDetailSimilarClub;
    @Bind(R.id.cpi_club_detail_similar_club)
    CirclePageIndicator cpiClubDetailSimilarClub;
    @Bind(R.id.sv_club_detail)
    ScrollView svClubDetail;

    /**
     * Found with findViewById rather than through the binder, and it must receive onCreate,
     * onResume, onPause, onSaveInstanceState and onDestroy from this activity to work.
     */
    private MapView mvClubDetailMap;
    /**
     * Latitude and longitude are kept as the strings the server sends. They are null until the
     * detail response arrives and are passed unchanged to the guide popup.
     */
    private String latitude;
    private String longitude;
    private AMap aMap;
    /**
     * The club name from the detail response, used as the destination label in the guide popup.
     */
    private String clubName;
    /**
     * The club's tid as returned in the detail response, passed to the introduction screen; it is
     * null before that response.
     */
    private String clubId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since the binder looks up every view
        // in the inflated layout and fails on any it cannot find.
        setContentView(R.layout.activity_club_detail);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);

        mvClubDetailMap = (MapView) findViewById(R.id.mv_club_detail_map);
        // The saved state is forwarded before getMap is called, so the map can restore itself
        // first.
        mvClubDetailMap.onCreate(savedInstanceState);
        aMap = mvClubDetailMap.getMap();

        // The requests are only started here. The views they fill stay at their layout defaults
        // until each response comes back, and the two responses are handled independently of each
        // other.
        getClubDetailData();
        getSimilarClubData();
        // Installs the favourite listener before any data exists. loadClubDetail later removes it
        // and reinstalls it around its own setChecked call.
        setCollectListener();
        setPhoneCallListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is moved to the title bar each time the screen resumes, so no other child keeps
        // it.
        rlClubDetailTitleBar.setFocusable(true);
        rlClubDetailTitleBar.setFocusableInTouchMode(true);
        rlClubDetailTitleBar.requestFocus();
        mvClubDetailMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mvClubDetailMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvClubDetailMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvClubDetailMap.onDestroy();
        // Clearing and then nulling the slider doubles as a destroyed flag: both detail callbacks
        // check for null and skip their work once it is set.
        slClubDetailSlider.removeAllSliders();
        slClubDetailSlider = null;
    }
    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_club_detail_course)
    public void scrollToCourse() {
        // Posting runs the measurement on a later pass of the UI thread rather than inside the
        // click handler itself.
        svClubDetail.post(new Runnable() {
            @Override
            public void run() {
                // 获取gvCustomDetailCourse的位置
                int[] location = new int[2];
                gvCustomDetailCourse.getLocationInWindow(location);

                // 获取titlebar的高度
                int height = (int) ScreenUtils.dpToPx(
                        ClubDetailActivity.this, 100);

                // location[1] is the grid's top in window pixels. Adding the current scrollY turns
                // it into an offset within the content, and the 100 dp is taken off so the grid
                // lands below the title bar. Example: top 900, scrollY 200 and an offset of 300 px
                // give scrollTo(0, 800).
                svClubDetail.scrollTo(0, location[1] + svClubDetail.getScrollY()
                        - height);
            }
        });
    }

    @OnClick(R.id.iv_club_detail_location)
    public void scrollToLocation() {
        // Same computation as scrollToCourse, with the map view as the target.
        svClubDetail.post(new Runnable() {

            @Override
            public void run() {
                // 获取map的位置
                int[] location = new int[2];
                mvClubDetailMap.getLocationInWindow(location);

                // 获取titlebar的高度
                int height = (int) ScreenUtils.dpToPx(
                        ClubDetailActivity.this, 100);
                svClubDetail.scrollTo(0, location[1] + svClubDetail.getScrollY()
                        - height);
            }
        });
    }

    @OnClick(R.id.iv_club_detail_service)
    public void scrollToService() {
        // Same computation again, aimed at the booking phone row.
        svClubDetail.post(new Runnable() {
            @Override
            public void run() {
                // 获取tvClubDetailOrderPhone的位置
                int[] location = new int[2];
                tvClubDetailOrderPhone.getLocationInWindow(location);

                // 获取titlebar的高度
                int height = (int) ScreenUtils.dpToPx(
                        ClubDetailActivity.this, 100);
                svClubDetail.scrollTo(0, location[1] + svClubDetail.getScrollY()
                        - height);
            }
        });
    }

    @OnClick(R.id.iv_club_detail_decription)
    public void moveToDetail() {
        // clubId stays null until the detail response has been parsed.
        Intent intent = new Intent(this, IntroduceActivity.class);
        intent.putExtra("clubId", clubId);
        startActivity(intent);
    }

    @OnClick(R.id.iv_club_detail_schedule)
    public void checkSchedule() {
        // Nothing opens directly; the schedule image dialog appears only when the curriculum
        // request succeeds and parses.
        getScheduleData();
    }

    @OnClick(R.id.iv_club_detail_guide)
    public void guide() {
        // Passes the string coordinates and name from the detail response; before that response
        // arrives all three are null.
        GuidePopupWindow popupWindow = new GuidePopupWindow(this, latitude, longitude, clubName);
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.iv_club_detail_more)
    public void moreClub() {
        // The bundle stored under TAG carries the club tab's id for the main screen to read, and
        // this screen finishes right after starting it.
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", R.id.fg_main_club);
        intent.putExtra("TAG", bundle);
        startActivity(intent);
        finish();
    }

    // 获取球馆详情信息
    private void getClubDetailData() {

        // Sends the member id and the club's tid. mid is the stored integer MID turned into text,
        // and tid is null when the intent lacks that extra.
        String url = NetworkAPI.CLUB_DETAILS;
        Map<String, String> args = new HashMap<String, String>();
        String tid = getIntent().getStringExtra("tid");
        String mid = "" + PreferencesUtil.getInt(this, "MID");
        args.put("mid", mid);
        args.put("tid", tid);

        VolleyMethod volleyMethod = new VolleyMethod("CLUB_DETAILS");
        volleyMethod.volley_post_josn(url, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                // An answer that comes after the screen was destroyed is dropped.
                if (slClubDetailSlider == null) {
                    return;
                }
                Logger.t("CLUB_DETAILS").d(response);
                ObjectMapper objectMapper = new ObjectMapper();

                // The four fields are copied before the load steps run. Only an IOException from
                // parsing is caught here, and it shows the error message.
                try {
                    ClubDetail clubDetail = objectMapper.readValue(response,
                            ClubDetail.class);
                    ClubDetail.DataEntity dataEntity = clubDetail.getData();
                    latitude = dataEntity.getLatitude();
                    longitude = dataEntity.getLongitude();
                    clubName = dataEntity.getName();
                    clubId = dataEntity.getTid();
                    loadSliderView(dataEntity);
                    loadClubCourse(dataEntity);
                    loadClubDetail(dataEntity);
                    loadClubMap(dataEntity);
                } catch (IOException e) {
                    e.printStackTrace();
                    SimpleHUD.showErrorMessage(ClubDetailActivity.this, "请求异常");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are shown only while the screen is alive, using the same slider
                // test as the success path.
                if (slClubDetailSlider != null) {
                    SimpleHUD.showErrorMessage(ClubDetailActivity.this, "网络异常");
                }
            }
        });

    }

    /**
     * onSucceedResponse()里面调这个方法
     * @param dataEntity
     */
    private void loadSliderView(ClubDetail.DataEntity dataEntity) {
        // 设置幻灯片
        int count = 0;
        // Each background URL is rewritten by compress_large_image and added in server order.
        for (String data : dataEntity.getBackground()) {
           data = NetworkUrl.compress_large_image(data);
           DefaultSliderView defaultSliderView = new DefaultSliderView(ClubDetailActivity.this);
           defaultSliderView.image(data).setScaleType(BaseSliderView.ScaleType.Fit);
           slClubDetailSlider.addSlider(defaultSliderView);
            count++;
        }

        // With zero or one image there is nothing to cycle through, so auto-cycling is stopped.
        // With two or more it is left as it was.
        if (count < 2) {
            slClubDetailSlider.stopAutoCycle();
        }
    }

    private void loadClubCourse(ClubDetail.DataEntity dataEntity) {
        // 设置球馆课程
        final List<ClubDetail.DataEntity.ProduceEntity> produceEntityList = dataEntity.getProduce();
        CourseAdapter courseAdapter = new CourseAdapter(this, produceEntityList);
        gvCustomDetailCourse.setAdapter(courseAdapter);
        // Item clicks look up produceEntityList by position, so the adapter's rows must be in the
        // same order as that list.
        gvCustomDetailCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent =  new Intent(ClubDetailActivity.this, CourseDetailActivity.class);
                String pid = produceEntityList.get(position).getPid();
                intent.putExtra("pid", pid);
                startActivity(intent);

            }
        });

    }

    private void loadClubMap(ClubDetail.DataEntity dataEntity) {
        // 显示地理位置，计算距离
        Marker marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.defaultMarker(0.0f))
                .title(dataEntity.getName())
        );
        if (!TextUtils.isEmpty(dataEntity.getLatitude()) && !TextUtils.isEmpty(dataEntity.getLongitude())) {
            double latitude = Double.parseDouble(dataEntity.getLatitude());
            double longitude = Double.parseDouble(dataEntity.getLongitude());
            // 球馆的位置
            LatLng latLng_location = new LatLng(latitude, longitude);
            marker.setPosition(latLng_location);
            marker.showInfoWindow();
            // Centres the camera on the club at zoom level 12.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    latLng_location, 12));

            // The local latitude and longitude are reused for the user's stored position, and the
            // given strings are the defaults used when none has been saved.
            latitude = Double.parseDouble(
                    PreferencesUtil.getString(ClubDetailActivity.this, "LATITUDE", "39.905167"));
            longitude = Double.parseDouble(
                    PreferencesUtil.getString(ClubDetailActivity.this, "LONGITUDE", "116.464504"));
            // 我的位置
            LatLng latLng_start = new LatLng(latitude, longitude);
            // 计算距离
            double distance = AMapUtils.calculateLineDistance(latLng_start,
                    latLng_location) / 1000;
            // calculateLineDistance gives metres, which the division above turns into km. The 0.0
            // pattern keeps one decimal, so 2345.6 m becomes 2.3km.
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            tvClubDetailDistance.setText(decimalFormat.format(distance) + "km");
        }
    }
    /**
     * 把球馆详细信息设置到对应位置，简介为空时显示默认文字
     * @param dataEntity
     */
    private void loadClubDetail( ClubDetail.DataEntity dataEntity) {
        // 获取是否收藏
        cbClubDetailCollection.setOnCheckedChangeListener(null);
        if (!TextUtils.isEmpty(dataEntity.getIs_collect() + "")) {
            // Only is_collect equal to 1 checks the box; any other value unchecks it.
            if (1 == dataEntity.getIs_collect()) {
                cbClubDetailCollection.setChecked(true);
            } else {
                cbClubDetailCollection.setChecked(false);
            }
        }
        setCollectListener();
        // 设置俱乐部名称
        if (!TextUtils.isEmpty(dataEntity.getName())) {
            tvClubDetailTitle.setText(dataEntity.getName());
            tvClubDetailName.setText(dataEntity.getName());
        }
        // 设置logo
        if (!TextUtils.isEmpty(dataEntity.getIcon())) {
            // The logo URL goes through compress_icon_image before Picasso loads it.
            String imageUrl = NetworkUrl.compress_icon_image(dataEntity.getIcon());

            // Picasso加载图片
            Picasso.with(ClubDetailActivity.this).load(imageUrl).into(ivClubDetailLogo);
        }
        // 设置位置
        if (!TextUtils.isEmpty(dataEntity.getRegion())) {
            tvClubDetailLocation.setText(dataEntity.getRegion());
        }
        // 设置热度
        if (!TextUtils.isEmpty(dataEntity.getHeat())) {
            tvClubDetailHot.setText(dataEntity.getHeat());
        }
        // 设置简介
        if (!TextUtils.isEmpty(dataEntity.getDescription())) {
            tvClubDetailDecription.setText(dataEntity.getDescription());
        } else {
            // An empty description shows tv_common_empty_string, so the description always gets
            // some text.
            String emptyString = getResources().getString(R.string.tv_common_empty_string);
            tvClubDetailDecription.setText(emptyString);
        }
        // 设置地址
        if (!TextUtils.isEmpty(dataEntity.getAddress())) {
            tvClubDetailAddress.setText(dataEntity.getAddress());
        }
        // 设置地址
        if (!TextUtils.isEmpty(dataEntity.getAddress())) {
            tvClubDetailAddress.setText(dataEntity.getAddress());
        }
        // 设置预订电话
        if (!TextUtils.isEmpty(dataEntity.getContact())) {
            tvClubDetailOrderPhone.setText(dataEntity.getContact());
        }
        // 设置免费设备
        if (!TextUtils.isEmpty(dataEntity.getFreeDevices())) {
            tvClubDetailFree.setText(dataEntity.getFreeDevices());
        }
        // 设置收费设备
        if (!TextUtils.isEmpty(dataEntity.getChargeDevices())) {
            tvClubDetailCharge.setText(dataEntity.getChargeDevices());
        }
    }

    /**
     * Asks for 4 similar clubs from offset 1 for the same tid. Parse and network failures are only
     * logged or ignored, which leaves the pager empty.
     */
    private void getSimilarClubData() {
        String url = NetworkAPI.GET_SIMILAR_CLUB;
        Map<String, String> args = new HashMap<String, String>();
        String tid = getIntent().getStringExtra("tid");
        args.put("tid", tid);
        args.put("offset", 1 + "");
        args.put("count", 4 + "");

        VolleyMethod volleyMethod = new VolleyMethod("GET_SIMILAR_CLUB");
        volleyMethod.volley_post_josn(url, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("GET_SIMILAR_CLUB").d(response);
                ObjectMapper objectMapper = new ObjectMapper();

                try {
                    GetSimilarClub getSimilarClub = objectMapper.readValue(response,
                            GetSimilarClub.class);
                    LoadSimilarClub(getSimilarClub);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

    }


    /**
     * Each club gets one page view, built in the same order as dataEntityList, and the adapter
     * receives both lists so their positions line up. The indicator is attached after setAdapter
     * because setViewPager needs the pager to already have an adapter.
     */
    private void LoadSimilarClub(GetSimilarClub getSimilarClub) {
        List<GetSimilarClub.DataEntity> dataEntityList = getSimilarClub.getData();
        // 添加到list中
        List<View> similarItemList = new ArrayList<View>();
        AddSimilarItemList(similarItemList, dataEntityList);
        // 通过adapter与vp控件进行绑定
        SimilarClubAdapter similarClubAdapter = new SimilarClubAdapter(this, dataEntityList, similarItemList);
        vpClubDetailSimilarClub.setAdapter(similarClubAdapter);

        // 设置小圆点和viewPager进行绑定
        cpiClubDetailSimilarClub.setViewPager(vpClubDetailSimilarClub);
    }

    private void AddSimilarItemList(List<View> similarItemList, List<GetSimilarClub.DataEntity> dataEntityList) {

        for (GetSimilarClub.DataEntity dataEntity : dataEntityList) {
            // Inflated without a parent, so this view is not attached to any layout here.
            View view = LayoutInflater.from(this).inflate(R.layout.item_club_horizontal, null, false);
            // 设置logo
            if (!TextUtils.isEmpty(dataEntity.getIcon())) {
                String imageUrl = NetworkUrl.compress_icon_image(dataEntity.getIcon());
                RoundedImageView ivClubHorizontalLogo = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_logo);
                Picasso.with(this).load(imageUrl).into(ivClubHorizontalLogo);
            }
            // 设置名称
            if (!TextUtils.isEmpty(dataEntity.getName())) {
                TextView tvClubHorizontalName = (TextView) view.findViewById(R.id.tv_club_horizontal_name);
                tvClubHorizontalName.setText(dataEntity.getName());
            }

            // 设置热度
            if (!TextUtils.isEmpty(dataEntity.getHeat() + "")) {
                TextView tvClubHorizontalHot = (TextView) view.findViewById(R.id.tv_club_horizontal_hot);
                tvClubHorizontalHot.setText(getString(R.string.tv_club_list_hot) + dataEntity.getHeat());
            }
            // 设置地区
            if (!TextUtils.isEmpty(dataEntity.getRegion())) {
                TextView tvClubHorizontalRegion = (TextView) view.findViewById(R.id.tv_club_horizontal_region);
                tvClubHorizontalRegion.setText(dataEntity.getRegion());
            }
            RoundedImageView ivClubHorizontalImage1 = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_image1);
            RoundedImageView ivClubHorizontalImage2 = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_image2);
            RoundedImageView ivClubHorizontalImage3 = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_image3);
            // 设置俱乐部图片 服务器返回图片数量不确定，最多显示三张
            ImageView[] clubImageView = {ivClubHorizontalImage1, ivClubHorizontalImage2, ivClubHorizontalImage3,};
            // Example: five background URLs fill the three image views with the first three and
            // then stop; with one URL the other two views are left empty.
            int index = 0;
            for (String imageUrl : dataEntity.getBackground()) {
                if (index >= clubImageView.length) {
                    break;
                }
                imageUrl = NetworkUrl.compress_small_image(imageUrl);
                Picasso.with(this).load(imageUrl).into(clubImageView[index]);
                index++;
            }
            // 设置运动课程
            if (!TextUtils.isEmpty(dataEntity.getSportType())) {
                TextView tvClubHorizontalCourse = (TextView) view.findViewById(R.id.tv_club_horizontal_course);
                tvClubHorizontalCourse.setText(dataEntity.getSportType());
            }
            TextView tvClubHorizontalDescription = (TextView) view.findViewById(R.id.tv_club_horizontal_description);
            // 设置简介
            if (!TextUtils.isEmpty(dataEntity.getDescription())) {
                tvClubHorizontalDescription.setText(dataEntity.getDescription());
            } else {
                String emptyString = getResources().getString(R.string.tv_common_empty_string);
                tvClubHorizontalDescription.setText(emptyString);
            }

            // Views are added in loop order, which matches the positions in dataEntityList.
            similarItemList.add(view);
        }

    }
    /**
     * 点击收藏和取消收藏
     */
    private void setCollectListener() {
        // LOGINED is read on every toggle rather than once, so a login made on another screen
        // takes effect on the next tap.
        cbClubDetailCollection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Boolean logined = PreferencesUtil.getBoolean(ClubDetailActivity.this, "LOGINED", false);
                if (logined) {
                    if (isChecked) {
                        collectClub();
                    } else {
                        deCollectClub();
                    }
                } else {
                    // When not logged in, the box is put back to unchecked and the login screen
                    // opens instead of sending any request.
                    buttonView.setChecked(false);
                    // 跳转到登录页面
                    Intent intent = new Intent(ClubDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts tid and mid. The success message shows only when flag is 1, a different flag shows
     * nothing, and parse or network failures show the failure message.
     */
    private void collectClub() {
        String url = NetworkAPI.COLLECT_CLUB;
        Map<String, String> args = new HashMap<String, String>();
        String tid = getIntent().getStringExtra("tid");
        String mid = "" + PreferencesUtil.getInt(this, "MID");
        args.put("tid", tid);
        args.put("mid", mid);

        VolleyMethod volleyMethod = new VolleyMethod("COLLECT_CLUB");
        volleyMethod.volley_post_josn(url, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("COLLECT_CLUB").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    CollectClub collectClub = objectMapper.readValue(response, CollectClub.class);
                    if (collectClub.getFlag() == 1) {
                        SimpleHUD.showSuccessMessage(ClubDetailActivity.this, "收藏成功");
                    }
                } catch (IOException e) {
                    SimpleHUD.showErrorMessage(ClubDetailActivity.this, "收藏失败");
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(ClubDetailActivity.this, "收藏失败");
            }
        });
    }
    /**
     * Mirror of collectClub against DECOLLECT_CLUB, with the same flag-of-1 rule and the same
     * failure handling.
     */
    private void deCollectClub() {
        String url = NetworkAPI.DECOLLECT_CLUB;
        Map<String, String> args = new HashMap<String, String>();
        String tid = getIntent().getStringExtra("tid");
        String mid = "" + PreferencesUtil.getInt(ClubDetailActivity.this, "MID");
        args.put("tid", tid);
        args.put("mid", mid);

        VolleyMethod volleyMethod = new VolleyMethod("DECOLLECT_CLUB");
        volleyMethod.volley_post_josn(url, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("DECOLLECT_CLUB").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    DecollectClub decollectClub = objectMapper.readValue(response, DecollectClub.class);
                    if (decollectClub.getFlag() == 1) {
                        SimpleHUD.showSuccessMessage(ClubDetailActivity.this, "取消收藏");
                    }
                } catch (IOException e) {
                    SimpleHUD.showErrorMessage(ClubDetailActivity.this, "取消收藏失败");
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(ClubDetailActivity.this, "取消收藏失败");
            }
        });
    }

    /**
     * Both rows dial whatever text the view shows, and empty text does nothing. ACTION_DIAL only
     * opens the dialer with the number filled in. Nothing here writes the customer row, so it
     * dials only its layout text.
     */
    private void setPhoneCallListener() {
        tvClubDetailOrderPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = tvClubDetailOrderPhone.getText().toString();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        tvClubDetailCustomerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = tvClubDetailCustomerPhone.getText().toString();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Only the tid is sent. A parsed response opens ImageDialog with the schedule image URL, a
     * response that fails to parse shows the no-data message, and a network error shows nothing.
     */
    private void getScheduleData() {
        String url = NetworkAPI.GET_CURRICULUM;
        Map<String, String> args = new HashMap<String, String>();
        String tid = getIntent().getStringExtra("tid");
        args.put("tid", tid);

        VolleyMethod volleyMethod = new VolleyMethod("GET_CURRICULUM");
        volleyMethod.volley_post_josn(url, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("GET_CURRICULUM").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    GetCurriculum curriculum = objectMapper.readValue(response, GetCurriculum.class);
                    String scheduleImageUrl = curriculum.getData().getImage();
                    ImageDialog imageDialog = new ImageDialog(ClubDetailActivity.this, scheduleImageUrl);
                    imageDialog.show();
                } catch (IOException e) {
                    SimpleHUD.showInfoMessage(ClubDetailActivity.this, "暂无数据");
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }
}
