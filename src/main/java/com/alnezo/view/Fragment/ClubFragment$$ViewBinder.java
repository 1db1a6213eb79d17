/*
 * Copies views from a layout into the seven annotated fields of a ClubFragment and clears them
 * again. bind asks the finder for each id in turn and casts the found view to the field's type;
 * the quoted field name is what a failed lookup reports. unbind sets the same fields back to null,
 * which is the state the fragment's late callbacks test before touching views.
 */
package com.alnezo.view.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alnezo.R;

public class ClubFragment$$ViewBinder<T extends com.alnezo.view.Fragment.ClubFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids stops binding at that id
   * instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_club_tablayout, "field 'tlClubTablayout'");
    target.tlClubTablayout = finder.castView(view, R.id.tl_club_tablayout, "field 'tlClubTablayout'");
    view = finder.findRequiredView(source, R.id.vp_club_fragment_page, "field 'vpClubFragmentPage'");
    target.vpClubFragmentPage = finder.castView(view, R.id.vp_club_fragment_page, "field 'vpClubFragmentPage'");
    view = finder.findRequiredView(source, R.id.rl_club_title_bar, "field 'rlClubTitleBar'");
    target.rlClubTitleBar = finder.castView(view, R.id.rl_club_title_bar, "field 'rlClubTitleBar'");
    view = finder.findRequiredView(source, R.id.vp_club_hot, "field 'vpClubHot'");
    target.vpClubHot = finder.castView(view, R.id.vp_club_hot, "field 'vpClubHot'");
    view = finder.findRequiredView(source, R.id.cpi_club_hot, "field 'cpiClubHot'");
    target.cpiClubHot = finder.castView(view, R.id.cpi_club_hot, "field 'cpiClubHot'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.sv_club, "field 'svClub'");
    target.svClub = finder.castView(view, R.id.sv_club, "field 'svClub'");
  }

  @Override public void unbind(T target) {
    target.tlClubTablayout = null;
    target.vpClubFragmentPage = null;
    target.rlClubTitleBar = null;
    target.vpClubHot = null;
    target.cpiClubHot = null;
    target.ptrFrame = null;
    target.svClub = null;
  }
}
