/*
 * Binds the course list and its empty label in CollectionCourseFragment to views found by id in
 * the given source, and nulls both fields on unbind so the fragment's null checks can tell the
 * view is gone.
 */
package com.alnezo.view.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.alnezo.view.widget.LoadListView;

public class CollectionCourseFragment$$ViewBinder<T extends CollectionCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_course_result, "field 'lvCourseResult'");
    // findRequiredView throws if the id is missing from the layout, and castView then casts the
    // view to the field's type.
    target.lvCourseResult = finder.castView(view, R.id.lv_course_result, "field 'lvCourseResult'");
    view = finder.findRequiredView(source, R.id.tv_course_empty, "field 'tvCourseEmpty'");
    target.tvCourseEmpty = finder.castView(view, R.id.tv_course_empty, "field 'tvCourseEmpty'");
  }

  @Override public void unbind(T target) {
    target.lvCourseResult = null;
    target.tvCourseEmpty = null;
  }
}
