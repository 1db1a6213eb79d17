/*
 * Wires an inflated WebLoadActivity layout to the activity: bind looks up the progress bar, web
 * view and title bar by id, stores them in the activity's fields and hooks the back icon to the
 * activity's back method. unbind clears the three view fields.
 */
package com.alnezo.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class WebLoadActivity$$ViewBinder<T extends WebLoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_web_load, "field 'pbWebLoad'");
    target.pbWebLoad = finder.castView(view, R.id.pb_web_load, "field 'pbWebLoad'");
    view = finder.findRequiredView(source, R.id.wv_web_load, "field 'wvWebLoad'");
    target.wvWebLoad = finder.castView(view, R.id.wv_web_load, "field 'wvWebLoad'");
    view = finder.findRequiredView(source, R.id.rl_web_load_title, "field 'rlWebLoadTitle'");
    target.rlWebLoadTitle = finder.castView(view, R.id.rl_web_load_title, "field 'rlWebLoadTitle'");
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    // The debouncing listener ignores a click that comes too soon after the last one, so a quick
    // double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set on the back icon stays on that view.
   */
  @Override public void unbind(T target) {
    target.pbWebLoad = null;
    target.wvWebLoad = null;
    target.rlWebLoadTitle = null;
  }
}
