/*
 * Wires SuccessActivity's confirm view to showCard through a debounced click listener; the
 * activity has no bound fields, so unbind has nothing to clear.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

/**
 * Wires the button that leads to the card tab.
 */
public class SuccessActivity$$ViewBinder<T extends SuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails as soon as the screen binds if tv_success_confirm is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_success_confirm, "method 'showCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCard();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
