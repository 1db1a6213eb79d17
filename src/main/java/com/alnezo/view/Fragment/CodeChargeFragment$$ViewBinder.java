/*
 * Binds the code field of a CodeChargeFragment and routes clicks on the confirm image to
 * codeCharge through a debouncing listener, which drops repeated clicks that arrive in quick
 * succession. unbind clears only the field; the click listener stays on the view.
 */
package com.alnezo.view.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class CodeChargeFragment$$ViewBinder<T extends com.alnezo.view.Fragment.CodeChargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_code_charge_code, "field 'etCodeChargeCode'");
    target.etCodeChargeCode = finder.castView(view, R.id.et_code_charge_code, "field 'etCodeChargeCode'");
    view = finder.findRequiredView(source, R.id.iv_code_charge_confirm, "method 'codeCharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.codeCharge();
        }
      });
  }

  @Override public void unbind(T target) {
    target.etCodeChargeCode = null;
  }
}
