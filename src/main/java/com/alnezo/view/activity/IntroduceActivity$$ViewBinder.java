/*
 * Connects IntroduceActivity's layout: the WebView becomes wvIntroduce and the back view calls
 * back() through a debounced listener. unbind clears only the WebView field.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

/**
 * Binds the introduction page and wires back.
 */
public class IntroduceActivity$$ViewBinder<T extends IntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when wv_introduce is missing, so the binding fails as soon as the
    // screen opens.
    view = finder.findRequiredView(source, R.id.wv_introduce, "field 'wvIntroduce'");
    target.wvIntroduce = finder.castView(view, R.id.wv_introduce, "field 'wvIntroduce'");
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.wvIntroduce = null;
  }
}
