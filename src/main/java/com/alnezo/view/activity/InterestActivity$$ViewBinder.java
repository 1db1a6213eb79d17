/*
 * Connects the activity's layout to its fields and click handlers. bind looks up each required
 * view in the source and casts it into the matching field on the target. It then attaches
 * debounced click listeners that call the target's handler methods, and unbind later clears the
 * same four fields.
 */
package com.alnezo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class InterestActivity$$ViewBinder<T extends InterestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vf_interest_choice, "field 'vfInterestChoice'");
    target.vfInterestChoice = finder.castView(view, R.id.vf_interest_choice, "field 'vfInterestChoice'");
    view = finder.findRequiredView(source, R.id.iv_interest_confirm, "field 'ivInterestConfirm' and method 'confirmInterest'");
    target.ivInterestConfirm = finder.castView(view, R.id.iv_interest_confirm, "field 'ivInterestConfirm'");
    // Reuses the view just found for the confirm field, so the field and its click handler share
    // one view lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirmInterest();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_app_back, "field 'ivAppBack' and method 'back'");
    target.ivAppBack = finder.castView(view, R.id.iv_app_back, "field 'ivAppBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_interest_content, "field 'tvInterestContent'");
    target.tvInterestContent = finder.castView(view, R.id.tv_interest_content, "field 'tvInterestContent'");
    // This view gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_interest_change, "method 'ChangeFlipperView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ChangeFlipperView();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.vfInterestChoice = null;
    target.ivInterestConfirm = null;
    target.ivAppBack = null;
    target.tvInterestContent = null;
  }
}
