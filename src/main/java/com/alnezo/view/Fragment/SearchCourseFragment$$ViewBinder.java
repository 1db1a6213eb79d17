/*
 * Finds the result list and the empty-state text of a SearchCourseFragment by id, casts them and
 * stores them on the fragment; unbind sets both back to null, and the fragment's network callbacks
 * check for that null to tell whether its view still exists.
 */
package com.alnezo.view.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;
import com.alnezo.view.widget.LoadListView;

public class SearchCourseFragment$$ViewBinder<T extends SearchCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted text names the field it
    // was for.
    view = finder.findRequiredView(source, R.id.lv_course_result, "field 'lvCourseResult'");
    target.lvCourseResult = finder.castView(view, R.id.lv_course_result, "field 'lvCourseResult'");
    view = finder.findRequiredView(source, R.id.tv_course_empty, "field 'tvCourseEmpty'");
    target.tvCourseEmpty = finder.castView(view, R.id.tv_course_empty, "field 'tvCourseEmpty'");
  }

  @Override public void unbind(T target) {
    target.lvCourseResult = null;
    target.tvCourseEmpty = null;
  }
}
