/*
 * Binds CollectionActivity for ButterKnife: bind fills the tab strip and pager fields from the
 * layout and sends debounced clicks on the back icon to back(); unbind clears the two fields.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

/**
 * Binds the tabs and their pager and wires back.
 */
public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and its message names the
    // field.
    view = finder.findRequiredView(source, R.id.tl_collection_tablayout, "field 'tlCollectionTablayout'");
    target.tlCollectionTablayout = finder.castView(view, R.id.tl_collection_tablayout, "field 'tlCollectionTablayout'");
    view = finder.findRequiredView(source, R.id.vp_collection_fragment_page, "field 'vpCollectionFragmentPage'");
    target.vpCollectionFragmentPage = finder.castView(view, R.id.vp_collection_fragment_page, "field 'vpCollectionFragmentPage'");
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are cleared; the back listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.tlCollectionTablayout = null;
    target.vpCollectionFragmentPage = null;
  }
}
