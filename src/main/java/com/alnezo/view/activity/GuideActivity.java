/*
 * Shows a three-page intro built from two stacked ViewPagers. Swiping the front pager moves the
 * back pager to the same page without animation, updates a row of dot indicators, and shows the
 * open button only on the last page. onCreate runs three steps in order, each needing the one
 * before: it builds the empty view lists and their adapters, fills the lists with Picasso-loaded
 * images and attaches the adapters, then reads the dot views. Tapping the open button starts
 * MainActivity.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.common.BaseApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * @description 程序主界面引导页
 */
public class GuideActivity extends BaseActivity {

    @Bind(R.id.iv_guide_open)
    ImageView ivGuideOpen;

    @Bind(R.id.vp_guide_back)
    ViewPager vpGuideBack;

    @Bind(R.id.vp_guide_front)
    ViewPager vpGuideFront;

    @Bind(R.id.rl_guide_dot)
    RelativeLayout rlGuideDot;


    /**
     * Pages for the front pager, filled in initData and shared by reference with
     * vpGuideFrontAdapter, which reads the list on every call.
     */
    private ArrayList<View> frontViews;

    private ArrayList<View> backViews;

    private GuideViewpagerAdapter vpGuideFrontAdapter;

    private GuideViewpagerAdapter vpGuideBackAdapter;

    private ImageView[] points;

    /**
     * Index of the dot currently shown as selected (disabled); kept in step with the front pager
     * by setCurDot.
     */
    private int currentIndex;

    /**
     * frontPics and backPics need the same length, because front pager positions are applied
     * directly to the back pager. frontPics.length also sizes the dot array and bounds setCurDot.
     */
    private final int[] frontPics = {R.drawable.iv_guide_front_img1, R.drawable.iv_guide_front_img2, R.drawable.iv_guide_front_img3};

    private final int[] backPics = {R.drawable.iv_guide_back_img1, R.drawable.iv_guide_back_img2, R.drawable.iv_guide_back_img3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(GuideActivity.this);

        initView();
        initData();
        initPoint();
    }

    @OnClick(R.id.iv_guide_open)
    public void moveToMainActivity() {
        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
        startActivity(intent);
    }

    //初始化viewpager的切换事件，在前台viewpager的切换事件中同时对后台的viewpager进行切换
    private void initView() {
        frontViews = new ArrayList<>();
        backViews = new ArrayList<>();
        vpGuideFrontAdapter = new GuideViewpagerAdapter(frontViews);
        vpGuideBackAdapter = new GuideViewpagerAdapter(backViews);
        
        vpGuideFront.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurDot(position);
                // Passing false jumps the back pager straight to the same index, so the two layers
                // always show matching pages.
                vpGuideBack.setCurrentItem(position, false);

                // Index 2 is the last of the three pictures, so the open button is visible only on
                // that page.
                if (position == 2)
                    ivGuideOpen.setVisibility(View.VISIBLE);
                else
                    ivGuideOpen.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    //根据初始化的前台图片资源动态的生成ImageView，并添加到对应的ViewPage中，为前台和后台Viewpager同时初始化适配器
    private void initData() {
        LinearLayout.LayoutParams mFrontParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < frontPics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mFrontParams);
            Picasso.with(this).load(frontPics[i]).into(iv);
            frontViews.add(iv);
        }

        LinearLayout.LayoutParams mBackParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < backPics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mBackParams);
            Picasso.with(this).load(backPics[i]).into(iv);
            // Background pictures use MATCH_PARENT and FIT_XY, so each is stretched to fill the
            // pager. Front pictures keep WRAP_CONTENT and default scaling.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            backViews.add(iv);
        }
        vpGuideFront.setAdapter(vpGuideFrontAdapter);
        vpGuideBack.setAdapter(vpGuideBackAdapter);
    }


    //初始化前台图片切换的小圆点
    private void initPoint() {
        points = new ImageView[frontPics.length];
        for (int i = 0; i < frontPics.length; i++) {
            // Takes the first three children of rlGuideDot as the dots, cast to ImageView. The
            // layout must hold at least that many ImageView children, or this throws.
            points[i] = (ImageView) rlGuideDot.getChildAt(i);
            points[i].setEnabled(true);
            points[i].setTag(i);
        }
        currentIndex = 0;
        // currentIndex and the first dot are set here by hand to match page 0, the pager's
        // starting page.
        points[currentIndex].setEnabled(false);
    }


    //根据当前的页面，设置对应的小圆点的背景
    private void setCurDot(int positon) {
        // Ignores positions outside 0..2 and a repeat of the current page. For example, moving
        // from page 0 to page 1 disables dot 1, re-enables dot 0 and sets currentIndex to 1.
        if (positon < 0 || positon > frontPics.length - 1 || currentIndex == positon) {
            return;
        }
        points[positon].setEnabled(false);
        points[currentIndex].setEnabled(true);
        currentIndex = positon;
    }


    //ViewPagerAdapter的实现
    class GuideViewpagerAdapter extends PagerAdapter {

        private ArrayList<View> views;

        public GuideViewpagerAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            if (views != null) {
                return views.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view for this position at child index 0 and returns that same view
            // as the page key, which isViewFromObject compares by identity.
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view so the same instance can be added again when the page is
            // next instantiated; views are reused from the list, not recreated.
            container.removeView(views.get(position));
        }
    }

}
