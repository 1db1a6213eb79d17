/*
 * Connects RechargeActivity to its layout for ButterKnife. bind looks up the tab strip and view
 * pager by id, stores them in the activity's fields, and sends clicks on the back icon to back().
 * unbind clears both fields again.
 */
package com.alnezo.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_recharge_tablayout, "field 'tlRechargeTablayout'");
    target.tlRechargeTablayout = finder.castView(view, R.id.tl_recharge_tablayout, "field 'tlRechargeTablayout'");
    view = finder.findRequiredView(source, R.id.vp_recharge_fragment_page, "field 'vpRechargeFragmentPage'");
    target.vpRechargeFragmentPage = finder.castView(view, R.id.vp_recharge_fragment_page, "field 'vpRechargeFragmentPage'");
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tlRechargeTablayout = null;
    target.vpRechargeFragmentPage = null;
  }
}
