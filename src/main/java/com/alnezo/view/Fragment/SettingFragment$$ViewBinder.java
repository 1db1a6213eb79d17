/*
 * Connects a SettingFragment to its layout: seven views are found by id, cast and stored in its
 * fields, and seven views get click listeners that call its handler methods. The login and edit
 * buttons are both stored and clickable; the five row views only carry listeners. unbind clears
 * the seven fields and leaves the listeners on their views, each still holding the target.
 */
package com.alnezo.view.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails when the id is missing, and its quoted text names the field or
    // method, so the error points at the binding involved.
    view = finder.findRequiredView(source, R.id.tv_setting_version_number, "field 'tvSettingVersionNumber'");
    target.tvSettingVersionNumber = finder.castView(view, R.id.tv_setting_version_number, "field 'tvSettingVersionNumber'");
    view = finder.findRequiredView(source, R.id.iv_setting_avatar, "field 'ivSettingAvatar'");
    target.ivSettingAvatar = finder.castView(view, R.id.iv_setting_avatar, "field 'ivSettingAvatar'");
    view = finder.findRequiredView(source, R.id.tv_setting_nickname, "field 'tvSettingNickname'");
    target.tvSettingNickname = finder.castView(view, R.id.tv_setting_nickname, "field 'tvSettingNickname'");
    view = finder.findRequiredView(source, R.id.tv_setting_interest_content, "field 'tvSettingInterestContent'");
    target.tvSettingInterestContent = finder.castView(view, R.id.tv_setting_interest_content, "field 'tvSettingInterestContent'");
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.iv_setting_login_register, "field 'ivSettingLoginRegister' and method 'turnToLoginActivity'");
    target.ivSettingLoginRegister = finder.castView(view, R.id.iv_setting_login_register, "field 'ivSettingLoginRegister'");
    // ButterKnife's DebouncingOnClickListener drops clicks on every view that uses it until a
    // re-enable posted by the first click has run, so a quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.turnToLoginActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_interest, "field 'tvSettingInterest'");
    target.tvSettingInterest = finder.castView(view, R.id.tv_setting_interest, "field 'tvSettingInterest'");
    view = finder.findRequiredView(source, R.id.iv_setting_edit, "field 'ivSettingEdit' and method 'editPersonInformation'");
    target.ivSettingEdit = finder.castView(view, R.id.iv_setting_edit, "field 'ivSettingEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.editPersonInformation();
      }
    });
    // The five rows from here on are looked up only for their listeners; no field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_setting_collection, "method 'checkCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.checkCollection();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_suggestion, "method 'feedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.feedBack();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_comment, "method 'postComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.postComment();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_version, "method 'checkVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.checkVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_about, "method 'aboutAlnezo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.aboutAlnezo();
      }
    });
  }

  /**
   * Only the seven fields are cleared; the listeners stay on the views until those views are
   * released.
   */
  @Override public void unbind(T target) {
    target.tvSettingVersionNumber = null;
    target.ivSettingAvatar = null;
    target.tvSettingNickname = null;
    target.tvSettingInterestContent = null;
    target.ivSettingLoginRegister = null;
    target.tvSettingInterest = null;
    target.ivSettingEdit = null;
  }
}
