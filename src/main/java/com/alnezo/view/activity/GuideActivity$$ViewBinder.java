/*
 * Wires GuideActivity's views and tap handler once its layout is set. bind looks up each required
 * view by id, casts it into the matching field, and attaches a debounced click listener that calls
 * moveToMainActivity. unbind then clears the four fields.
 */
package com.alnezo.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // source, so each of these four ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.vp_guide_back, "field 'vpGuideBack'");
    target.vpGuideBack = finder.castView(view, R.id.vp_guide_back, "field 'vpGuideBack'");
    view = finder.findRequiredView(source, R.id.vp_guide_front, "field 'vpGuideFront'");
    target.vpGuideFront = finder.castView(view, R.id.vp_guide_front, "field 'vpGuideFront'");
    view = finder.findRequiredView(source, R.id.rl_guide_dot, "field 'rlGuideDot'");
    target.rlGuideDot = finder.castView(view, R.id.rl_guide_dot, "field 'rlGuideDot'");
    view = finder.findRequiredView(source, R.id.iv_guide_open, "field 'ivGuideOpen' and method 'moveToMainActivity'");
    target.ivGuideOpen = finder.castView(view, R.id.iv_guide_open, "field 'ivGuideOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moveToMainActivity();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vpGuideBack = null;
    target.vpGuideFront = null;
    target.rlGuideDot = null;
    target.ivGuideOpen = null;
  }
}
