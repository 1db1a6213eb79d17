/*
 * Connects the nine view fields of a club row holder to the views inside a row, and disconnects
 * them again. bind looks up each view in source by resource id through the finder, casts it to the
 * field's type and stores it on the target. unbind sets the same nine fields back to null.
 * ButterKnife.bind in the CollectionClubAdapter.ViewHolder constructor reaches this binder, so the
 * fields are filled before getView reads them.
 */
package com.alnezo.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CollectionClubAdapter$ViewHolder$$ViewBinder<T extends CollectionClubAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a row layout that lacks one of these ids fails
   * here instead of leaving a field null. The quoted field name only labels that failure, telling
   * which holder field the view was meant for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_club_listview_logo, "field 'ivClubListviewLogo'");
    target.ivClubListviewLogo = finder.castView(view, R.id.iv_club_listview_logo, "field 'ivClubListviewLogo'");
    view = finder.findRequiredView(source, R.id.tv_club_listview_name, "field 'tvClubListviewName'");
    target.tvClubListviewName = finder.castView(view, R.id.tv_club_listview_name, "field 'tvClubListviewName'");
    view = finder.findRequiredView(source, R.id.tv_club_listview_hot, "field 'tvClubListviewHot'");
    target.tvClubListviewHot = finder.castView(view, R.id.tv_club_listview_hot, "field 'tvClubListviewHot'");
    view = finder.findRequiredView(source, R.id.tv_club_listview_region, "field 'tvClubListviewRegion'");
    target.tvClubListviewRegion = finder.castView(view, R.id.tv_club_listview_region, "field 'tvClubListviewRegion'");
    view = finder.findRequiredView(source, R.id.iv_club_listview_image1, "field 'ivClubListviewImage1'");
    target.ivClubListviewImage1 = finder.castView(view, R.id.iv_club_listview_image1, "field 'ivClubListviewImage1'");
    view = finder.findRequiredView(source, R.id.iv_club_listview_image2, "field 'ivClubListviewImage2'");
    target.ivClubListviewImage2 = finder.castView(view, R.id.iv_club_listview_image2, "field 'ivClubListviewImage2'");
    view = finder.findRequiredView(source, R.id.iv_club_listview_image3, "field 'ivClubListviewImage3'");
    target.ivClubListviewImage3 = finder.castView(view, R.id.iv_club_listview_image3, "field 'ivClubListviewImage3'");
    view = finder.findRequiredView(source, R.id.tv_club_listview_course, "field 'tvClubListviewCourse'");
    target.tvClubListviewCourse = finder.castView(view, R.id.tv_club_listview_course, "field 'tvClubListviewCourse'");
    view = finder.findRequiredView(source, R.id.tv_club_listview_description, "field 'tvClubListviewDescription'");
    target.tvClubListviewDescription = finder.castView(view, R.id.tv_club_listview_description, "field 'tvClubListviewDescription'");
  }

  /**
   * Clears exactly the nine fields that bind fills, so the holder no longer keeps the row's views.
   * Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivClubListviewLogo = null;
    target.tvClubListviewName = null;
    target.tvClubListviewHot = null;
    target.tvClubListviewRegion = null;
    target.ivClubListviewImage1 = null;
    target.ivClubListviewImage2 = null;
    target.ivClubListviewImage3 = null;
    target.tvClubListviewCourse = null;
    target.tvClubListviewDescription = null;
  }
}
