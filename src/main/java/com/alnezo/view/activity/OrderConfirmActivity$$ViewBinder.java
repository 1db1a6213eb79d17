/*
 * Connects the order-confirm layout to an OrderConfirmActivity. bind looks up each view by id,
 * casts it into the activity's matching field, and attaches click listeners that call the
 * activity's handler methods; unbind clears those fields again. bind has to run before the
 * activity reads any of these fields, which is why onCreate calls it right after setContentView.
 * Every lookup is a required one, so if the layout lacks any of these ids, bind throws an
 * exception whose text names the field or method quoted in the call.
 */
package com.alnezo.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

/**
 * The generic bound means this binder also fills subclasses of OrderConfirmActivity, because it
 * only touches members declared on that class.
 */
public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the activity that was passed to ButterKnife.bind, and finder searches it for
   * each id. The single view local is reused for every lookup, and the quoted string is only the
   * description used in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_confirm_course, "field 'tvOrderConfirmCourse'");
    target.tvOrderConfirmCourse = finder.castView(view, R.id.tv_order_confirm_course, "field 'tvOrderConfirmCourse'");
    view = finder.findRequiredView(source, R.id.tv_order_confirm_price, "field 'tvOrderConfirmPrice'");
    target.tvOrderConfirmPrice = finder.castView(view, R.id.tv_order_confirm_price, "field 'tvOrderConfirmPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_confirm_number, "field 'tvOrderConfirmNumber'");
    target.tvOrderConfirmNumber = finder.castView(view, R.id.tv_order_confirm_number, "field 'tvOrderConfirmNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_confirm_total, "field 'tvOrderConfirmTotal'");
    target.tvOrderConfirmTotal = finder.castView(view, R.id.tv_order_confirm_total, "field 'tvOrderConfirmTotal'");
    view = finder.findRequiredView(source, R.id.tv_order_confirm_balance, "field 'tvOrderConfirmBalance'");
    target.tvOrderConfirmBalance = finder.castView(view, R.id.tv_order_confirm_balance, "field 'tvOrderConfirmBalance'");
    view = finder.findRequiredView(source, R.id.tv_order_confirm_coin, "field 'tvOrderConfirmCoin'");
    target.tvOrderConfirmCoin = finder.castView(view, R.id.tv_order_confirm_coin, "field 'tvOrderConfirmCoin'");
    // The pay image needs both a field and a listener, so the one found view is cast into the
    // field and also gets the click listener; both refer to the same object.
    view = finder.findRequiredView(source, R.id.iv_order_confirm_pay, "field 'ivOrderConfirmPay' and method 'confirmOrder'");
    target.ivOrderConfirmPay = finder.castView(view, R.id.iv_order_confirm_pay, "field 'ivOrderConfirmPay'");
    // DebouncingOnClickListener ignores further clicks on any such listener until a posted
    // re-enable has run on the main thread, so a rapid double tap calls confirmOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.confirmOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_confirm_pay, "field 'llOrderConfirmPay'");
    target.llOrderConfirmPay = finder.castView(view, R.id.ll_order_confirm_pay, "field 'llOrderConfirmPay'");
    view = finder.findRequiredView(source, R.id.cb_order_confirm_alipay, "field 'cbOrderConfirmAlipay'");
    target.cbOrderConfirmAlipay = finder.castView(view, R.id.cb_order_confirm_alipay, "field 'cbOrderConfirmAlipay'");
    view = finder.findRequiredView(source, R.id.cb_order_confirm_wechat, "field 'cbOrderConfirmWechat'");
    target.cbOrderConfirmWechat = finder.castView(view, R.id.cb_order_confirm_wechat, "field 'cbOrderConfirmWechat'");
    view = finder.findRequiredView(source, R.id.tv_order_confirm_amount, "field 'tvOrderConfirmAmount'");
    target.tvOrderConfirmAmount = finder.castView(view, R.id.tv_order_confirm_amount, "field 'tvOrderConfirmAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_confirm_club, "field 'tvOrderConfirmClub'");
    target.tvOrderConfirmClub = finder.castView(view, R.id.tv_order_confirm_club, "field 'tvOrderConfirmClub'");
    view = finder.findRequiredView(source, R.id.rl_order_confirm_number, "field 'rlOrderConfirmNumber'");
    target.rlOrderConfirmNumber = finder.castView(view, R.id.rl_order_confirm_number, "field 'rlOrderConfirmNumber'");
    // The booking row is also both a field, which initView shows or hides, and a click target that
    // leads to backToOrder.
    view = finder.findRequiredView(source, R.id.rl_order_confirm_book, "field 'rlOrderConfirmBook' and method 'backToOrder'");
    target.rlOrderConfirmBook = finder.castView(view, R.id.rl_order_confirm_book, "field 'rlOrderConfirmBook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.backToOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_confirm_book, "field 'tvOrderConfirmBook'");
    target.tvOrderConfirmBook = finder.castView(view, R.id.tv_order_confirm_book, "field 'tvOrderConfirmBook'");
    // The back button, the count buttons and the two pay-channel rows are click targets only, so
    // they get a listener and no field, and unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_order_confirm_reduce, "method 'reduceNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.reduceNumber();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_order_confirm_add, "method 'addNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.addNumber();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_confirm_wechat, "method 'weChatPaySelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.weChatPaySelect();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_confirm_alipay, "method 'alipayPaySelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.alipayPaySelect();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity stops referring to views of its
   * old layout; the listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.tvOrderConfirmCourse = null;
    target.tvOrderConfirmPrice = null;
    target.tvOrderConfirmNumber = null;
    target.tvOrderConfirmTotal = null;
    target.tvOrderConfirmBalance = null;
    target.tvOrderConfirmCoin = null;
    target.ivOrderConfirmPay = null;
    target.llOrderConfirmPay = null;
    target.cbOrderConfirmAlipay = null;
    target.cbOrderConfirmWechat = null;
    target.tvOrderConfirmAmount = null;
    target.tvOrderConfirmClub = null;
    target.rlOrderConfirmNumber = null;
    target.rlOrderConfirmBook = null;
    target.tvOrderConfirmBook = null;
  }
}
