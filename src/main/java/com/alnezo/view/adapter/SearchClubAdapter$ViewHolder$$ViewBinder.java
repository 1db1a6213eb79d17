/*
 * Binds the nine views of one SearchClubAdapter row holder: a logo, labels for name, heat and
 * region, three background image slots, and two more labels. bind looks up each id in the row and
 * casts it to its field's type. unbind nulls the same nine fields so the holder no longer refers
 * to the row's views.
 */
package com.alnezo.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchClubAdapter$ViewHolder$$ViewBinder<T extends SearchClubAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls throws an exception naming the field when the id is missing from the row
   * layout or the view has another type, so the layout and the holder's annotations must stay in
   * step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_club_listview_logo, "field 'ivClubListviewLogo'");
    target.ivClubListviewLogo = (RoundedImageView) finder.castView(view, R.id.iv_club_listview_logo, "field 'ivClubListviewLogo'");
    view = finder.findRequiredView(source, R.id.tv_club_listview_name, "field 'tvClubListviewName'");
    target.tvClubListviewName = (TextView) finder.castView(view, R.id.tv_club_listview_name, "field 'tvClubListviewName'");
    view = finder.findRequiredView(source, R.id.tv_club_listview_hot, "field 'tvClubListviewHot'");
    target.tvClubListviewHot = (TextView) finder.castView(view, R.id.tv_club_listview_hot, "field 'tvClubListviewHot'");
    view = finder.findRequiredView(source, R.id.tv_club_listview_region, "field 'tvClubListviewRegion'");
    target.tvClubListviewRegion = (TextView) finder.castView(view, R.id.tv_club_listview_region, "field 'tvClubListviewRegion'");
    view = finder.findRequiredView(source, R.id.iv_club_listview_image1, "field 'ivClubListviewImage1'");
    target.ivClubListviewImage1 = (RoundedImageView) finder.castView(view, R.id.iv_club_listview_image1, "field 'ivClubListviewImage1'");
    view = finder.findRequiredView(source, R.id.iv_club_listview_image2, "field 'ivClubListviewImage2'");
    target.ivClubListviewImage2 = (RoundedImageView) finder.castView(view, R.id.iv_club_listview_image2, "field 'ivClubListviewImage2'");
    view = finder.findRequiredView(source, R.id.iv_club_listview_image3, "field 'ivClubListviewImage3'");
    target.ivClubListviewImage3 = (RoundedImageView) finder.castView(view, R.id.iv_club_listview_image3, "field 'ivClubListviewImage3'");
    view = finder.findRequiredView(source, R.id.tv_club_listview_course, "field 'tvClubListviewCourse'");
    target.tvClubListviewCourse = (TextView) finder.castView(view, R.id.tv_club_listview_course, "field 'tvClubListviewCourse'");
    view = finder.findRequiredView(source, R.id.tv_club_listview_description, "field 'tvClubListviewDescription'");
    target.tvClubListviewDescription = (TextView) finder.castView(view, R.id.tv_club_listview_description, "field 'tvClubListviewDescription'");
  }

  /**
   * unbind must list the same fields that bind sets; a field left out would keep its view after
   * unbinding.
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
