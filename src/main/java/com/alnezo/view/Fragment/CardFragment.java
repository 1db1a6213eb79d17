/*
 * Runs the member card screen. onCreateView binds the views, builds the order and record pages
 * into a pager tied to the tabs, installs the pull-to-refresh handler and asks the server for the
 * balance. The balance answer is written to preferences under "BALANCE", and the balance text is
 * only ever drawn from there, so onResume and the answer show the same stored value. A pull
 * reloads the balance and resets and reloads both pages.
 */
package com.alnezo.view.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseFragment;
import com.alnezo.model.CardBalance;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.activity.RechargeActivity;
import com.alnezo.view.adapter.FragmentAdapter;
import com.alnezo.view.adapter.TabLayoutAdapter;
import com.alnezo.view.widget.StickyScrollView;

import java.io.IOException;
import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 会员卡: the balance, the recharge entry, and the orders and card records in two tabs.
 */
public class CardFragment extends BaseFragment {
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @Bind(R.id.sv_card)
    StickyScrollView svCard;
    @Bind(R.id.tv_card_balance)
    TextView tvCardBalance;
    @Bind(R.id.tl_card_tablayout)
    TabLayout tlCardTablayout;
    @Bind(R.id.vp_card_fragment_page)
    ViewPager vpCardFragmentPage;

    /**
     * Tab titles in page order, matching fragmentList: orders first, records second.
     */
    private int[] tabString = {R.string.tv_card_order, R.string.tv_card_record};
    private OrderFragment mOrderFragment;
    private DetailFragment mDetailFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        ButterKnife.bind(this, view);
        initFragmentAndTabLayout();
        setPtrFrameHandler();
        getBalanceData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recharging and paying change the stored balance.
        showBalance();
    }

    @OnClick(R.id.tv_card_recharge)
    public void recharge() {
        startActivity(new Intent(getActivity(), RechargeActivity.class));
    }

    /**
     * The pages live in the activity's fragment manager, where their scroll listeners look for
     * this fragment.
     */
    private void initFragmentAndTabLayout() {
        mOrderFragment = OrderFragment.newInstance();
        mDetailFragment = DetailFragment.newInstance();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mOrderFragment);
        fragmentList.add(mDetailFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getFragmentManager(), fragmentList);
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(getActivity(), tlCardTablayout, tabString, null, R.layout.tablayout_common);
        vpCardFragmentPage.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps both pages alive, so a refresh can reload the page
        // that is not shown.
        vpCardFragmentPage.setOffscreenPageLimit(fragmentList.size());
        tlCardTablayout.setupWithViewPager(vpCardFragmentPage);
        // Runs after setupWithViewPager, which rebuilds the tabs from the pager and would drop
        // anything applied to the earlier tabs.
        tabLayoutAdapter.SetTablayoutView();
    }

    private void setPtrFrameHandler() {
        // Horizontal drags go to the pager instead of starting a pull.
        ptrFrame.disableWhenHorizontalMove(true);
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getBalanceData();
                mOrderFragment.resetOffset();
                mOrderFragment.getOrderListData();
                mDetailFragment.resetOffset();
                mDetailFragment.getDetailData();
                // The refresh indicator stops after a fixed 1000 ms, whether or not the requests
                // above have answered.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The views are gone if the screen was left meanwhile.
                        if (ptrFrame != null) {
                            ptrFrame.refreshComplete();
                        }
                    }
                }, 1000);
            }
        });
    }

    private void getBalanceData() {
        // The member id comes from "MID" and is 0 when it was never stored.
        String url = NetworkUrl.cardBalance(PreferencesUtil.getInt(getContext(), "MID"));
        VolleyMethod volleyMethod = new VolleyMethod("CARD_BALANCE");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    CardBalance cardBalance = objectMapper.readValue(response, CardBalance.class);
                    // The balance is stored only when the status code is "0" and the fragment
                    // still has a context. Other codes, parse failures and network errors keep the
                    // stored value.
                    if ("0".equals(cardBalance.getStatus().getCode()) && getContext() != null) {
                        PreferencesUtil.putInt(getContext(), "BALANCE", cardBalance.getData().getBalance());
                        showBalance();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    private void showBalance() {
        if (tvCardBalance != null) {
            // Shows the stored value, which is 0 before any fetch has succeeded; a stored 150
            // shows as "150".
            tvCardBalance.setText("" + PreferencesUtil.getInt(getContext(), "BALANCE", 0));
        }
    }

    public void ptrAutoRefresh() {
        // Starts the same refresh as a pull, through the handler set in setPtrFrameHandler.
        ptrFrame.autoRefresh();
    }

    /**
     * Called by a list page at its top, so that the outer page scrolls again. The page may hold an
     * instance that is not shown, whose views are not there.
     */
    public void setScrollViewScrollable() {
        if (svCard != null) {
            svCard.setIsScrollViewBottom(false);
        }
    }
}
