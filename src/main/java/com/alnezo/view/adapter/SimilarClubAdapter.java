/*
 * Adds nothing to ClubPageAdapter but the entry type; it passes the similar-club entries and their
 * prebuilt views straight up.
 */
package com.alnezo.view.adapter;

import android.content.Context;
import android.view.View;

import com.alnezo.model.GetSimilarClub;

import java.util.List;

/**
 * The clubs like the one shown.
 */
public class SimilarClubAdapter extends ClubPageAdapter {

    public SimilarClubAdapter(Context context, List<GetSimilarClub.DataEntity> dataEntityList, List<View> viewList) {
        super(context, dataEntityList, viewList);
    }
}
