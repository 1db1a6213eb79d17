/*
 * Replaces the default look of every tab in a TabLayout with a view inflated from one layout,
 * filling its title and, when icons are given, its image by tab index. SetTablayoutView must run
 * after the tabs exist, since it walks only the tabs present at call time.
 */
package com.alnezo.view.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TabLayoutAdapter {
    private TabLayout mTabLayout;
    private Context mContext;
    private int[] tabString;
    private int[] tabImage;
    private int tabLayoutId;

    public TabLayoutAdapter(Context context, TabLayout tabLayout, int[] tabString, int[] tabImage, int tabLayoutId) {
        mContext = context;
        mTabLayout = tabLayout;
        this.tabString = tabString;
        this.tabImage = tabImage;
        this.tabLayoutId = tabLayoutId;
    }

    public void SetTablayoutView() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // setCustomView applies the view to the tab in place; setupWithViewPager has
                // already selected the first one.
                tab.setCustomView(getTabView(i));
            }
        }
    }

    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(tabLayoutId, null);
        // The layout must contain views tagged with the strings TextView and ImageView; a missing
        // tag gives null and the setText call below fails. tabString, and tabImage when not null,
        // need an entry for each tab index.
        TextView tvTitle = (TextView) view.findViewWithTag("TextView");
        ImageView ivImage = (ImageView) view.findViewWithTag("ImageView");

        tvTitle.setText(tabString[position]);
        if (null != tabImage) {
            ivImage.setImageResource(tabImage[position]);
        }

        return view;
    }
}
