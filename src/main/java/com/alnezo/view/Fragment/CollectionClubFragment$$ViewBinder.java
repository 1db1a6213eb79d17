/*
 * Binds the club list and its empty label in CollectionClubFragment to views found by id in the
 * given source, and nulls both fields on unbind so the fragment's null checks can tell the view is
 * gone.
 */
package com.alnezo.view.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.alnezo.view.widget.LoadListView;

public class CollectionClubFragment$$ViewBinder<T extends CollectionClubFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_club_result, "field 'lvClubResult'");
    // findRequiredView throws if the id is missing from the layout, and castView then casts the
    // view to the field's type.
    target.lvClubResult = finder.castView(view, R.id.lv_club_result, "field 'lvClubResult'");
    view = finder.findRequiredView(source, R.id.tv_club_empty, "field 'tvClubEmpty'");
    target.tvClubEmpty = finder.castView(view, R.id.tv_club_empty, "field 'tvClubEmpty'");
  }

  @Override public void unbind(T target) {
    target.lvClubResult = null;
    target.tvClubEmpty = null;
  }
}
