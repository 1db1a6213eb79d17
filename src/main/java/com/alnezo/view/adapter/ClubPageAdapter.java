/*
 * Adds club navigation to PageViewAdapter: each page in the view list stands for the club at the
 * same index, and clicking a page opens ClubDetailActivity with that club's tid.
 */
package com.alnezo.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alnezo.model.SearchIndex;
import com.alnezo.view.activity.ClubDetailActivity;

import java.util.List;

/**
 * Pages of clubs; a page opens its club.
 */
public class ClubPageAdapter extends PageViewAdapter {
    private List<? extends SearchIndex.DataEntity.ClubEntity> mClubEntityList;

    public ClubPageAdapter(Context context, List<? extends SearchIndex.DataEntity.ClubEntity> clubEntityList,
            List<View> viewList) {
        super(context, viewList);
        mClubEntityList = clubEntityList;
    }

    @Override
    protected void onPageClick(int position) {
        Intent intent = new Intent(mContext, ClubDetailActivity.class);
        // The click position indexes the club list directly, so the club list must be at least as
        // long as the view list.
        intent.putExtra("tid", mClubEntityList.get(position).getTid());
        mContext.startActivity(intent);
    }
}
