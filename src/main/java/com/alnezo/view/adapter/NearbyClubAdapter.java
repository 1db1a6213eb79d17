package com.alnezo.view.adapter;

import android.content.Context;
import android.view.View;

import com.alnezo.model.GetIndexProduct;

import java.util.List;

/**
 * The clubs near the user, on the home page.
 */
public class NearbyClubAdapter extends ClubPageAdapter {

    public NearbyClubAdapter(Context context, List<GetIndexProduct.DataEntity.NearbyClubEntity> dataEntityList, List<View> viewList) {
        super(context, dataEntityList, viewList);
    }
}
