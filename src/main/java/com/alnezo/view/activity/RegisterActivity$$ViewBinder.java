/*
 * Connects RegisterActivity to its layout for ButterKnife. bind fills the six form fields by view
 * id and attaches click handlers for sending a code, going back and confirming registration;
 * unbind nulls the six fields. The code-send text view is both stored and clickable, while the
 * back and confirm icons are looked up only to attach listeners.
 */
package com.alnezo.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method if the id is missing
    // from the layout, and castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.et_register_username, "field 'etRegisterUsername'");
    target.etRegisterUsername = finder.castView(view, R.id.et_register_username, "field 'etRegisterUsername'");
    view = finder.findRequiredView(source, R.id.et_register_code, "field 'etRegisterCode'");
    target.etRegisterCode = finder.castView(view, R.id.et_register_code, "field 'etRegisterCode'");
    view = finder.findRequiredView(source, R.id.et_register_password, "field 'etRegisterPassword'");
    target.etRegisterPassword = finder.castView(view, R.id.et_register_password, "field 'etRegisterPassword'");
    view = finder.findRequiredView(source, R.id.et_register_company, "field 'etRegisterCompany'");
    target.etRegisterCompany = finder.castView(view, R.id.et_register_company, "field 'etRegisterCompany'");
    view = finder.findRequiredView(source, R.id.tv_register_code_send, "field 'tvRegisterCodeSend' and method 'getCode'");
    target.tvRegisterCodeSend = finder.castView(view, R.id.tv_register_code_send, "field 'tvRegisterCodeSend'");
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap triggers getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_register_password, "field 'cbRegisterPassword'");
    target.cbRegisterPassword = finder.castView(view, R.id.cb_register_password, "field 'cbRegisterPassword'");
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_register_confirm, "method 'registerConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerConfirm();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.etRegisterUsername = null;
    target.etRegisterCode = null;
    target.etRegisterPassword = null;
    target.etRegisterCompany = null;
    target.tvRegisterCodeSend = null;
    target.cbRegisterPassword = null;
  }
}
