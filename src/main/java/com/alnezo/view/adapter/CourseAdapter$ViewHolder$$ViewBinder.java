/*
 * Binds and clears the four view fields of CourseAdapter's row holder, using the home grid item
 * ids. bind finds each required view in source by id, casts it and stores it on the target. unbind
 * sets the same four fields to null.
 */
package com.alnezo.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CourseAdapter$ViewHolder$$ViewBinder<T extends CourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a cell layout missing any of these four ids fails at bind time
   * rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_home_gridview_image, "field 'ivHomeGridviewImage'");
    target.ivHomeGridviewImage = finder.castView(view, R.id.iv_home_gridview_image, "field 'ivHomeGridviewImage'");
    view = finder.findRequiredView(source, R.id.tv_home_gridview_course, "field 'tvHomeGridviewCourse'");
    target.tvHomeGridviewCourse = finder.castView(view, R.id.tv_home_gridview_course, "field 'tvHomeGridviewCourse'");
    view = finder.findRequiredView(source, R.id.tv_home_gridview_description, "field 'tvHomeGridviewDescription'");
    target.tvHomeGridviewDescription = finder.castView(view, R.id.tv_home_gridview_description, "field 'tvHomeGridviewDescription'");
    view = finder.findRequiredView(source, R.id.tv_home_gridview_coin, "field 'tvHomeGridviewCoin'");
    target.tvHomeGridviewCoin = finder.castView(view, R.id.tv_home_gridview_coin, "field 'tvHomeGridviewCoin'");
  }

  @Override public void unbind(T target) {
    target.ivHomeGridviewImage = null;
    target.tvHomeGridviewCourse = null;
    target.tvHomeGridviewDescription = null;
    target.tvHomeGridviewCoin = null;
  }
}
