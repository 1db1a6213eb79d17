/*
 * Binds the five views of one OrdinaryAdapter row holder by resource id and releases them again.
 * bind looks up each view in the row, casts it to the field's type and stores it on the holder,
 * and unbind nulls the same five fields. bind must run before getView reads the holder's fields.
 */
package com.alnezo.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrdinaryAdapter$ViewHolder$$ViewBinder<T extends OrdinaryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the row layout, and castView throws if the
   * view is not of the field's type; the quoted field name goes into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_home_gridview_image, "field 'ivHomeGridviewImage'");
    target.ivHomeGridviewImage = (RoundedImageView) finder.castView(view, R.id.iv_home_gridview_image, "field 'ivHomeGridviewImage'");
    view = finder.findRequiredView(source, R.id.tv_home_gridview_course, "field 'tvHomeGridviewCourse'");
    target.tvHomeGridviewCourse = (TextView) finder.castView(view, R.id.tv_home_gridview_course, "field 'tvHomeGridviewCourse'");
    view = finder.findRequiredView(source, R.id.tv_home_gridview_description, "field 'tvHomeGridviewDescription'");
    target.tvHomeGridviewDescription = (TextView) finder.castView(view, R.id.tv_home_gridview_description, "field 'tvHomeGridviewDescription'");
    view = finder.findRequiredView(source, R.id.tv_home_gridview_coin, "field 'tvHomeGridviewCoin'");
    target.tvHomeGridviewCoin = (TextView) finder.castView(view, R.id.tv_home_gridview_coin, "field 'tvHomeGridviewCoin'");
    view = finder.findRequiredView(source, R.id.tv_home_gridview_region, "field 'tvHomeGridviewRegion'");
    target.tvHomeGridviewRegion = (TextView) finder.castView(view, R.id.tv_home_gridview_region, "field 'tvHomeGridviewRegion'");
  }

  @Override public void unbind(T target) {
    target.ivHomeGridviewImage = null;
    target.tvHomeGridviewCourse = null;
    target.tvHomeGridviewDescription = null;
    target.tvHomeGridviewCoin = null;
    target.tvHomeGridviewRegion = null;
  }
}
