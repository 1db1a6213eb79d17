/*
 * Hosts the recharge screen: two pages, money recharge then code recharge, shown in a view pager
 * under a tab strip. onCreate sets the layout, binds the views, then builds the pager and tabs;
 * the back icon closes the screen.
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
import com.alnezo.view.Fragment.CodeChargeFragment;
import com.alnezo.view.Fragment.MoneyChargeFragment;
import com.alnezo.view.adapter.FragmentAdapter;
import com.alnezo.view.adapter.TabLayoutAdapter;

import java.util.ArrayList;

/**
 * 充值
 *
 */
public class RechargeActivity extends BaseActivity {
    @Bind(R.id.tl_recharge_tablayout)
    TabLayout tlRechargeTablayout;
    @Bind(R.id.vp_recharge_fragment_page)
    ViewPager vpRechargeFragmentPage;

    /**
     * Tab titles as string resource ids; their order must match the fragment order from
     * initFragmentArrayList, with the money page first and the code page second.
     */
    private int[] tabString = {R.string.tv_recharge_money, R.string.tv_recharge_code};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        // Binding must follow setContentView, because the fields are filled from the inflated
        // layout, and must come before initFragmentAndTabLayout, which uses both fields.
        ButterKnife.bind(this);
        initFragmentAndTabLayout();
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }


    /**
     * 初始化Fragment&&TabLayout
     */
    private void initFragmentAndTabLayout() {
        ArrayList<Fragment> fragmentList = initFragmentArrayList();//fragment数组
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);//Fragment适配器
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(this, tlRechargeTablayout, tabString, null, R.layout.tablayout_common);//Tab 适配器

        vpRechargeFragmentPage.setAdapter(fragmentAdapter);
        // With two fragments the limit is 2, so neither page is destroyed when the user switches
        // tabs.
        vpRechargeFragmentPage.setOffscreenPageLimit(fragmentList.size());
        tlRechargeTablayout.setupWithViewPager(vpRechargeFragmentPage);
        // Runs after setupWithViewPager, because that call rebuilds the tabs from the pager
        // adapter and would replace any custom tab views set earlier.
        tabLayoutAdapter.SetTablayoutView();
        vpRechargeFragmentPage.setCurrentItem(0);//默认第一页
    }

    /**
     * fragment数组初始化
     *
     * @return 充值Fragment列表
     */
    private ArrayList<Fragment> initFragmentArrayList() {
        MoneyChargeFragment moneyChargeFragment = MoneyChargeFragment.newInstance();
        CodeChargeFragment codeChargeFragment = CodeChargeFragment.newInstance();
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(moneyChargeFragment);
        fragmentList.add(codeChargeFragment);
        return fragmentList;
    }

}
