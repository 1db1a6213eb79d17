/*
 * Wires HomeFragment to its layout. bind finds each required view by id under source, casts and
 * stores eleven of them in the target's fields, and gives eleven more views debounced click
 * listeners that forward to the fragment's methods. unbind clears the same eleven fields and
 * touches no listener. bind must run before any bound field is read. After unbind, those fields
 * read as null, which the fragment's late callbacks check for.
 */
package com.alnezo.view.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnezo.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent under source. The quoted text names the field or
   * method in that failure, so renaming a field means changing both the assignment and its
   * description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sl_home_slider, "field 'slHomeSlider'");
    // castView converts to the field's declared type. A layout view of another class fails here,
    // at binding time, instead of at its first use.
    target.slHomeSlider = finder.castView(view, R.id.sl_home_slider, "field 'slHomeSlider'");
    view = finder.findRequiredView(source, R.id.rl_home_title_bar, "field 'rlHomeTitleBar'");
    target.rlHomeTitleBar = finder.castView(view, R.id.rl_home_title_bar, "field 'rlHomeTitleBar'");
    view = finder.findRequiredView(source, R.id.gv_home_team, "field 'gvHomeTeam'");
    target.gvHomeTeam = finder.castView(view, R.id.gv_home_team, "field 'gvHomeTeam'");
    view = finder.findRequiredView(source, R.id.gv_home_ordinary, "field 'gvHomeOrdinary'");
    target.gvHomeOrdinary = finder.castView(view, R.id.gv_home_ordinary, "field 'gvHomeOrdinary'");
    view = finder.findRequiredView(source, R.id.lv_home_event, "field 'lvHomeEvent'");
    target.lvHomeEvent = finder.castView(view, R.id.lv_home_event, "field 'lvHomeEvent'");
    view = finder.findRequiredView(source, R.id.tv_home_nearby_location, "field 'tvHomeNearbyLocation'");
    target.tvHomeNearbyLocation = finder.castView(view, R.id.tv_home_nearby_location, "field 'tvHomeNearbyLocation'");
    view = finder.findRequiredView(source, R.id.vp_home_newbie, "field 'vpHomeNewbie'");
    target.vpHomeNewbie = finder.castView(view, R.id.vp_home_newbie, "field 'vpHomeNewbie'");
    view = finder.findRequiredView(source, R.id.cpi_home_newbie, "field 'cpiHomeNewbie'");
    target.cpiHomeNewbie = finder.castView(view, R.id.cpi_home_newbie, "field 'cpiHomeNewbie'");
    view = finder.findRequiredView(source, R.id.vp_home_nearby_club, "field 'vpHomeNearbyClub'");
    target.vpHomeNearbyClub = finder.castView(view, R.id.vp_home_nearby_club, "field 'vpHomeNearbyClub'");
    view = finder.findRequiredView(source, R.id.cpi_home_nearby_club, "field 'cpiHomeNearbyClub'");
    target.cpiHomeNearbyClub = finder.castView(view, R.id.cpi_home_nearby_club, "field 'cpiHomeNearbyClub'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    // From here on, each id gets a click listener instead of a field. The local view is reused for
    // every lookup.
    view = finder.findRequiredView(source, R.id.iv_home_hot, "method 'checkHot'");
    // A DebouncingOnClickListener ignores further clicks on bound views until it re-enables itself
    // on the next main-thread turn, so a quick double tap starts one screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          // target is final so the anonymous listener can capture it. The clicked view passed in
          // is not used.
          target.checkHot();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_newbie, "method 'checkNewbie'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.checkNewbie();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_team, "method 'checkTeam'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.checkTeam();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_ordinary, "method 'checkOrdinary'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.checkOrdinary();
        }
      });
    // The location icon and the title text call two methods that both show the same message.
    view = finder.findRequiredView(source, R.id.iv_home_title_bar_location, "method 'changeLocationIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.changeLocationIv();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_title_bar_text, "method 'changeLocationTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.changeLocationTv();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_title_bar_search, "method 'searchActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.searchActivity();
        }
      });
    // Each of the three "more" rows opens the same list screen as its matching icon above.
    view = finder.findRequiredView(source, R.id.ll_home_team_more, "method 'teamCourseList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.teamCourseList();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_home_event_more, "method 'eventCourseList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.eventCourseList();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_home_ordinary_more, "method 'moreCourseList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.moreCourseList();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_more_club, "method 'moreClub'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.moreClub();
        }
      });
  }

  /**
   * Nulls each bound field so the fragment keeps no reference to the views. The fragment's network
   * callbacks test slHomeSlider, and the refresh timer tests ptrFrame, against null to detect this
   * state.
   */
  @Override public void unbind(T target) {
    target.slHomeSlider = null;
    target.rlHomeTitleBar = null;
    target.gvHomeTeam = null;
    target.gvHomeOrdinary = null;
    target.lvHomeEvent = null;
    target.tvHomeNearbyLocation = null;
    target.vpHomeNewbie = null;
    target.cpiHomeNewbie = null;
    target.vpHomeNearbyClub = null;
    target.cpiHomeNearbyClub = null;
    target.ptrFrame = null;
  }
}
