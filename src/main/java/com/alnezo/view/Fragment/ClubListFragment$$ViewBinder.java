/*
 * Binds the single list view of a ClubListFragment, failing at the lookup if the layout lacks it,
 * and clears the field on unbind so that late network callbacks can tell the view is gone.
 */
package com.alnezo.view.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alnezo.R;

public class ClubListFragment$$ViewBinder<T extends com.alnezo.view.Fragment.ClubListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_club_list, "field 'lvClubList'");
    target.lvClubList = finder.castView(view, R.id.lv_club_list, "field 'lvClubList'");
  }

  @Override public void unbind(T target) {
    target.lvClubList = null;
  }
}
