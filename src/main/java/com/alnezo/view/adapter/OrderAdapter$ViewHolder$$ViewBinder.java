/*
 * Binds the eleven views of an order row, both text views and image views, into an
 * OrderAdapter.ViewHolder and sets all of them back to null on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class by name.
 */
package com.alnezo.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alnezo.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_course_name, "field 'tvOrderCourseName'");
        target.tvOrderCourseName = finder.castView(view, R.id.tv_order_course_name, "field 'tvOrderCourseName'");
        // ivOrderUsed is the marker that the adapter shows only for used orders.
        view = finder.findRequiredView(source, R.id.iv_order_used, "field 'ivOrderUsed'");
        target.ivOrderUsed = finder.castView(view, R.id.iv_order_used, "field 'ivOrderUsed'");
        view = finder.findRequiredView(source, R.id.iv_order_logo, "field 'ivOrderLogo'");
        target.ivOrderLogo = finder.castView(view, R.id.iv_order_logo, "field 'ivOrderLogo'");
        view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
        target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
        view = finder.findRequiredView(source, R.id.tv_order_coin, "field 'tvOrderCoin'");
        target.tvOrderCoin = finder.castView(view, R.id.tv_order_coin, "field 'tvOrderCoin'");
        view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
        target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
        view = finder.findRequiredView(source, R.id.tv_order_time_text, "field 'tvOrderTimeText'");
        target.tvOrderTimeText = finder.castView(view, R.id.tv_order_time_text, "field 'tvOrderTimeText'");
        // The code value and its label are bound separately because the adapter shows or hides
        // only the label.
        view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tvOrderCode'");
        target.tvOrderCode = finder.castView(view, R.id.tv_order_code, "field 'tvOrderCode'");
        view = finder.findRequiredView(source, R.id.iv_order_pay, "field 'ivOrderPay'");
        target.ivOrderPay = finder.castView(view, R.id.iv_order_pay, "field 'ivOrderPay'");
        view = finder.findRequiredView(source, R.id.tv_order_code_text, "field 'tvOrderCodeText'");
        target.tvOrderCodeText = finder.castView(view, R.id.tv_order_code_text, "field 'tvOrderCodeText'");
        // The top image is bound as a plain image view field whose drawable the adapter swaps
        // between used and unused images.
        view = finder.findRequiredView(source, R.id.iv_order_top, "field 'ivOrderTop'");
        target.ivOrderTop = finder.castView(view, R.id.iv_order_top, "field 'ivOrderTop'");
    }

    @Override
    public void unbind(T target) {
        target.tvOrderCourseName = null;
        target.ivOrderUsed = null;
        target.ivOrderLogo = null;
        target.tvOrderName = null;
        target.tvOrderCoin = null;
        target.tvOrderTime = null;
        target.tvOrderTimeText = null;
        target.tvOrderCode = null;
        target.ivOrderPay = null;
        target.tvOrderCodeText = null;
        target.ivOrderTop = null;
    }
}
