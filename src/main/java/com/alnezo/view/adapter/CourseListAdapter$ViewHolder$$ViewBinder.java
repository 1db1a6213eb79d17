/*
 * Copies the five views of a course list row into the fields of a CourseListAdapter.ViewHolder and
 * clears them again. ButterKnife.bind in the holder's constructor reaches this class through its
 * name, which is the holder class name followed by $$ViewBinder.
 */
package com.alnezo.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alnezo.R;

public class CourseListAdapter$ViewHolder$$ViewBinder<T extends CourseListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_home_listview_image, "field 'ivHomeListviewImage'");
        target.ivHomeListviewImage = finder.castView(view, R.id.iv_home_listview_image, "field 'ivHomeListviewImage'");
        view = finder.findRequiredView(source, R.id.tv_home_listview_course, "field 'tvHomeListviewCourse'");
        target.tvHomeListviewCourse = finder.castView(view, R.id.tv_home_listview_course, "field 'tvHomeListviewCourse'");
        view = finder.findRequiredView(source, R.id.tv_home_listview_description, "field 'tvHomeListviewDescription'");
        target.tvHomeListviewDescription = finder.castView(view, R.id.tv_home_listview_description, "field 'tvHomeListviewDescription'");
        view = finder.findRequiredView(source, R.id.tv_home_listview_coin, "field 'tvHomeListviewCoin'");
        target.tvHomeListviewCoin = finder.castView(view, R.id.tv_home_listview_coin, "field 'tvHomeListviewCoin'");
        view = finder.findRequiredView(source, R.id.tv_home_listview_region, "field 'tvHomeListviewRegion'");
        target.tvHomeListviewRegion = finder.castView(view, R.id.tv_home_listview_region, "field 'tvHomeListviewRegion'");
    }

    @Override
    public void unbind(T target) {
        target.ivHomeListviewImage = null;
        target.tvHomeListviewCourse = null;
        target.tvHomeListviewDescription = null;
        target.tvHomeListviewCoin = null;
        target.tvHomeListviewRegion = null;
    }
}
