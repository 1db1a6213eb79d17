/*
 * Binds the five views of one SearchCourseAdapter row holder: an image and four text labels. bind
 * finds each id in the row and casts it to the field's type, and unbind nulls the same fields.
 * getView reads the holder only after the ViewHolder constructor has run bind.
 */
package com.alnezo.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchCourseAdapter$ViewHolder$$ViewBinder<T extends SearchCourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of another type makes findRequiredView or castView throw with the
   * quoted field name, so the item layout must contain all five ids with matching view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_course_listview_image, "field 'ivCourseListviewImage'");
    target.ivCourseListviewImage = (RoundedImageView) finder.castView(view, R.id.iv_course_listview_image, "field 'ivCourseListviewImage'");
    view = finder.findRequiredView(source, R.id.tv_course_listview_course, "field 'tvCourseListviewCourse'");
    target.tvCourseListviewCourse = (TextView) finder.castView(view, R.id.tv_course_listview_course, "field 'tvCourseListviewCourse'");
    view = finder.findRequiredView(source, R.id.tv_course_listview_description, "field 'tvCourseListviewDescription'");
    target.tvCourseListviewDescription = (TextView) finder.castView(view, R.id.tv_course_listview_description, "field 'tvCourseListviewDescription'");
    view = finder.findRequiredView(source, R.id.tv_course_listview_coin, "field 'tvCourseListviewCoin'");
    target.tvCourseListviewCoin = (TextView) finder.castView(view, R.id.tv_course_listview_coin, "field 'tvCourseListviewCoin'");
    view = finder.findRequiredView(source, R.id.tv_course_listview_region, "field 'tvCourseListviewRegion'");
    target.tvCourseListviewRegion = (TextView) finder.castView(view, R.id.tv_course_listview_region, "field 'tvCourseListviewRegion'");
  }

  @Override public void unbind(T target) {
    target.ivCourseListviewImage = null;
    target.tvCourseListviewCourse = null;
    target.tvCourseListviewDescription = null;
    target.tvCourseListviewCoin = null;
    target.tvCourseListviewRegion = null;
  }
}
