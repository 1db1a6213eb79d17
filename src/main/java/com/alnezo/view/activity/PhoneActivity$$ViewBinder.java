/*
 * Connects a PhoneActivity to its layout. The phone and code fields and the send-code TextView are
 * assigned, and three views get debounced click listeners that call getCode, back and
 * registerConfirm. The send-code view is both stored and made clickable from a single lookup.
 * unbind nulls the three fields and leaves the listeners in place.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class PhoneActivity$$ViewBinder<T extends PhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_username, "field 'etPhoneUsername'");
    target.etPhoneUsername = finder.castView(view, R.id.et_phone_username, "field 'etPhoneUsername'");
    view = finder.findRequiredView(source, R.id.et_phone_code, "field 'etPhoneCode'");
    target.etPhoneCode = finder.castView(view, R.id.et_phone_code, "field 'etPhoneCode'");
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = finder.findRequiredView(source, R.id.tv_phone_code_send, "field 'tvPhoneCodeSend' and method 'getCode'");
    target.tvPhoneCodeSend = finder.castView(view, R.id.tv_phone_code_send, "field 'tvPhoneCodeSend'");
    // The listener goes on the same view that was just cast into tvPhoneCodeSend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The confirm view iv_phone_confirm calls registerConfirm, which leads to the code check, not
    // to a registration.
    view = finder.findRequiredView(source, R.id.iv_phone_confirm, "method 'registerConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerConfirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the references; the views keep the click listeners set in bind.
    target.etPhoneUsername = null;
    target.etPhoneCode = null;
    target.tvPhoneCodeSend = null;
  }
}
