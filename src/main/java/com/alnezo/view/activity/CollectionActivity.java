/*
 * onCreate builds the two collection pages into a pager, ties the tab strip to it and styles the
 * tabs; the back icon finishes the activity.
 */
package com.alnezo.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.view.Fragment.CollectionClubFragment;
import com.alnezo.view.Fragment.CollectionCourseFragment;
import com.alnezo.view.adapter.FragmentAdapter;
import com.alnezo.view.adapter.TabLayoutAdapter;

import java.util.ArrayList;

/**
 * 我的收藏: the collected clubs and courses in two tabs.
 */
public class CollectionActivity extends BaseActivity {
    @Bind(R.id.tl_collection_tablayout)
    TabLayout tlCollectionTablayout;
    @Bind(R.id.vp_collection_fragment_page)
    ViewPager vpCollectionFragmentPage;

    /**
     * Tab titles in page order, matching fragmentList: club first, course second.
     */
    private int[] tabString = {R.string.tv_common_club, R.string.tv_common_course};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CollectionClubFragment.newInstance());
        fragmentList.add(CollectionCourseFragment.newInstance());
        // The pages live in this activity's support fragment manager.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(this, tlCollectionTablayout, tabString, null, R.layout.tablayout_common);
        vpCollectionFragmentPage.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps both pages in memory while the other one is shown.
        vpCollectionFragmentPage.setOffscreenPageLimit(fragmentList.size());
        tlCollectionTablayout.setupWithViewPager(vpCollectionFragmentPage);
        // Styling runs after setupWithViewPager, which rebuilds the tabs from the pager and would
        // drop anything set on the earlier tabs.
        tabLayoutAdapter.SetTablayoutView();
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }
}
