/*
 * Connects ResetActivity to its layout: bind looks up each view by id, casts it into the
 * activity's field and hooks confirm and close up to their views, while unbind clears the view
 * fields again. ButterKnife.bind in the activity reaches this class, so those fields must stay
 * non-private.
 */
package com.alnezo.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class ResetActivity$$ViewBinder<T extends ResetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // this view stops binding here.
    view = finder.findRequiredView(source, R.id.et_reset_password, "field 'etResetPassword'");
    target.etResetPassword = finder.castView(view, R.id.et_reset_password, "field 'etResetPassword'");
    view = finder.findRequiredView(source, R.id.cb_reset_password, "field 'cbResetPassword'");
    target.cbResetPassword = finder.castView(view, R.id.cb_reset_password, "field 'cbResetPassword'");
    view = finder.findRequiredView(source, R.id.iv_reset_confirm, "field 'ivResetConfirm' and method 'confirm'");
    target.ivResetConfirm = finder.castView(view, R.id.iv_reset_confirm, "field 'ivResetConfirm'");
    // DebouncingOnClickListener drops a repeat tap that arrives right after one it just handled,
    // so a quick double tap runs confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reset_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etResetPassword = null;
    target.cbResetPassword = null;
    target.ivResetConfirm = null;
  }
}
