/*
 * Connects the profile screen's fields and click handlers to views in the inflated layout, in the
 * style of ButterKnife's generated binders. bind looks up each view by resource id through the
 * finder and casts it into the matching field on the target. For clickable rows, bind attaches a
 * DebouncingOnClickListener that calls the target's handler method. Some ids get only a listener
 * and no field. unbind nulls every field that bind assigned, so the activity no longer keeps its
 * views reachable through them.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

/**
 * The type bound T lets each field and handler be reached directly, which requires them to be
 * package-visible on ProfileActivity.
 */
public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is fetched with findRequiredView, so a layout without one of them fails at bind time;
   * the quoted text names the field or method for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view reference serves both the field assignment and the click listener, so the
    // listener goes on exactly the view stored in the field.
    view = finder.findRequiredView(source, R.id.iv_profile_avatar, "field 'ivProfileAvatar' and method 'changeAvatar'");
    target.ivProfileAvatar = finder.castView(view, R.id.iv_profile_avatar, "field 'ivProfileAvatar'");
    // Debouncing keeps a quick double tap from opening two choosers or starting a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_profile_nickname, "field 'tvProfileNickname'");
    target.tvProfileNickname = finder.castView(view, R.id.tv_profile_nickname, "field 'tvProfileNickname'");
    view = finder.findRequiredView(source, R.id.tv_profile_gender, "field 'tvProfileGender'");
    target.tvProfileGender = finder.castView(view, R.id.tv_profile_gender, "field 'tvProfileGender'");
    view = finder.findRequiredView(source, R.id.tv_profile_company, "field 'tvProfileCompany'");
    target.tvProfileCompany = finder.castView(view, R.id.tv_profile_company, "field 'tvProfileCompany'");
    view = finder.findRequiredView(source, R.id.dh_profile_password, "field 'dhProfilePassword'");
    // No cast is needed because the target field is declared as a plain View.
    target.dhProfilePassword = view;
    view = finder.findRequiredView(source, R.id.rl_profile_password, "field 'rlProfilePassword' and method 'changePassword'");
    target.rlProfilePassword = finder.castView(view, R.id.rl_profile_password, "field 'rlProfilePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_profile_age, "field 'tvProfileAge'");
    target.tvProfileAge = finder.castView(view, R.id.tv_profile_age, "field 'tvProfileAge'");
    view = finder.findRequiredView(source, R.id.tv_profile_address, "field 'tvProfileAddress'");
    target.tvProfileAddress = finder.castView(view, R.id.tv_profile_address, "field 'tvProfileAddress'");
    view = finder.findRequiredView(source, R.id.tv_profile_interest, "field 'tvProfileInterest'");
    target.tvProfileInterest = finder.castView(view, R.id.tv_profile_interest, "field 'tvProfileInterest'");
    view = finder.findRequiredView(source, R.id.ll_profile_container, "field 'llProfileContainer'");
    target.llProfileContainer = finder.castView(view, R.id.ll_profile_container, "field 'llProfileContainer'");
    // The back arrow, the editable rows and the logout icon are bound only as click targets; the
    // activity holds no field for them.
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_profile_nickname, "method 'changeUserNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeUserNickname();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_profile_gender, "method 'changeGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeGender();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_profile_age, "method 'changeAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeAge();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_profile_address, "method 'changeAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_profile_interest, "method 'changeInterest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeInterest();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_profile_company, "method 'changeCompanyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeCompanyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_profile_logout, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logout();
      }
    });
  }

  /**
   * Listeners set in bind are not removed here; only the ten stored view references are cleared.
   */
  @Override public void unbind(T target) {
    target.ivProfileAvatar = null;
    target.tvProfileNickname = null;
    target.tvProfileGender = null;
    target.tvProfileCompany = null;
    target.dhProfilePassword = null;
    target.rlProfilePassword = null;
    target.tvProfileAge = null;
    target.tvProfileAddress = null;
    target.tvProfileInterest = null;
    target.llProfileContainer = null;
  }
}
