/*
 * Binds BookActivity for ButterKnife. bind fills the list and count fields and sends debounced
 * clicks on the back icon to back() and on the confirm button to confirm(); unbind clears the two
 * fields.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

/**
 * Binds the list of chosen days and the lesson count, and wires back and confirm.
 */
public class BookActivity$$ViewBinder<T extends BookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_book_list, "field 'lvBookList'");
    target.lvBookList = finder.castView(view, R.id.lv_book_list, "field 'lvBookList'");
    view = finder.findRequiredView(source, R.id.tv_book_number, "field 'tvBookNumber'");
    target.tvBookNumber = finder.castView(view, R.id.tv_book_number, "field 'tvBookNumber'");
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_book_confirm, "method 'confirm'");
    // Debouncing drops a second tap that comes before the first is handled, so one tap opens one
    // confirmation screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  /**
   * The click listeners stay on their views; only the fields are nulled.
   */
  @Override public void unbind(T target) {
    target.lvBookList = null;
    target.tvBookNumber = null;
  }
}
