/*
 * Connects CompanyActivity's layout to its code. The company code field is looked up and cast into
 * the activity, and the back and confirm views call back() and verifyCompany(). bind runs from
 * ButterKnife.bind in onCreate, and unbind clears only the field.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

/**
 * Binds the company code field and wires back and confirm.
 */
public class CompanyActivity$$ViewBinder<T extends CompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_company_code, "field 'etCompanyCode'");
    target.etCompanyCode = finder.castView(view, R.id.et_company_code, "field 'etCompanyCode'");
    // findRequiredView throws when the layout lacks the id, so a renamed view fails as soon as the
    // screen binds rather than on a tap.
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company_confirm, "method 'verifyCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyCompany();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etCompanyCode = null;
  }
}
