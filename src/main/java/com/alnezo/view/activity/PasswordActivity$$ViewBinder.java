/*
 * Wires a PasswordActivity to its layout. The three password text fields are looked up and
 * assigned, and the back and confirm views get click listeners that call back() and
 * passwordConfirm(). bind has to run before the activity reads those fields. unbind clears only
 * the field references.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class PasswordActivity$$ViewBinder<T extends PasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted string names the field or method, so an
    // error for a missing id or a failed cast says which member needed it.
    View view;
    view = finder.findRequiredView(source, R.id.et_password_old, "field 'etPasswordOld'");
    target.etPasswordOld = finder.castView(view, R.id.et_password_old, "field 'etPasswordOld'");
    view = finder.findRequiredView(source, R.id.et_password_new_first, "field 'etPasswordNewFirst'");
    target.etPasswordNewFirst = finder.castView(view, R.id.et_password_new_first, "field 'etPasswordNewFirst'");
    view = finder.findRequiredView(source, R.id.et_password_new_second, "field 'etPasswordNewSecond'");
    target.etPasswordNewSecond = finder.castView(view, R.id.et_password_new_second, "field 'etPasswordNewSecond'");
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    // A debouncing listener drops a click that arrives while another debounced click is still
    // being dispatched, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_password_confirm, "method 'passwordConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordConfirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the click listeners set in bind stay on the views.
    target.etPasswordOld = null;
    target.etPasswordNewFirst = null;
    target.etPasswordNewSecond = null;
  }
}
