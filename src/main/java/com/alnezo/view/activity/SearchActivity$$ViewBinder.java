/*
 * Connects SearchActivity to its layout: bind finds each required view by id, casts it into the
 * matching activity field, and wires the cancel, clear and delete views to cancleSearch,
 * clearSearchContent and deleteSearchHistory. Those three views get only click listeners, not
 * fields. unbind clears the seven view fields afterwards.
 */
package com.alnezo.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

import me.gujun.android.taggroup.TagGroup;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description string if the id is missing from the inflated layout,
    // so every view listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.et_search_content, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.iv_search_hot_tag, "field 'ivSearchHotTag'");
    // castView converts to the field's declared type, so the view with this id must be a TagGroup;
    // a view of another type makes the cast fail.
    target.ivSearchHotTag = finder.castView(view, R.id.iv_search_hot_tag, "field 'ivSearchHotTag'");
    view = finder.findRequiredView(source, R.id.iv_search_history_tag, "field 'ivSearchHistoryTag'");
    target.ivSearchHistoryTag = finder.castView(view, R.id.iv_search_history_tag, "field 'ivSearchHistoryTag'");
    view = finder.findRequiredView(source, R.id.ll_search_keyword, "field 'llSearchKeyword'");
    target.llSearchKeyword = finder.castView(view, R.id.ll_search_keyword, "field 'llSearchKeyword'");
    view = finder.findRequiredView(source, R.id.tl_search_tablayout, "field 'tlSearchTablayout'");
    // The same type rule holds for the TabLayout here and the ViewPager below.
    target.tlSearchTablayout = finder.castView(view, R.id.tl_search_tablayout, "field 'tlSearchTablayout'");
    view = finder.findRequiredView(source, R.id.vp_search_fragment_page, "field 'vpSearchFragmentPage'");
    target.vpSearchFragmentPage = finder.castView(view, R.id.vp_search_fragment_page, "field 'vpSearchFragmentPage'");
    view = finder.findRequiredView(source, R.id.ll_search_content, "field 'llSearchContent'");
    target.llSearchContent = finder.castView(view, R.id.ll_search_content, "field 'llSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_search_cancle, "method 'cancleSearch'");
    // Each click goes through DebouncingOnClickListener, which drops a second tap arriving right
    // after one it just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_clear, "method 'clearSearchContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchContent();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_delete, "method 'deleteSearchHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteSearchHistory();
      }
    });
  }

  /**
   * Only the seven fields are nulled; click listeners on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.etSearchContent = null;
    target.ivSearchHotTag = null;
    target.ivSearchHistoryTag = null;
    target.llSearchKeyword = null;
    target.tlSearchTablayout = null;
    target.vpSearchFragmentPage = null;
    target.llSearchContent = null;
  }
}
