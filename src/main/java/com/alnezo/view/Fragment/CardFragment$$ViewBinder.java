/*
 * Binds CardFragment's views for ButterKnife. bind looks up each required view in source, casts it
 * into the matching fragment field, and puts a click listener on the recharge button that calls
 * recharge; unbind sets the fields back to null.
 */
package com.alnezo.view.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

/**
 * Binds the refresh frame, the page, the balance and the tabs, and wires the recharge button.
 */
public class CardFragment$$ViewBinder<T extends CardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails when the id is not in the layout, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.sv_card, "field 'svCard'");
    target.svCard = finder.castView(view, R.id.sv_card, "field 'svCard'");
    view = finder.findRequiredView(source, R.id.tv_card_balance, "field 'tvCardBalance'");
    target.tvCardBalance = finder.castView(view, R.id.tv_card_balance, "field 'tvCardBalance'");
    view = finder.findRequiredView(source, R.id.tl_card_tablayout, "field 'tlCardTablayout'");
    target.tlCardTablayout = finder.castView(view, R.id.tl_card_tablayout, "field 'tlCardTablayout'");
    view = finder.findRequiredView(source, R.id.vp_card_fragment_page, "field 'vpCardFragmentPage'");
    target.vpCardFragmentPage = finder.castView(view, R.id.vp_card_fragment_page, "field 'vpCardFragmentPage'");
    view = finder.findRequiredView(source, R.id.tv_card_recharge, "method 'recharge'");
    // The debouncing listener drops further clicks until the re-enable it posts has run, so a
    // double tap starts RechargeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
  }

  /**
   * Only the fields are cleared; CardFragment's null checks on ptrFrame, svCard and tvCardBalance
   * depend on this.
   */
  @Override public void unbind(T target) {
    target.ptrFrame = null;
    target.svCard = null;
    target.tvCardBalance = null;
    target.tlCardTablayout = null;
    target.vpCardFragmentPage = null;
  }
}
