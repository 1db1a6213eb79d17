/*
 * Copies the course name, coin and time text views of a detail row into a DetailAdapter.ViewHolder
 * and nulls them on unbind. ButterKnife.bind finds this class by the holder's name.
 */
package com.alnezo.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alnezo.R;

public class DetailAdapter$ViewHolder$$ViewBinder<T extends DetailAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_detail_course_name, "field 'tvDetailCourseName'");
        target.tvDetailCourseName = finder.castView(view, R.id.tv_detail_course_name, "field 'tvDetailCourseName'");
        view = finder.findRequiredView(source, R.id.tv_detail_coin, "field 'tvDetailCoin'");
        target.tvDetailCoin = finder.castView(view, R.id.tv_detail_coin, "field 'tvDetailCoin'");
        view = finder.findRequiredView(source, R.id.tv_detail_time, "field 'tvDetailTime'");
        target.tvDetailTime = finder.castView(view, R.id.tv_detail_time, "field 'tvDetailTime'");
    }

    @Override
    public void unbind(T target) {
        target.tvDetailCourseName = null;
        target.tvDetailCoin = null;
        target.tvDetailTime = null;
    }
}
