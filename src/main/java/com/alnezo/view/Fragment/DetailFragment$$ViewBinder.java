/*
 * Binds the record list and its empty label in DetailFragment to views found by id in the given
 * source, and nulls both fields on unbind so the fragment's null checks can tell the view is gone.
 */
package com.alnezo.view.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.alnezo.view.widget.LoadListView;

public class DetailFragment$$ViewBinder<T extends DetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_detail_list, "field 'lvDetailList'");
    // findRequiredView throws if the id is missing from the layout, and castView then casts the
    // view to the field's type.
    target.lvDetailList = finder.castView(view, R.id.lv_detail_list, "field 'lvDetailList'");
    view = finder.findRequiredView(source, R.id.tv_detail_empty, "field 'tvDetailEmpty'");
    target.tvDetailEmpty = finder.castView(view, R.id.tv_detail_empty, "field 'tvDetailEmpty'");
  }

  @Override public void unbind(T target) {
    target.lvDetailList = null;
    target.tvDetailEmpty = null;
  }
}
