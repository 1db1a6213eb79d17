/*
 * Builds the club screen: a tab strip over a pager of three club lists, a pager of hot clubs with
 * a dot indicator, and pull-to-refresh around them. onCreateView binds the views first, since
 * every later step writes to them. It then wires the tabs and lists, starts the hot-club request
 * and installs the refresh handler. The hot-club answer arrives asynchronously, is parsed with
 * Jackson and becomes one inflated page per club. A refresh repeats only the hot-club request; the
 * lists below keep their own paging.
 */
package com.alnezo.view.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseFragment;
import com.alnezo.model.RecommendClub;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.view.adapter.FragmentAdapter;
import com.alnezo.view.adapter.HotClubAdapter;
import com.alnezo.view.adapter.TabLayoutAdapter;
import com.alnezo.view.widget.StickyScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubFragment extends BaseFragment {
    //绑定控件
    @Bind(R.id.tl_club_tablayout)
    TabLayout tlClubTablayout;
    @Bind(R.id.vp_club_fragment_page)
    ViewPager vpClubFragmentPage;
    @Bind(R.id.rl_club_title_bar)
    RelativeLayout rlClubTitleBar;
    @Bind(R.id.vp_club_hot)
    ViewPager vpClubHot;
    @Bind(R.id.cpi_club_hot)
    CirclePageIndicator cpiClubHot;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @Bind(R.id.sv_club)
    StickyScrollView svClub;
    //tab String
    private int[] tabString = {R.string.tv_club_tab_location, R.string.tv_club_tab_popular, R.string.tv_club_tab_new};
    //存储Fragment的list
    List<Fragment> mFragmentList;

    public static ClubFragment newInstance() {
        Bundle args = new Bundle();
        ClubFragment fragment = new ClubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club, container, false);
        // Binding must come before the calls below, which all read the bound fields.
        ButterKnife.bind(this, view);
        initFragmentAndTabLayout();
        getHotClubData();
        setPtrFrameHandler(view);
        return view;
    }

    /**
     * 获取焦点
     */
    @Override
    public void onResume() {
        super.onResume();
        // The title bar is made focusable first, because requestFocus has no effect on a view that
        // cannot take focus.
        rlClubTitleBar.setFocusable(true);
        rlClubTitleBar.setFocusableInTouchMode(true);
        rlClubTitleBar.requestFocus();
        // 2 is View.OVER_SCROLL_NEVER, so the scroll view shows no edge glow.
        svClub.setOverScrollMode(2);
    }

    /**
     * 初始化Fragment和Tablayout
     */
    private void initFragmentAndTabLayout() {
        ArrayList<Fragment> fragmentList = initFragmentArrayList();
        mFragmentList = fragmentList;
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getFragmentManager(), fragmentList);
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(getActivity(), tlClubTablayout, tabString, null, R.layout.tablayout_club);
        vpClubFragmentPage.setAdapter(fragmentAdapter);
        // The limit equals the list count (three), so every list fragment stays alive while its
        // tab is off screen and keeps the rows it has already paged in.
        vpClubFragmentPage.setOffscreenPageLimit(fragmentList.size());
        // setupWithViewPager creates one tab per pager page, so it has to follow setAdapter; the
        // tab adapter, given the tab layout, titles and tab item layout, is applied afterwards.
        tlClubTablayout.setupWithViewPager(vpClubFragmentPage);
        tabLayoutAdapter.SetTablayoutView();
        vpClubFragmentPage.setCurrentItem(0);
    }

    /**
     * 初始化ClubListFragment的List
     */
    private ArrayList<Fragment> initFragmentArrayList() {
        // Each list gets its position plus one as its sort argument, which it sends with every
        // request it makes.
        ClubListFragment listFragment1 = ClubListFragment.newInstance("1");
        ClubListFragment listFragment2 = ClubListFragment.newInstance("2");
        ClubListFragment listFragment3 = ClubListFragment.newInstance("3");
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(listFragment1);
        fragmentList.add(listFragment2);
        fragmentList.add(listFragment3);
        return fragmentList;
    }

    /**
     * 获取热门俱乐部的数据
     */
    private void getHotClubData() {
        String url = NetworkAPI.RECOMMEND_CLUB;
        Map<String, String> json = new HashMap<>();
        // Always the first ten recommended clubs; a refresh sends the same request and replaces
        // the pager's adapter instead of appending.
        json.put("count", "10");
        json.put("offset", "0");
        VolleyMethod volleyMethod = new VolleyMethod("RECOMMEND_CLUB");
        volleyMethod.volley_post_josn(url, json, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Log.d("club_response", response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    RecommendClub recommendClub = objectMapper.readValue(response, RecommendClub.class);
                    List<RecommendClub.DataEntity> dataEntityList = recommendClub.getData();
                    loadHotClubList(dataEntityList);
                } catch (IOException e) {
                    // A body that does not parse into RecommendClub is only logged, and the pager
                    // stays as it was.
                    e.printStackTrace();
                }
            }

            // Network failures are ignored, so the hot clubs shown before stay on screen.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * 加载热门俱乐部列表
     */
    private void loadHotClubList(List<RecommendClub.DataEntity> dataEntityList) {
        // An answer that comes after the views were unbound is dropped.
        if (vpClubHot == null) {
            return;
        }
        List<View> hotItemList = new ArrayList<>();
        // The views are built before the adapter, so it receives one page per club in the same
        // order as the data; for example, four clubs give four pages.
        AddHotItemList(hotItemList, dataEntityList);
        HotClubAdapter hotClubAdapter = new HotClubAdapter(getActivity(), dataEntityList, hotItemList);
        vpClubHot.setAdapter(hotClubAdapter);
        // The indicator is attached after the adapter is set, so it reads the new page count.
        cpiClubHot.setViewPager(vpClubHot);
    }

    /**
     * 导入热门俱乐部的List
     */
    private void AddHotItemList(List<View> hotItemList, List<RecommendClub.DataEntity> dataEntityList) {
        for (RecommendClub.DataEntity dataEntity : dataEntityList) {
            // Each club gets its own page view, inflated with no parent so it stays detached here.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_club_horizontal, null, false);

            //logo
            if (!TextUtils.isEmpty(dataEntity.getIcon())) {
                String imageUrl = NetworkUrl.compress_icon_image(dataEntity.getIcon());
                RoundedImageView ivClubHorizontalLogo = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_logo);
                Picasso.with(getContext()).load(imageUrl).into(ivClubHorizontalLogo);
            }

            //name
            if (!TextUtils.isEmpty(dataEntity.getName())) {
                TextView tvClubHorizontalName = (TextView) view.findViewById(R.id.tv_club_horizontal_name);
                tvClubHorizontalName.setText(dataEntity.getName());
            }

            //hot
            if (!TextUtils.isEmpty(dataEntity.getHeat() + "")) {
                TextView tvClubHorizontalHot = (TextView) view.findViewById(R.id.tv_club_horizontal_hot);
                tvClubHorizontalHot.setText(getContext().getString(R.string.tv_club_list_hot) + dataEntity.getHeat());
            }

            //region
            if (!TextUtils.isEmpty(dataEntity.getRegion())) {
                TextView tvClubHorizontalRegion = (TextView) view.findViewById(R.id.tv_club_horizontal_region);
                tvClubHorizontalRegion.setText(dataEntity.getRegion());
            }

            //image
            RoundedImageView ivClubHorizontalImage1 = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_image1);
            RoundedImageView ivClubHorizontalImage2 = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_image2);
            RoundedImageView ivClubHorizontalImage3 = (RoundedImageView) view.findViewById(R.id.iv_club_horizontal_image3);
            ImageView[] clubImageView = {ivClubHorizontalImage1, ivClubHorizontalImage2, ivClubHorizontalImage3};
            int index = 0;
            // At most three background images are shown. With five URLs, the first three load and
            // the loop breaks once index reaches 3; with one URL, only the first slot is filled.
            for (String imageUrl : dataEntity.getBackground()) {
                if (index >= clubImageView.length) {
                    break;
                }
                imageUrl = NetworkUrl.compress_small_image(imageUrl);
                Picasso.with(getContext()).load(imageUrl).into(clubImageView[index]);
                index++;
            }

            //courses
            if (!TextUtils.isEmpty(dataEntity.getSportType())) {
                TextView tvClubHorizontalCourse = (TextView) view.findViewById(R.id.tv_club_horizontal_course);
                tvClubHorizontalCourse.setText(dataEntity.getSportType());
            }

            //description
            TextView tvClubHorizontalDescription = (TextView) view.findViewById(R.id.tv_club_horizontal_description);
            // Unlike the other fields, the description always gets a text and falls back to the
            // shared empty-string resource.
            if (!TextUtils.isEmpty(dataEntity.getDescription())) {
                tvClubHorizontalDescription.setText(dataEntity.getDescription());
            } else {
                String emptyString = getContext().getResources().getString(R.string.tv_common_empty_string);
                tvClubHorizontalDescription.setText(emptyString);
            }
            hotItemList.add(view);
        }
    }

    /**
     * 下拉刷新
     */
    private void setPtrFrameHandler(View view) {
        // Horizontal drags are left to the pagers inside instead of starting a pull.
        ptrFrame.disableWhenHorizontalMove(true);
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                getHotClubData();
                // The refresh indicator closes after a fixed second, whether or not the hot-club
                // answer has come back.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The views are gone if the screen was left meanwhile.
                        if (ptrFrame != null) {
                            ptrFrame.refreshComplete();
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * 供ScrollViewListener调用，反向设置ScrollViewScrollable
     */
    public void setScrollViewScrollable() {
        // Called from a club list's scroll listener when that list settles at its first row; it
        // clears the scroll view's bottom flag.
        svClub.setIsScrollViewBottom(false);
    }

}
