/*
 * Connects MainActivity to its layout for ButterKnife. bind looks up the four tab radio buttons in
 * the source, stores each in the activity's matching field, and gives each a click listener that
 * calls the activity's method for that tab. unbind clears the four fields. Each lookup goes
 * through findRequiredView, so a missing id makes bind fail with the description that names the
 * field and the method.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_main_home, "field 'rbMainHome' and method 'showHomeFragment'");
    target.rbMainHome = finder.castView(view, R.id.rb_main_home, "field 'rbMainHome'");
    // The debouncing listener drops a repeat click that follows too closely, so a quick double tap
    // runs showHomeFragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHomeFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_main_club, "field 'rbMainClub' and method 'showClubFragment'");
    target.rbMainClub = finder.castView(view, R.id.rb_main_club, "field 'rbMainClub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClubFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_main_card, "field 'rbMainCard' and method 'showCardFragment'");
    target.rbMainCard = finder.castView(view, R.id.rb_main_card, "field 'rbMainCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCardFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_main_setting, "field 'rbMainSetting' and method 'showSettingFragment'");
    target.rbMainSetting = finder.castView(view, R.id.rb_main_setting, "field 'rbMainSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSettingFragment();
      }
    });
  }

  /**
   * Clears only the fields; the click listeners stay on the views, and those listeners still hold
   * the target.
   */
  @Override public void unbind(T target) {
    target.rbMainHome = null;
    target.rbMainClub = null;
    target.rbMainCard = null;
    target.rbMainSetting = null;
  }
}
