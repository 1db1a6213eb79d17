/*
 * Looks up the order list view and the empty-state label in an OrderFragment's layout by id, casts
 * them into the fragment's fields, and nulls those fields again on unbind.
 */
package com.alnezo.view.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.alnezo.view.widget.LoadListView;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes into the error ButterKnife raises when the id is missing from the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.lv_order_list, "field 'lvOrderList'");
    target.lvOrderList = (LoadListView) finder.castView(view, R.id.lv_order_list, "field 'lvOrderList'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_empty, "field 'tvOrderEmpty'");
    target.tvOrderEmpty = (TextView) finder.castView(view, R.id.tv_order_empty, "field 'tvOrderEmpty'");
  }

  /**
   * Once these fields are null, OrderFragment's checks on lvOrderList drop network answers that
   * arrive late.
   */
  @Override public void unbind(T target) {
    target.lvOrderList = null;
    target.tvOrderEmpty = null;
  }
}
