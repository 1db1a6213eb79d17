/*
 * Binds IdentifyActivity's two input fields, confirm image and send-code label by id. Debounced
 * click listeners route taps on the confirm image, the send label and the back arrow to confirm,
 * getCode and back. unbind nulls the four fields.
 */
package com.alnezo.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class IdentifyActivity$$ViewBinder<T extends IdentifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_identify_username, "field 'etIdentifyUsername'");
    target.etIdentifyUsername = finder.castView(view, R.id.et_identify_username, "field 'etIdentifyUsername'");
    view = finder.findRequiredView(source, R.id.et_identify_code, "field 'etIdentifyCode'");
    target.etIdentifyCode = finder.castView(view, R.id.et_identify_code, "field 'etIdentifyCode'");
    view = finder.findRequiredView(source, R.id.iv_identify_confirm, "field 'ivIdentifyConfirm' and method 'confirm'");
    target.ivIdentifyConfirm = finder.castView(view, R.id.iv_identify_confirm, "field 'ivIdentifyConfirm'");
    // The listener goes on the view just cast into ivIdentifyConfirm, before the view variable is
    // reused for the next id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_identify_code_send, "field 'tvIdentifyCodeSend' and method 'getCode'");
    target.tvIdentifyCodeSend = finder.castView(view, R.id.tv_identify_code_send, "field 'tvIdentifyCodeSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCode();
      }
    });
    // The back arrow has no field, so its view is looked up only to attach the listener, and
    // unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etIdentifyUsername = null;
    target.etIdentifyCode = null;
    target.ivIdentifyConfirm = null;
    target.tvIdentifyCodeSend = null;
  }
}
