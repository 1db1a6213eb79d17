/*
 * Binds the five views of a home grid row into a TeamAdapter.ViewHolder and clears them again.
 * ButterKnife uses it when the holder's constructor calls ButterKnife.bind. bind looks up each id
 * inside the row view and casts it to the field's type. unbind sets the same five fields back to
 * null, so both methods must list the same fields.
 */
package com.alnezo.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TeamAdapter$ViewHolder$$ViewBinder<T extends TeamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once if the id is not in the inflated row, and the quoted
        // field name goes into that error, so a layout and holder that disagree are caught when
        // the row is first bound.
        view = finder.findRequiredView(source, R.id.iv_home_gridview_image, "field 'ivHomeGridviewImage'");
        target.ivHomeGridviewImage = finder.castView(view, R.id.iv_home_gridview_image, "field 'ivHomeGridviewImage'");
        view = finder.findRequiredView(source, R.id.tv_home_gridview_course, "field 'tvHomeGridviewCourse'");
        target.tvHomeGridviewCourse = finder.castView(view, R.id.tv_home_gridview_course, "field 'tvHomeGridviewCourse'");
        view = finder.findRequiredView(source, R.id.tv_home_gridview_description, "field 'tvHomeGridviewDescription'");
        target.tvHomeGridviewDescription = finder.castView(view, R.id.tv_home_gridview_description, "field 'tvHomeGridviewDescription'");
        view = finder.findRequiredView(source, R.id.tv_home_gridview_coin, "field 'tvHomeGridviewCoin'");
        target.tvHomeGridviewCoin = finder.castView(view, R.id.tv_home_gridview_coin, "field 'tvHomeGridviewCoin'");
        view = finder.findRequiredView(source, R.id.tv_home_gridview_region, "field 'tvHomeGridviewRegion'");
        target.tvHomeGridviewRegion = finder.castView(view, R.id.tv_home_gridview_region, "field 'tvHomeGridviewRegion'");
    }

    /**
     * Only the holder's references are dropped; the views themselves are left untouched.
     */
    @Override public void unbind(T target) {
        target.ivHomeGridviewImage = null;
        target.tvHomeGridviewCourse = null;
        target.tvHomeGridviewDescription = null;
        target.tvHomeGridviewCoin = null;
        target.tvHomeGridviewRegion = null;
    }
}
