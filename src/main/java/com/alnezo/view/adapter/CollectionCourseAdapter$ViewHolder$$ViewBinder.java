/*
 * Connects and clears the five view fields of the course row holder used by
 * CollectionCourseAdapter. bind finds each required view by id inside source, casts it to the
 * field's type and stores it on the target. unbind nulls the same five fields.
 */
package com.alnezo.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CollectionCourseAdapter$ViewHolder$$ViewBinder<T extends CollectionCourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only label the lookups. A missing or wrongly typed view reports which
   * holder field it was meant for, and the row fails to bind instead of getting a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_course_listview_image, "field 'ivCourseListviewImage'");
    target.ivCourseListviewImage = finder.castView(view, R.id.iv_course_listview_image, "field 'ivCourseListviewImage'");
    view = finder.findRequiredView(source, R.id.tv_course_listview_course, "field 'tvCourseListviewCourse'");
    target.tvCourseListviewCourse = finder.castView(view, R.id.tv_course_listview_course, "field 'tvCourseListviewCourse'");
    view = finder.findRequiredView(source, R.id.tv_course_listview_description, "field 'tvCourseListviewDescription'");
    target.tvCourseListviewDescription = finder.castView(view, R.id.tv_course_listview_description, "field 'tvCourseListviewDescription'");
    view = finder.findRequiredView(source, R.id.tv_course_listview_coin, "field 'tvCourseListviewCoin'");
    target.tvCourseListviewCoin = finder.castView(view, R.id.tv_course_listview_coin, "field 'tvCourseListviewCoin'");
    view = finder.findRequiredView(source, R.id.tv_course_listview_region, "field 'tvCourseListviewRegion'");
    target.tvCourseListviewRegion = finder.castView(view, R.id.tv_course_listview_region, "field 'tvCourseListviewRegion'");
  }

  /**
   * Any field added to bind needs a matching null assignment here, so that the holder drops all of
   * the row's views.
   */
  @Override public void unbind(T target) {
    target.ivCourseListviewImage = null;
    target.tvCourseListviewCourse = null;
    target.tvCourseListviewDescription = null;
    target.tvCourseListviewCoin = null;
    target.tvCourseListviewRegion = null;
  }
}
