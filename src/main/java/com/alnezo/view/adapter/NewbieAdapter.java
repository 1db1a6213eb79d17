/*
 * Pages the home screen's newbie courses through PageViewAdapter; a tap on page n starts
 * CourseDetailActivity with the pid of the n-th product entry as its "pid" extra.
 */
package com.alnezo.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alnezo.model.GetIndexProduct;
import com.alnezo.view.activity.CourseDetailActivity;

import java.util.List;

/**
 * The newbie courses of the home page; a page opens its course.
 */
public class NewbieAdapter extends PageViewAdapter {
    private List<GetIndexProduct.DataEntity.SuEntity.ProduceEntity> mProduceEntityList;

    public NewbieAdapter(Context context, List<View> viewList,
            List<GetIndexProduct.DataEntity.SuEntity.ProduceEntity> produceEntityList) {
        super(context, viewList);
        mProduceEntityList = produceEntityList;
    }

    @Override
    protected void onPageClick(int position) {
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        // Views and products are matched by index, so the product list must hold at least as many
        // entries as there are pages.
        intent.putExtra("pid", mProduceEntityList.get(position).getPid());
        mContext.startActivity(intent);
    }
}
