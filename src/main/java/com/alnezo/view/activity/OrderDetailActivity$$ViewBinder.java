/*
 * Binds OrderDetailActivity for ButterKnife. bind looks up fifteen views of the order detail
 * layout by id, casts each to its field's type and stores it on the target. It then attaches a
 * debounced click listener to the back icon that calls back. Every lookup goes through
 * findRequiredView, so a layout missing any of these ids makes bind fail with the description
 * naming the field or method. unbind nulls the same fifteen fields in the same order.
 */
package com.alnezo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view holds each lookup in turn. castView reuses the id and the description, so a
    // type mismatch names the field that failed.
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_detail_course_name, "field 'tvOrderDetailCourseName'");
    target.tvOrderDetailCourseName = finder.castView(view, R.id.tv_order_detail_course_name, "field 'tvOrderDetailCourseName'");
    view = finder.findRequiredView(source, R.id.iv_order_detail_logo, "field 'ivOrderDetailLogo'");
    target.ivOrderDetailLogo = finder.castView(view, R.id.iv_order_detail_logo, "field 'ivOrderDetailLogo'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_shop_name, "field 'tvOrderDetailShopName'");
    target.tvOrderDetailShopName = finder.castView(view, R.id.tv_order_detail_shop_name, "field 'tvOrderDetailShopName'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_coin, "field 'tvOrderDetailCoin'");
    target.tvOrderDetailCoin = finder.castView(view, R.id.tv_order_detail_coin, "field 'tvOrderDetailCoin'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_buy_time, "field 'tvOrderDetailBuyTime'");
    target.tvOrderDetailBuyTime = finder.castView(view, R.id.tv_order_detail_buy_time, "field 'tvOrderDetailBuyTime'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_use_time, "field 'tvOrderDetailUseTime'");
    target.tvOrderDetailUseTime = finder.castView(view, R.id.tv_order_detail_use_time, "field 'tvOrderDetailUseTime'");
    // The QR image view is filled later, by the activity's network callback.
    view = finder.findRequiredView(source, R.id.iv_order_detail_qrcode, "field 'ivOrderDetailQrcode'");
    target.ivOrderDetailQrcode = finder.castView(view, R.id.iv_order_detail_qrcode, "field 'ivOrderDetailQrcode'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_code, "field 'tvOrderDetailCode'");
    target.tvOrderDetailCode = finder.castView(view, R.id.tv_order_detail_code, "field 'tvOrderDetailCode'");
    // ivOrderDetailLogoUsed is the stamp image whose visibility the activity sets from the used
    // flag.
    view = finder.findRequiredView(source, R.id.iv_order_detail_logo_used, "field 'ivOrderDetailLogoUsed'");
    target.ivOrderDetailLogoUsed = finder.castView(view, R.id.iv_order_detail_logo_used, "field 'ivOrderDetailLogoUsed'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_use_time_text, "field 'tvOrderDetailUseTimeText'");
    target.tvOrderDetailUseTimeText = finder.castView(view, R.id.tv_order_detail_use_time_text, "field 'tvOrderDetailUseTimeText'");
    // The three ll_ rows are bound as containers, so the activity can switch a whole row's
    // visibility rather than just its text.
    view = finder.findRequiredView(source, R.id.ll_order_detail_buy_time, "field 'llOrderDetailBuyTime'");
    target.llOrderDetailBuyTime = finder.castView(view, R.id.ll_order_detail_buy_time, "field 'llOrderDetailBuyTime'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_order_time, "field 'tvOrderDetailOrderTime'");
    target.tvOrderDetailOrderTime = finder.castView(view, R.id.tv_order_detail_order_time, "field 'tvOrderDetailOrderTime'");
    view = finder.findRequiredView(source, R.id.ll_order_detail_order_time, "field 'llOrderDetailOrderTime'");
    target.llOrderDetailOrderTime = finder.castView(view, R.id.ll_order_detail_order_time, "field 'llOrderDetailOrderTime'");
    view = finder.findRequiredView(source, R.id.ll_order_detail_use_time, "field 'llOrderDetailUseTime'");
    target.llOrderDetailUseTime = finder.castView(view, R.id.ll_order_detail_use_time, "field 'llOrderDetailUseTime'");
    view = finder.findRequiredView(source, R.id.iv_order_detail_course_top, "field 'ivOrderDetailCourseTop'");
    target.ivOrderDetailCourseTop = finder.castView(view, R.id.iv_order_detail_course_top, "field 'ivOrderDetailCourseTop'");
    // The back icon is bound only for its click; it gets no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Nulls the fields so the activity stops holding the views; the back listener stays attached to
   * its view.
   */
  @Override public void unbind(T target) {
    target.tvOrderDetailCourseName = null;
    target.ivOrderDetailLogo = null;
    target.tvOrderDetailShopName = null;
    target.tvOrderDetailCoin = null;
    target.tvOrderDetailBuyTime = null;
    target.tvOrderDetailUseTime = null;
    target.ivOrderDetailQrcode = null;
    target.tvOrderDetailCode = null;
    target.ivOrderDetailLogoUsed = null;
    target.tvOrderDetailUseTimeText = null;
    target.llOrderDetailBuyTime = null;
    target.tvOrderDetailOrderTime = null;
    target.llOrderDetailOrderTime = null;
    target.llOrderDetailUseTime = null;
    target.ivOrderDetailCourseTop = null;
  }
}
