/*
 * Binds CourseListActivity's fields and click methods to views found in the given source. bind
 * looks up each required view by resource ID, casts it to the field's type and stores it on the
 * target. It then attaches debouncing click listeners that call back, orderBySort, orderByType and
 * orderByRegion. unbind later clears the stored view fields. bind must run after a layout
 * containing all these IDs has been set, as onCreate does before calling ButterKnife.bind.
 */
package com.alnezo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;
import com.alnezo.view.widget.LoadListView;

/**
 * Generic over CourseListActivity and its subclasses, so one binder serves them all. It writes the
 * fields directly, so the activity's bound fields must stay visible within this package rather
 * than private.
 */
public class CourseListActivity$$ViewBinder<T extends CourseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView call fails with an error
        // naming the quoted field or method when the ID is absent from source, so a layout that
        // drops one of these IDs stops bind at that lookup.
        View view;
        view = finder.findRequiredView(source, R.id.tv_course_detail_title, "field 'tvCourseDetailTitle'");
        // castView checks the found view against the field type, so a layout that puts a different
        // widget under this ID fails here rather than at first use.
        target.tvCourseDetailTitle = (TextView) finder.castView(view, R.id.tv_course_detail_title, "field 'tvCourseDetailTitle'");
        view = finder.findRequiredView(source, R.id.iv_course_listview_sort, "field 'ivCourseListviewSort'");
        target.ivCourseListviewSort = (ImageView) finder.castView(view, R.id.iv_course_listview_sort, "field 'ivCourseListviewSort'");
        view = finder.findRequiredView(source, R.id.tv_course_list_sort, "field 'tvCourseListSort'");
        target.tvCourseListSort = (TextView) finder.castView(view, R.id.tv_course_list_sort, "field 'tvCourseListSort'");
        view = finder.findRequiredView(source, R.id.iv_course_listview_type, "field 'ivCourseListviewType'");
        target.ivCourseListviewType = (ImageView) finder.castView(view, R.id.iv_course_listview_type, "field 'ivCourseListviewType'");
        view = finder.findRequiredView(source, R.id.tv_course_list_type, "field 'tvCourseListType'");
        target.tvCourseListType = (TextView) finder.castView(view, R.id.tv_course_list_type, "field 'tvCourseListType'");
        view = finder.findRequiredView(source, R.id.iv_course_listview_region, "field 'ivCourseListviewRegion'");
        target.ivCourseListviewRegion = (ImageView) finder.castView(view, R.id.iv_course_listview_region, "field 'ivCourseListviewRegion'");
        view = finder.findRequiredView(source, R.id.tv_course_listview_region, "field 'tvCourseListviewRegion'");
        target.tvCourseListviewRegion = (TextView) finder.castView(view, R.id.tv_course_listview_region, "field 'tvCourseListviewRegion'");
        view = finder.findRequiredView(source, R.id.ll_course_list_select, "field 'llCourseListSelect'");
        target.llCourseListSelect = (LinearLayout) finder.castView(view, R.id.ll_course_list_select, "field 'llCourseListSelect'");
        view = finder.findRequiredView(source, R.id.lv_course_list_course, "field 'lvCourseListCourse'");
        target.lvCourseListCourse = (LoadListView) finder.castView(view, R.id.lv_course_list_course, "field 'lvCourseListCourse'");
        view = finder.findRequiredView(source, R.id.tv_course_list_empty, "field 'tvCourseListEmpty'");
        target.tvCourseListEmpty = (TextView) finder.castView(view, R.id.tv_course_list_empty, "field 'tvCourseListEmpty'");
        // Views that only take clicks are looked up but never stored on the target. Their
        // listeners capture target, which is why target is declared final.
        view = finder.findRequiredView(source, R.id.iv_app_back, "method 'back'");
        // The debouncing wrapper passes a tap on to doClick and filters closely repeated taps, so
        // a quick double tap does not finish the activity or open a menu twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_course_list_sort, "method 'orderBySort'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderBySort();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_course_list_type, "method 'orderByType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderByType();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_course_list_region, "method 'orderByRegion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderByRegion();
            }
        });
    }

    /**
     * Only the ten field references are cleared. The click listeners set in bind stay on their
     * views and still reference the target.
     */
    @Override
    public void unbind(T target) {
        target.tvCourseDetailTitle = null;
        target.ivCourseListviewSort = null;
        target.tvCourseListSort = null;
        target.ivCourseListviewType = null;
        target.tvCourseListType = null;
        target.ivCourseListviewRegion = null;
        target.tvCourseListviewRegion = null;
        target.llCourseListSelect = null;
        target.lvCourseListCourse = null;
        target.tvCourseListEmpty = null;
    }
}
