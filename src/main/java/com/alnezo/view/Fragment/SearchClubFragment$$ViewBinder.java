/*
 * Looks up the club result list and the empty-state label in a SearchClubFragment's layout by id,
 * casts them into the fragment's fields, and nulls those fields again on unbind.
 */
package com.alnezo.view.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.alnezo.view.widget.LoadListView;

public class SearchClubFragment$$ViewBinder<T extends SearchClubFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes into the error ButterKnife raises when the id is missing from the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.lv_club_result, "field 'lvClubResult'");
    target.lvClubResult = (LoadListView) finder.castView(view, R.id.lv_club_result, "field 'lvClubResult'");
    view = (View) finder.findRequiredView(source, R.id.tv_club_empty, "field 'tvClubEmpty'");
    target.tvClubEmpty = (TextView) finder.castView(view, R.id.tv_club_empty, "field 'tvClubEmpty'");
  }

  /**
   * Once these fields are null, SearchClubFragment's checks on lvClubResult keep late answers away
   * from the views.
   */
  @Override public void unbind(T target) {
    target.lvClubResult = null;
    target.tvClubEmpty = null;
  }
}
