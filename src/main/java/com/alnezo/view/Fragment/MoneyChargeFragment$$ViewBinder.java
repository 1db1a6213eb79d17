/*
 * Connects the money-charge fragment to its layout. bind finds each required view in source by id,
 * casts it into the matching field on target, and attaches click listeners that call the
 * fragment's handler methods. unbind then nulls the same six fields. bind must run before the
 * fragment touches any of these fields, and unbind undoes only the field assignments.
 */
package com.alnezo.view.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class MoneyChargeFragment$$ViewBinder<T extends MoneyChargeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. findRequiredView fails with the quoted field or
   * method text when an id is absent from the layout, so a layout change that drops an id breaks
   * here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recharge_coin, "field 'tvRechargeCoin'");
    target.tvRechargeCoin = finder.castView(view, R.id.tv_recharge_coin, "field 'tvRechargeCoin'");
    view = finder.findRequiredView(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'");
    target.tvRechargeAmount = finder.castView(view, R.id.tv_recharge_amount, "field 'tvRechargeAmount'");
    view = finder.findRequiredView(source, R.id.cb_money_charge_alipay, "field 'cbMoneyChargeAlipay'");
    target.cbMoneyChargeAlipay = finder.castView(view, R.id.cb_money_charge_alipay, "field 'cbMoneyChargeAlipay'");
    view = finder.findRequiredView(source, R.id.cb_money_charge_wechat, "field 'cbMoneyChargeWechat'");
    target.cbMoneyChargeWechat = finder.castView(view, R.id.cb_money_charge_wechat, "field 'cbMoneyChargeWechat'");
    view = finder.findRequiredView(source, R.id.rl_money_charge_amount, "field 'rlMoneyChargeAmount' and method 'selectChargeAmount'");
    target.rlMoneyChargeAmount = finder.castView(view, R.id.rl_money_charge_amount, "field 'rlMoneyChargeAmount'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap opens the amount picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectChargeAmount();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_money_charge_confirm, "field 'ivMoneyChargeConfirm' and method 'moneyCharge'");
    target.ivMoneyChargeConfirm = finder.castView(view, R.id.iv_money_charge_confirm, "field 'ivMoneyChargeConfirm'");
    // The same debouncing limits the confirm button to one moneyCharge call per burst of taps,
    // which keeps a double tap from starting two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moneyCharge();
      }
    });
    // The two channel rows get a click listener but no field, so unbind has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.rl_money_charge_wechat, "method 'weChatChargeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weChatChargeSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_money_charge_alipay, "method 'aliapyChargeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aliapyChargeSelect();
      }
    });
  }

  /**
   * Only fields assigned in bind are cleared. The listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvRechargeCoin = null;
    target.tvRechargeAmount = null;
    target.cbMoneyChargeAlipay = null;
    target.cbMoneyChargeWechat = null;
    target.rlMoneyChargeAmount = null;
    target.ivMoneyChargeConfirm = null;
  }
}
