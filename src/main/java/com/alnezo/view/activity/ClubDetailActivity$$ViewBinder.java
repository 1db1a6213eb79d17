/*
 * Connects ClubDetailActivity's view fields and click handlers to the inflated layout, and clears
 * those fields again. bind looks up each view id in source through the finder, casts it to the
 * field's type and stores it on target. It then attaches debounced click listeners that forward to
 * the target's navigation and scroll methods. unbind nulls only the view fields, so the listeners
 * stay on the views. bind must run after the layout is set, because every lookup is required.
 */
package com.alnezo.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.SliderLayout;
import com.alnezo.R;
import com.alnezo.view.widget.CustomGridView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * T is ClubDetailActivity or a subclass, so the binder can write the activity's package-private
 * fields directly and call its public handler methods.
 */
public class ClubDetailActivity$$ViewBinder<T extends com.alnezo.view.activity.ClubDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with an error naming the quoted field or method when the id
     * is missing from source. A layout without any one of these ids therefore stops binding at
     * that step. The quoted text only feeds that error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fields are filled in this order, so a failure partway leaves the earlier fields set and
        // the later ones null.
        view = finder.findRequiredView(source, R.id.tv_club_detail_title, "field 'tvClubDetailTitle'");
        target.tvClubDetailTitle = finder.castView(view, R.id.tv_club_detail_title, "field 'tvClubDetailTitle'");
        view = finder.findRequiredView(source, R.id.sl_club_detail_slider, "field 'slClubDetailSlider'");
        target.slClubDetailSlider = finder.castView(view, R.id.sl_club_detail_slider, "field 'slClubDetailSlider'");
        view = finder.findRequiredView(source, R.id.iv_club_detail_logo, "field 'ivClubDetailLogo'");
        target.ivClubDetailLogo = finder.castView(view, R.id.iv_club_detail_logo, "field 'ivClubDetailLogo'");
        view = finder.findRequiredView(source, R.id.tv_club_detail_name, "field 'tvClubDetailName'");
        target.tvClubDetailName = finder.castView(view, R.id.tv_club_detail_name, "field 'tvClubDetailName'");
        view = finder.findRequiredView(source, R.id.tv_club_detail_location, "field 'tvClubDetailLocation'");
        target.tvClubDetailLocation = finder.castView(view, R.id.tv_club_detail_location, "field 'tvClubDetailLocation'");
        view = finder.findRequiredView(source, R.id.tv_club_detail_hot, "field 'tvClubDetailHot'");
        target.tvClubDetailHot = finder.castView(view, R.id.tv_club_detail_hot, "field 'tvClubDetailHot'");
        view = finder.findRequiredView(source, R.id.tv_club_detail_decription, "field 'tvClubDetailDecription'");
        target.tvClubDetailDecription = finder.castView(view, R.id.tv_club_detail_decription, "field 'tvClubDetailDecription'");
        view = finder.findRequiredView(source, R.id.tv_club_detail_address, "field 'tvClubDetailAddress'");
        target.tvClubDetailAddress = finder.castView(view, R.id.tv_club_detail_address, "field 'tvClubDetailAddress'");
        view = finder.findRequiredView(source, R.id.tv_club_detail_distance, "field 'tvClubDetailDistance'");
        target.tvClubDetailDistance = finder.castView(view, R.id.tv_club_detail_distance, "field 'tvClubDetailDistance'");
        view = finder.findRequiredView(source, R.id.tv_club_detail_free, "field 'tvClubDetailFree'");
        target.tvClubDetailFree = finder.castView(view, R.id.tv_club_detail_free, "field 'tvClubDetailFree'");
        view = finder.findRequiredView(source, R.id.tv_club_detail_charge, "field 'tvClubDetailCharge'");
        target.tvClubDetailCharge = finder.castView(view, R.id.tv_club_detail_charge, "field 'tvClubDetailCharge'");
        view = finder.findRequiredView(source, R.id.gv_custom_detail_course, "field 'gvCustomDetailCourse'");
        target.gvCustomDetailCourse = finder.castView(view, R.id.gv_custom_detail_course, "field 'gvCustomDetailCourse'");
        // The title bar is stored so the activity can hand it focus each time it resumes.
        view = finder.findRequiredView(source, R.id.rl_club_detail_title_bar, "field 'rlClubDetailTitleBar'");
        target.rlClubDetailTitleBar = finder.castView(view, R.id.rl_club_detail_title_bar, "field 'rlClubDetailTitleBar'");
        // The favourite checkbox is only stored here; its change listener is attached by the
        // activity itself, not by this binder.
        view = finder.findRequiredView(source, R.id.cb_club_detail_collection, "field 'cbClubDetailCollection'");
        target.cbClubDetailCollection = finder.castView(view, R.id.cb_club_detail_collection, "field 'cbClubDetailCollection'");
        view = finder.findRequiredView(source, R.id.tv_club_detail_order_phone, "field 'tvClubDetailOrderPhone'");
        target.tvClubDetailOrderPhone = finder.castView(view, R.id.tv_club_detail_order_phone, "field 'tvClubDetailOrderPhone'");
        view = finder.findRequiredView(source, R.id.tv_club_detail_customer_phone, "field 'tvClubDetailCustomerPhone'");
        target.tvClubDetailCustomerPhone = finder.castView(view, R.id.tv_club_detail_customer_phone, "field 'tvClubDetailCustomerPhone'");
        view = finder.findRequiredView(source, R.id.vp_club_detail_similar_club, "field 'vpClubDetailSimilarClub'");
        target.vpClubDetailSimilarClub = finder.castView(view, R.id.vp_club_detail_similar_club, "field 'vpClubDetailSimilarClub'");
        view = finder.findRequiredView(source, R.id.cpi_club_detail_similar_club, "field 'cpiClubDetailSimilarClub'");
        target.cpiClubDetailSimilarClub = finder.castView(view, R.id.cpi_club_detail_similar_club, "field 'cpiClubDetailSimilarClub'");
        view = finder.findRequiredView(source, R.id.sv_club_detail, "field 'svClubDetail'");
        target.svClubDetail = finder.castView(view, R.id.sv_club_detail, "field 'svClubDetail'");
        // From here views are looked up only to attach listeners and none is stored, which is why
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
        // DebouncingOnClickListener drops a click that arrives before the previous one's debounce
        // has reset, so a fast double tap on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.back();
            }
        });
        // The three scroll buttons each call a target method that posts a scroll of the scroll
        // view to a section of the page.
        view = finder.findRequiredView(source, R.id.iv_club_detail_course, "method 'scrollToCourse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.scrollToCourse();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_club_detail_location, "method 'scrollToLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.scrollToLocation();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_club_detail_service, "method 'scrollToService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.scrollToService();
            }
        });
        // moveToDetail reads target.clubId, which only the detail response fills in, so a tap
        // before that response passes a null extra.
        view = finder.findRequiredView(source, R.id.iv_club_detail_decription, "method 'moveToDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.moveToDetail();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_club_detail_schedule, "method 'checkSchedule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.checkSchedule();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_club_detail_guide, "method 'guide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.guide();
            }
        });
        // moreClub finishes the target after starting the main screen, so this handler is the last
        // action on this screen.
        view = finder.findRequiredView(source, R.id.iv_club_detail_more, "method 'moreClub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.moreClub();
            }
        });
    }

    /**
     * Clears the nineteen view fields that bind set, one for one; the click listeners attached in
     * bind stay on their views until the views themselves are released.
     */
    @Override public void unbind(T target) {
        target.tvClubDetailTitle = null;
        target.slClubDetailSlider = null;
        target.ivClubDetailLogo = null;
        target.tvClubDetailName = null;
        target.tvClubDetailLocation = null;
        target.tvClubDetailHot = null;
        target.tvClubDetailDecription = null;
        target.tvClubDetailAddress = null;
        target.tvClubDetailDistance = null;
        target.tvClubDetailFree = null;
        target.tvClubDetailCharge = null;
        target.gvCustomDetailCourse = null;
        target.rlClubDetailTitleBar = null;
        target.cbClubDetailCollection = null;
        target.tvClubDetailOrderPhone = null;
        target.tvClubDetailCustomerPhone = null;
        target.vpClubDetailSimilarClub = null;
        target.cpiClubDetailSimilarClub = null;
        target.svClubDetail = null;
    }
}
