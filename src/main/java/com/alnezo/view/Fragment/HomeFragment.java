/*
 * Home screen. After inflating and binding its layout, it starts two asynchronous requests: one
 * for slider images and one for index products. When their JSON answers are parsed, it fills a
 * slider, two grids, a list and two pagers with page indicators. Clicks open CourseListActivity
 * with a title string and an integer type, the search screen, the club tab of MainActivity, a web
 * page keyed by a slide's toid, or CourseDetailActivity keyed by a pid. Pull to refresh repeats
 * only the product request and closes its indicator after one second. Callbacks check bound fields
 * for null because they may arrive after the views are unbound.
 */
package com.alnezo.view.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseFragment;
import com.alnezo.model.GetIndexProduct;
import com.alnezo.model.GetMatchImages;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.activity.CourseDetailActivity;
import com.alnezo.view.activity.CourseListActivity;
import com.alnezo.view.activity.MainActivity;
import com.alnezo.view.activity.SearchActivity;
import com.alnezo.view.activity.WebLoadActivity;
import com.alnezo.view.adapter.EventAdapter;
import com.alnezo.view.adapter.NearbyClubAdapter;
import com.alnezo.view.adapter.NewbieAdapter;
import com.alnezo.view.adapter.OrdinaryAdapter;
import com.alnezo.view.adapter.TeamAdapter;
import com.alnezo.view.widget.CustomGridView;
import com.alnezo.view.widget.CustomListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment
{
    @Bind(R.id.sl_home_slider)
    SliderLayout slHomeSlider;
    @Bind(R.id.rl_home_title_bar)
    RelativeLayout rlHomeTitleBar;
    @Bind(R.id.gv_home_team)
    CustomGridView gvHomeTeam;
    @Bind(R.id.gv_home_ordinary)
    CustomGridView gvHomeOrdinary;
    @Bind(R.id.lv_home_event)
    CustomListView lvHomeEvent;
    @Bind(R.id.tv_home_nearby_location)
    TextView tvHomeNearbyLocation;
    @Bind(R.id.vp_home_newbie)
    ViewPager vpHomeNewbie;
    @Bind(R.id.cpi_home_newbie)
    CirclePageIndicator cpiHomeNewbie;
    @Bind(R.id.vp_home_nearby_club)
    ViewPager vpHomeNearbyClub;
    @Bind(R.id.cpi_home_nearby_club)
    CirclePageIndicator cpiHomeNearbyClub;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;

    /**
     * Attaches an empty arguments Bundle. Nothing in this class reads it.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before setPtrFrameHandler, which uses ptrFrame, and before any
        // callback that touches the fields.
        ButterKnife.bind(this,view);
        setPtrFrameHandler(view);
        // Both requests are asynchronous, so the view is returned with empty sections and is
        // filled in when the responses arrive.
        getSliderViewData();
        getOtherViewData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the title bar focusable even in touch mode and gives it focus on every resume, so
        // focus does not stay on whichever child held it before.
        rlHomeTitleBar.setFocusable(true);
        rlHomeTitleBar.setFocusableInTouchMode(true);
        rlHomeTitleBar.requestFocus();
    }

    /**
     * Type and title go in pairs: 1 with the ordinary title, 2 with newbie, 3 with event and 4
     * with team. This handler sends the same extras as eventCourseList.
     */
    @OnClick(R.id.iv_home_hot)
    public void checkHot() {
        Intent intent = new Intent(getActivity(), CourseListActivity.class);
        String event = getResources().getString(R.string.tv_home_event_title);
        intent.putExtra("title",event);
        intent.putExtra("type",3);
        startActivity(intent);
    }

    /**
     * The only entry point in this class that sends type 2.
     */
    @OnClick(R.id.iv_home_newbie)
    public void checkNewbie() {
        Intent intent = new Intent(getActivity(), CourseListActivity.class);
        String newbie = getResources().getString(R.string.tv_home_newbie_title);
        intent.putExtra("title",newbie);
        intent.putExtra("type",2);
        startActivity(intent);
    }

    /**
     * Sends the same extras as teamCourseList.
     */
    @OnClick(R.id.iv_home_team)
    public void checkTeam() {
        Intent intent = new Intent(getActivity(), CourseListActivity.class);
        String team = getResources().getString(R.string.tv_home_team_title);
        intent.putExtra("title",team);
        intent.putExtra("type",4);
        startActivity(intent);
    }

    /**
     * Sends the same extras as moreCourseList.
     */
    @OnClick(R.id.iv_home_ordinary)
    public void checkOrdinary() {
        Intent intent = new Intent(getActivity(), CourseListActivity.class);
        String ordinary = getResources().getString(R.string.tv_home_ordinary_title);
        intent.putExtra("title",ordinary);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    /**
     * Shows only an informational message. The location itself is not changed here.
     */
    @OnClick(R.id.iv_home_title_bar_location)
    public void changeLocationIv() {
        showLocationMsg();
    }

    @OnClick(R.id.tv_home_title_bar_text)
    public void changeLocationTv() {
        showLocationMsg();
    }

    @OnClick(R.id.iv_home_title_bar_search)
    public void searchActivity() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_home_team_more)
    public void teamCourseList() {
        Intent intent = new Intent(getActivity(), CourseListActivity.class);
        String team = getResources().getString(R.string.tv_home_team_title);
        intent.putExtra("title",team);
        intent.putExtra("type",4);
        startActivity(intent);
    }

    @OnClick(R.id.ll_home_event_more)
    public void eventCourseList() {
        Intent intent = new Intent(getActivity(), CourseListActivity.class);
        String event = getResources().getString(R.string.tv_home_event_title);
        intent.putExtra("title",event);
        intent.putExtra("type",3);
        startActivity(intent);
    }

    @OnClick(R.id.ll_home_ordinary_more)
    public void moreCourseList() {
        Intent intent = new Intent(getActivity(), CourseListActivity.class);
        String ordinary = getResources().getString(R.string.tv_home_ordinary_title);
        intent.putExtra("title",ordinary);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    /**
     * Puts an inner Bundle under "TAG", holding the resource id R.id.fg_main_club as the int "id",
     * and starts MainActivity with it.
     */
    @OnClick(R.id.iv_home_more_club)
    public void moreClub() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", R.id.fg_main_club);
        intent.putExtra("TAG",bundle);
        startActivity(intent);
    }

    /**
     * Sends count "10" and offset "0" as string parameters. On success it parses the body into
     * GetMatchImages and passes its data list to loadSliderView. A parse failure is only printed,
     * and the error callback does nothing, so in either case the slider stays empty.
     */
    private void getSliderViewData() {
        String url = NetworkAPI.GET_MATCH_IMAGES;
        Map<String, String> map = new HashMap<>();
        map.put("count", "10");
        map.put("offset", "0");

        VolleyMethod volleyMethod = new VolleyMethod("GET_MATCH_IMAGES");
        volleyMethod.volley_post_josn(url, map, new VolleyInterface()
        {
            @Override
            public void onSucceedResponse(String response) {
                Log.d("home_response",response);
                ObjectMapper mapper = new ObjectMapper();
                try {
                    // ObjectMapper.readValue throws an IOException subclass for malformed JSON,
                    // which the catch below absorbs.
                    GetMatchImages getMatchImages = mapper.readValue(response, GetMatchImages.class);
                    List<GetMatchImages.DataEntity> dataEntity = getMatchImages.getData();
                    loadSliderView(dataEntity);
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
     * Appends one slide per entry, in list order, and never clears the existing ones. Only
     * onCreateView reaches this path, because refresh does not request the slider again.
     */
    private void loadSliderView(List<GetMatchImages.DataEntity> dataEntity) {
        // An answer that comes after the views were unbound is dropped.
        if (slHomeSlider == null) {
            return;
        }
        for (GetMatchImages.DataEntity data : dataEntity) {
            // Each slide image URL is passed through compress_large_image before loading.
            String imageUrl = NetworkUrl.compress_large_image(data.getImage());
            DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
            defaultSliderView.image(imageUrl)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new SliderClickListener(data));
            slHomeSlider.addSlider(defaultSliderView);
        }
    }

    /**
     * Keeps the entry for one slide, so a click knows which toid to open.
     */
    class SliderClickListener implements BaseSliderView.OnSliderClickListener
    {
        private GetMatchImages.DataEntity dataEntity;

        public SliderClickListener(GetMatchImages.DataEntity dataEntity) {
            this.dataEntity = dataEntity;
        }

        @Override
        public void onSliderClick(BaseSliderView slider) {
            // The entry's toid is sent to WebLoadActivity under the key "sid".
            String toid = dataEntity.getToid();
            Intent intent = new Intent(getActivity(), WebLoadActivity.class);
            intent.putExtra("sid", toid);
            startActivity(intent);

            // Resumes the slider's automatic cycling after the click.
            slHomeSlider.startAutoCycle();
        }
    }

    /**
     * Reads MID, LATITUDE and LONGITUDE from preferences, falling back to fixed defaults. For
     * example, with no stored MID, mid becomes "21790" through string concatenation. This runs
     * once at creation and again on every pull to refresh, and each answer rebuilds all product
     * sections.
     */
    private void getOtherViewData() {
        String url = NetworkAPI.GET_INDEX_PRODUCT;
        Map<String, String> map = new HashMap<>();
        String mid = "" + PreferencesUtil.getInt(getContext(), "MID", 21790);
        String latitude = PreferencesUtil.getString(getContext(), "LATITUDE", "39.905167");
        String longitude = PreferencesUtil.getString(getContext(), "LONGITUDE", "116.464504");
        map.put("mid", mid);
        map.put("latitude", latitude);
        map.put("longitude", longitude);

        VolleyMethod volleyMethod = new VolleyMethod("GET_INDEX_PRODUCT");
        volleyMethod.volley_post_josn(url, map, new VolleyInterface()
        {
            @Override
            public void onSucceedResponse(String response) {
                // Logs the raw response under the tag home_response_other before parsing it.
                Logger.t("home_response_other").d(response);
                ObjectMapper mapper = new ObjectMapper();
                try {
                    GetIndexProduct indexProduct = mapper.readValue(response, GetIndexProduct.class);
                    loadOtherView(indexProduct);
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
     * Installs the refresh handler on ptrFrame, so ptrFrame must already be bound.
     */
    private void setPtrFrameHandler(View view) {
        ptrFrame.disableWhenHorizontalMove(true);//解决横向滑动导致刷新问题
        ptrFrame.setPtrHandler(new PtrDefaultHandler()
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//在这里更新数据
                // Refresh repeats only the product request. The slider is not reloaded.
                getOtherViewData();
                //延时一秒后关闭刷新
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run() {
                        // The indicator closes after the fixed delay, whether or not the response
                        // has arrived yet; the views are gone if the screen was left meanwhile.
                        if (ptrFrame != null) {
                            ptrFrame.refreshComplete();
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Shows a HUD info message built from the tv_home_title_bar_city_notifacation string.
     */
    private void showLocationMsg() {
        SimpleHUD.showInfoMessage(getActivity(),getString(R.string.tv_home_title_bar_city_notifacation));
    }

    /**
     * Sets a new adapter on every section each time it is called, so a refresh replaces what is
     * shown instead of adding to it. Sections are filled in this order: newbie pager, team grid,
     * ordinary grid, event list, location text, then nearby club pager.
     */
    private void loadOtherView(GetIndexProduct indexProduct) {
        // An answer that comes after the views were unbound is dropped.
        if (slHomeSlider == null) {
            return;
        }
        //新手课程
        final List<GetIndexProduct.DataEntity.SuEntity.ProduceEntity> suProduceEntityList = indexProduct.getData().getSu().getProduce();
        // The newbie pages are built up front as views and passed to the adapter together with
        // their entities, one view per entity.
        List<View> itemList = new ArrayList<>();
        AddNewbieItemList(itemList,suProduceEntityList);
        NewbieAdapter newbieAdapter = new NewbieAdapter(getContext(),itemList,suProduceEntityList);
        vpHomeNewbie.setAdapter(newbieAdapter);
        //CirclePageIndicator设置
        cpiHomeNewbie.setViewPager(vpHomeNewbie);

        //拼团课程
        final List<GetIndexProduct.DataEntity.TuanEntity.ProduceEntity> tuanProduceEntityList = indexProduct.getData().getTuan().getProduce();
        // The adapter and the click listener share the same final list, so a grid position indexes
        // the entity that was drawn there.
        TeamAdapter teamAdapter = new TeamAdapter(getActivity(),tuanProduceEntityList);
        gvHomeTeam.setAdapter(teamAdapter);
        gvHomeTeam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                // position maps straight into tuanProduceEntityList. That only holds while the
                // adapter shows the list in its given order with no header rows.
                String pid = tuanProduceEntityList.get(position).getPid();
                intent.putExtra("pid",pid);
                startActivity(intent);
            }
        });

        //普通课程
        final List<GetIndexProduct.DataEntity.BiaoEntity.ProduceEntity> biaoProduceEntityList = indexProduct.getData().getBiao().getProduce();
        OrdinaryAdapter ordinaryAdapter = new OrdinaryAdapter(getActivity(),biaoProduceEntityList);
        gvHomeOrdinary.setAdapter(ordinaryAdapter);
        gvHomeOrdinary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                String pid = biaoProduceEntityList.get(position).getPid();
                intent.putExtra("pid",pid);
                // Only the ordinary grid adds a type, and it is the String "1", not an int, so the
                // receiver must read it as a string extra.
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });

        //活动
        final List<GetIndexProduct.DataEntity.HuoEntity.ProduceEntity> huoProduceEntityList = indexProduct.getData().getHuo().getProduce();
        EventAdapter eventAdapter = new EventAdapter(getActivity(),huoProduceEntityList);
        lvHomeEvent.setAdapter(eventAdapter);
        lvHomeEvent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),CourseDetailActivity.class);
                String pid = huoProduceEntityList.get(position).getPid();
                intent.putExtra("pid",pid);
                startActivity(intent);
            }
        });

        //附近俱乐部
        //设置定位地点
        String location = PreferencesUtil.getString(getContext(),"LOCATION","");
        // LOCATION defaults to an empty string, so the label is blank until a location has been
        // stored.
        Logger.t("location").d(location);
        tvHomeNearbyLocation.setText(location);

        final List<GetIndexProduct.DataEntity.NearbyClubEntity> nearbyClubEntityList = indexProduct.getData().getNearby_club();
        List<View> itemViewList = new ArrayList<>();
        // Builds one club page per entry before the adapter is created, just as the newbie pager
        // does.
        AddNearbyItemList(itemViewList,nearbyClubEntityList);
        NearbyClubAdapter nearbyClubAdapter = new NearbyClubAdapter(getContext(),nearbyClubEntityList,itemViewList);
        vpHomeNearbyClub.setAdapter(nearbyClubAdapter);
        //CirclePageIndicator设置
        cpiHomeNearbyClub.setViewPager(vpHomeNearbyClub);

    }

    /**
     * 给新手课程一个添加的边界方法，方便查看
     * @param newbieItemList
     */
    private void AddNewbieItemList(List<View> newbieItemList,List<GetIndexProduct.DataEntity.SuEntity.ProduceEntity> suProduceEntityList) {
        // Inflates one item_home_horizontal view per entry with no parent, then fills in each
        // field only when its value is non-empty, so a missing value leaves the layout's own text.
        // Only the first image is used, and only when the list has one and it is not empty.
        for (GetIndexProduct.DataEntity.SuEntity.ProduceEntity dataEntity : suProduceEntityList) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_horizontal,null,false);

            if (dataEntity.getImages().size() != 0 && !TextUtils.isEmpty(dataEntity.getImages().get(0))) {
                String imageUrl = NetworkUrl.compress_large_image(dataEntity.getImages().get(0));
                RoundedImageView ivHomeHorizontalImage = (RoundedImageView) view.findViewById(R.id.iv_home_horizontal_image);
                Picasso.with(getContext()).load(imageUrl).into(ivHomeHorizontalImage);
            }

            if (!TextUtils.isEmpty(dataEntity.getPname())) {
                TextView tvHomeHorizontalCourse = (TextView) view.findViewById(R.id.tv_home_horizontal_course);
                tvHomeHorizontalCourse.setText(dataEntity.getPname());
            }

            if (!TextUtils.isEmpty(dataEntity.getDescription())) {
                TextView tvHomeHorizontalDescription = (TextView) view.findViewById(R.id.tv_home_horizontal_description);
                tvHomeHorizontalDescription.setText(dataEntity.getDescription());
            }

            if (!TextUtils.isEmpty(dataEntity.getOrdprice())) {
                TextView tvHomeHorizontalCoin = (TextView) view.findViewById(R.id.tv_home_horizontal_coin);
                tvHomeHorizontalCoin.setText(dataEntity.getOrdprice());
            }

            if (!TextUtils.isEmpty(dataEntity.getThruTime())) {
                TextView tvHomeHorizontalTime = (TextView) view.findViewById(R.id.tv_home_horizontal_time);
                // Converts the thruTime timestamp to text through CommonUtil.timeStamp2Date with
                // the given date pattern.
                tvHomeHorizontalTime.setText(CommonUtil.timeStamp2Date(dataEntity.getThruTime(),"MM月dd日截止"));
            }

            // A view is added for every entry, whichever fields were set, so page i always belongs
            // to entity i.
            newbieItemList.add(view);
        }
    }

    private void AddNearbyItemList(List<View> NearbyItemList,List<GetIndexProduct.DataEntity.NearbyClubEntity> nearbyClubEntityList) {
        // Builds one item_club_horizontal page per nearby club. Logo, name, heat, region and sport
        // type are filled from the entry, and up to three background images are loaded.
        for (GetIndexProduct.DataEntity.NearbyClubEntity dataEntity : nearbyClubEntityList) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_club_horizontal,null,false);

            if (!TextUtils.isEmpty(dataEntity.getIcon())) {
                // The logo URL goes through compress_icon_image, while the background images below
                // use compress_small_image.
                String imageUrl = NetworkUrl.compress_icon_image(dataEntity.getIcon());
                RoundedImageView ivClubHorizontalLogo = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_logo);
                Picasso.with(getContext()).load(imageUrl).into(ivClubHorizontalLogo);
            }

            if (!TextUtils.isEmpty(dataEntity.getName())) {
                TextView tvClubHorizontalName = (TextView) view.findViewById(R.id.tv_club_horizontal_name);
                tvClubHorizontalName.setText(dataEntity.getName());
            }

            if (!TextUtils.isEmpty("" + dataEntity.getHeat())) {
                TextView tvClubHorizontalHot = (TextView) view.findViewById(R.id.tv_club_horizontal_hot);
                // The text is the tv_club_list_hot string with the heat value appended right after
                // it.
                tvClubHorizontalHot.setText(getContext().getString(R.string.tv_club_list_hot) + dataEntity.getHeat());
            }

            if (!TextUtils.isEmpty(dataEntity.getRegion())) {
                TextView tvClubHorizontalRegion = (TextView) view.findViewById(R.id.tv_club_horizontal_region);
                tvClubHorizontalRegion.setText(dataEntity.getRegion());
            }


            RoundedImageView ivClubHorizontalImage1 = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_image1);
            RoundedImageView ivClubHorizontalImage2 = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_image2);
            RoundedImageView ivClubHorizontalImage3 = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_image3);

            //俱乐部背后的三个显示
            ImageView[] clubImageView = {ivClubHorizontalImage1,ivClubHorizontalImage2,ivClubHorizontalImage3};
            // Counts the slots filled so far. For example, with five background URLs, slots 0, 1
            // and 2 are loaded and the loop stops when index reaches 3. With one URL, only slot 0
            // is loaded, and slots 1 and 2 keep whatever the layout shows.
            int index = 0;
            for (String imageUrl : dataEntity.getBackground()) {
                //只有三个位置，多余的图片不显示
                if (index >= clubImageView.length) {
                    break;
                }
                // Reassigns the loop variable to the compressed URL. The list itself is unchanged.
                imageUrl = NetworkUrl.compress_small_image(imageUrl);
                Picasso.with(getContext()).load(imageUrl).into(clubImageView[index]);
                index++;
            }

            if (!TextUtils.isEmpty(dataEntity.getSportType())) {
                TextView tvClubHorizontalCourse = (TextView) view.findViewById(R.id.tv_club_horizontal_course);
                tvClubHorizontalCourse.setText(dataEntity.getSportType());
            }

            // Unlike the other fields, the description falls back to tv_common_empty_string
            // instead of keeping the layout text.
            TextView tvClubHorizontalDescription = (TextView) view.findViewById(R.id.tv_club_horizontal_description);
            if (!TextUtils.isEmpty(dataEntity.getDescription())) {
                tvClubHorizontalDescription.setText(dataEntity.getDescription());
            } else {
                String emptyString = getContext().getResources().getString(R.string.tv_common_empty_string);
                tvClubHorizontalDescription.setText(emptyString);
            }

            // One view per entry, so page positions match nearbyClubEntityList, which the adapter
            // also receives.
            NearbyItemList.add(view);
        }
    }
}
