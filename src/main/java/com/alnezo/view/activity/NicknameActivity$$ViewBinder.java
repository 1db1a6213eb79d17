/*
 * Binds NicknameActivity for ButterKnife. It stores the nickname EditText in its field and routes
 * clicks on the back icon and on the confirm text to back and changeConfirm through debouncing
 * listeners. unbind clears only the EditText field, since no field holds the two clickable views.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class NicknameActivity$$ViewBinder<T extends NicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_nickname_edit, "field 'etNicknameEdit'");
    target.etNicknameEdit = finder.castView(view, R.id.et_nickname_edit, "field 'etNicknameEdit'");
    // Only a listener is attached here; no field receives this view.
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname_confirm, "method 'changeConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeConfirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etNicknameEdit = null;
  }
}
