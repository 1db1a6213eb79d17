/*
 * Adds nothing to ClubPageAdapter but the entry type; it passes the hot-club entries and their
 * prebuilt views straight up.
 */
package com.alnezo.view.adapter;

import android.content.Context;
import android.view.View;

import com.alnezo.model.RecommendClub;

import java.util.List;

/**
 * The hot clubs of the club tab.
 */
public class HotClubAdapter extends ClubPageAdapter {

    public HotClubAdapter(Context context, List<RecommendClub.DataEntity> dataEntityList, List<View> viewList) {
        super(context, dataEntityList, viewList);
    }
}
