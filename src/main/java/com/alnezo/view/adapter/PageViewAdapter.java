/*
 * Pages a fixed list of caller-built views: a view is attached to the container when the pager
 * asks for its page and detached when the page is dropped, and a tap on it is handed to the
 * subclass's onPageClick with its position.
 */
package com.alnezo.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of views that the caller has built, one for each entry of its list; a tap on a page opens
 * that entry.
 */
public abstract class PageViewAdapter extends PagerAdapter {
    protected Context mContext;
    private List<View> mViewList;

    public PageViewAdapter(Context context, List<View> viewList) {
        mContext = context;
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The same view object comes back each time its page is rebuilt, so destroyItem must have
        // detached it first, as a view that still has a parent cannot be added again.
        View view = mViewList.get(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPageClick(position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    protected abstract void onPageClick(int position);
}
