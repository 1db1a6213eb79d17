/*
 * Connects LoginActivity's layout. The phone and password fields are cast into etLoginUsername and
 * etLoginPassword, and four views are wired through debounced listeners to back, login, register
 * and forgetPassword. bind runs from ButterKnife.bind in onCreate, and unbind nulls the two fields
 * only.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

/**
 * Binds the phone and password fields and wires back, confirm, register and forgotten-password clicks.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_login_username, "field 'etLoginUsername'");
    target.etLoginUsername = finder.castView(view, R.id.et_login_username, "field 'etLoginUsername'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'");
    target.etLoginPassword = finder.castView(view, R.id.et_login_password, "field 'etLoginPassword'");
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The confirm view is an image, but any view type works here since only setOnClickListener is
    // used on it.
    view = finder.findRequiredView(source, R.id.iv_login_confirm, "method 'login'");
    // The shared debounce flag drops a second tap that arrives before the re-enable runs, so one
    // quick double tap does not enter login() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_forget, "method 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etLoginUsername = null;
    target.etLoginPassword = null;
  }
}
