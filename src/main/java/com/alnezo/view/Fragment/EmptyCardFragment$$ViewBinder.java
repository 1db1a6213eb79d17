/*
 * Binds the image and text fields of EmptyCardFragment to views found by id in the given source,
 * and wires the login image's click to the fragment's turnToLoginActivity. unbind clears the two
 * fields but leaves the click listener on the view.
 */
package com.alnezo.view.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class EmptyCardFragment$$ViewBinder<T extends EmptyCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_empty_card_image, "field 'ivEmptyCardImage'");
    // findRequiredView throws if the id is missing from the layout, and castView then casts the
    // view to the field's type.
    target.ivEmptyCardImage = finder.castView(view, R.id.iv_empty_card_image, "field 'ivEmptyCardImage'");
    view = finder.findRequiredView(source, R.id.tv_empty_card_text_content, "field 'tvEmptyCardTextContent'");
    target.tvEmptyCardTextContent = finder.castView(view, R.id.tv_empty_card_text_content, "field 'tvEmptyCardTextContent'");
    view = finder.findRequiredView(source, R.id.iv_empty_card_login_register, "method 'turnToLoginActivity'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a quick double tap calls turnToLoginActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.turnToLoginActivity();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivEmptyCardImage = null;
    target.tvEmptyCardTextContent = null;
  }
}
