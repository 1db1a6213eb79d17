/*
 * Connects CourseDetailActivity's layout to its fields and click handlers. bind looks up eleven
 * views, casts each to its field's type and stores it on the activity. It then attaches debounced
 * click listeners that call back, share, buy and book. Every id must exist in the inflated layout.
 * unbind nulls the eleven fields, and the click listeners stay on their views.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

/**
 * Binds the course fields, its sections and the collect box, and wires back, share, buy and book.
 */
public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing, and the quoted description names the field in the
    // message, so a layout change shows up as soon as the screen opens.
    view = finder.findRequiredView(source, R.id.tv_course_detail_title, "field 'tvCourseDetailTitle'");
    // castView casts to the field's declared type, so a view of another type fails here; the same
    // holds for the ImageView, CustomListView and CheckBox fields below.
    target.tvCourseDetailTitle = finder.castView(view, R.id.tv_course_detail_title, "field 'tvCourseDetailTitle'");
    view = finder.findRequiredView(source, R.id.iv_course_detail_image, "field 'ivCourseDetailImage'");
    target.ivCourseDetailImage = finder.castView(view, R.id.iv_course_detail_image, "field 'ivCourseDetailImage'");
    view = finder.findRequiredView(source, R.id.tv_course_detail_name, "field 'tvCourseDetailName'");
    target.tvCourseDetailName = finder.castView(view, R.id.tv_course_detail_name, "field 'tvCourseDetailName'");
    view = finder.findRequiredView(source, R.id.tv_course_detail_club, "field 'tvCourseDetailClub'");
    target.tvCourseDetailClub = finder.castView(view, R.id.tv_course_detail_club, "field 'tvCourseDetailClub'");
    view = finder.findRequiredView(source, R.id.tv_course_detail_price, "field 'tvCourseDetailPrice'");
    target.tvCourseDetailPrice = finder.castView(view, R.id.tv_course_detail_price, "field 'tvCourseDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_course_detail_time, "field 'tvCourseDetailTime'");
    target.tvCourseDetailTime = finder.castView(view, R.id.tv_course_detail_time, "field 'tvCourseDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_course_detail_region, "field 'tvCourseDetailRegion'");
    target.tvCourseDetailRegion = finder.castView(view, R.id.tv_course_detail_region, "field 'tvCourseDetailRegion'");
    view = finder.findRequiredView(source, R.id.tv_course_detail_buyed, "field 'tvCourseDetailBuyed'");
    target.tvCourseDetailBuyed = finder.castView(view, R.id.tv_course_detail_buyed, "field 'tvCourseDetailBuyed'");
    view = finder.findRequiredView(source, R.id.tv_course_detail_description, "field 'tvCourseDetailDescription'");
    target.tvCourseDetailDescription = finder.castView(view, R.id.tv_course_detail_description, "field 'tvCourseDetailDescription'");
    view = finder.findRequiredView(source, R.id.lv_course_detail_detail, "field 'lvCourseDetailDetail'");
    target.lvCourseDetailDetail = finder.castView(view, R.id.lv_course_detail_detail, "field 'lvCourseDetailDetail'");
    // Only the collect box gets a field here. Its change listener is set by loadCourseDetail once
    // the course has loaded, not by this binder.
    view = finder.findRequiredView(source, R.id.cb_course_detail_collection, "field 'cbCourseDetailCollection'");
    target.cbCourseDetailCollection = finder.castView(view, R.id.cb_course_detail_collection, "field 'cbCourseDetailCollection'");
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    // DebouncingOnClickListener turns off all such listeners after one click and turns them back
    // on in a posted message. A quick double tap, or a tap on buy right after back, therefore runs
    // only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_course_detail_share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // buy and book are wired before any data arrives; the activity itself ignores them until the
    // course detail has loaded.
    view = finder.findRequiredView(source, R.id.tv_course_detail_buy, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_detail_book, "method 'book'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.book();
      }
    });
  }

  /**
   * The fields are nulled in the same order they were bound; the four click listeners are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.tvCourseDetailTitle = null;
    target.ivCourseDetailImage = null;
    target.tvCourseDetailName = null;
    target.tvCourseDetailClub = null;
    target.tvCourseDetailPrice = null;
    target.tvCourseDetailTime = null;
    target.tvCourseDetailRegion = null;
    target.tvCourseDetailBuyed = null;
    target.tvCourseDetailDescription = null;
    target.lvCourseDetailDetail = null;
    target.cbCourseDetailCollection = null;
  }
}
