/*
 * Shows a card's records as a list fetched in pages of COUNT, starting at offset 0. onCreateView
 * binds the views, installs ScrollListener and requests the first page. An answer with status code
 * "0" goes through loadDetailList, and so does a network failure as an empty CardRecord.
 * loadDetailList appends the page, removes one activation record, toggles the empty label, and
 * creates or refreshes the adapter and a single header. At the top, ScrollListener lets an
 * enclosing CardFragment scroll again; at the bottom, it starts the delayed next-page load through
 * LoadListener. resetOffset clears the list and rewinds to offset 0 so the next request starts
 * over.
 */
package com.alnezo.view.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseFragment;
import com.alnezo.model.CardRecord;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.adapter.DetailAdapter;
import com.alnezo.view.widget.LoadListView;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment {

    /**
     * The page size sent with every request.
     */
    private static final int COUNT = 10;

    @Bind(R.id.lv_detail_list)
    LoadListView lvDetailList;
    @Bind(R.id.tv_detail_empty)
    TextView tvDetailEmpty;

    private DetailAdapter mDetailAdapter;
    /**
     * A 0-based page offset. LoadListener raises it and a network failure lowers it again.
     */
    private int mOffset = 0;
    /**
     * Accumulates every loaded page until resetOffset clears it. The adapter is built over this
     * same list.
     */
    private List<CardRecord.DataEntity> mDataEntityList = new ArrayList<>();

    public static DetailFragment newInstance() {
        Bundle args = new Bundle();
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View detailView = inflater.inflate(R.layout.fragment_detail, container, false);
        ButterKnife.bind(this, detailView);
        lvDetailList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        lvDetailList.setOnScrollListener(new ScrollListener());
        getDetailData();
        return detailView;
    }

    /**
     * 获取记录数据
     */
    public void getDetailData() {
        // A default of 1215 is used when no MID is stored.
        int mid = PreferencesUtil.getInt(getContext(), "MID", 1215);
        String url = NetworkUrl.cardRecord(mid, mOffset, COUNT);
        VolleyMethod volleyMethod = new VolleyMethod("getOrderListData");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Log.d("detail_response", response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    CardRecord cardRecord = objectMapper.readValue(response, CardRecord.class);
                    // Only status code "0" is loaded. Any other code, or a parse failure, leaves
                    // the list unchanged.
                    if ("0".equals(cardRecord.getStatus().getCode())) {
                        loadDetailList(cardRecord);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // An answer that comes after the views were unbound is dropped.
                if (lvDetailList == null) {
                    return;
                }
                SimpleHUD.showErrorMessage(getContext(), "网络异常");
                // The failed page is asked for again by the next load.
                mOffset--;
                // The empty record still passes through loadDetailList so the label and adapter
                // update. For example, if offset 2 fails it drops to 1, and the next scroll load
                // raises it back to 2.
                CardRecord cardRecord = new CardRecord();
                loadDetailList(cardRecord);
            }
        });
    }

    private void loadDetailList(CardRecord cardRecord) {
        // An answer that comes after the views were unbound is dropped.
        if (lvDetailList == null) {
            return;
        }
        List<CardRecord.DataEntity> dataEntityList = cardRecord.getData();
        // The append is skipped when getData returns null, as it may for the empty record built
        // after a failure.
        if (dataEntityList != null) {
            // An empty page after offset 0 means there are no more pages, so the user is told and
            // the loading footer is hidden.
            if (mOffset != 0 && dataEntityList.size() == 0) {
                Toast.makeText(getContext(), "木有更多了", Toast.LENGTH_SHORT).show();
                lvDetailList.setFooterGone();
            }
            mDataEntityList.addAll(dataEntityList);
        }
        //排除激活记录
        CardRecord.DataEntity tempDataEntity = new CardRecord.DataEntity();
        // Each call scans the whole accumulated list and compares the decoded action. Only the
        // last match is removed, one record per call.
        for (CardRecord.DataEntity dataEntity : mDataEntityList) {
            String action = dataEntity.getAction();
            action = CommonUtil.unicodeToUtf8(action);
            if ("激活".equals(action)) {
                tempDataEntity = dataEntity;
            }
        }
        mDataEntityList.remove(tempDataEntity);

        // The empty check comes after the activation record is left out, so a card with only that
        // record shows the empty label.
        if (mDataEntityList.size() == 0) {
            tvDetailEmpty.setVisibility(View.VISIBLE);
            //隐藏header、footer分割线
            lvDetailList.setHeaderDividersEnabled(false);
            lvDetailList.setFooterDividersEnabled(false);
        } else {
            tvDetailEmpty.setVisibility(View.GONE);
        }

        // The first load creates the adapter and attaches LoadListener. Later loads pass the same
        // list to onDataChange.
        if (mDetailAdapter == null) {
            mDetailAdapter = new DetailAdapter(getContext(), mDataEntityList);
            lvDetailList.setInterface(new LoadListener());
            lvDetailList.setAdapter(mDetailAdapter);
        } else {
            mDetailAdapter.onDataChange(mDataEntityList);
        }

        //为listview添加一个头部需要显示的静止不动视图
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_footer_listview_thin, null);
        //已有头部或列表为空时不再添加
        if (lvDetailList.getHeaderViewsCount() == 0) {
            // headerView is inflated on every call but only added once, on the first load that has
            // records. Otherwise it is dropped.
            if (mDataEntityList.size()!=0){
                lvDetailList.addHeaderView(headerView);
            }
        }
    }

    /**
     * 重置当前页码，清空列表
     */
    public void resetOffset() {
        // This only resets state; it sends no request.
        mOffset = 0;
        mDataEntityList.clear();
    }

    //滚动监听器：滚到顶部时恢复外层滚动，滚到底部时加载更多
    class ScrollListener implements AbsListView.OnScrollListener {

        /**
         * onScroll updates these values, and onScrollStateChanged reads them once scrolling stops.
         */
        private int firstVisibleItemPosition;
        int lastVisibleItem;
        int totalItemCount;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // The first CardFragment in the fragment manager gets the call. If there is none, a
            // new unattached CardFragment receives it instead.
            if (scrollState == SCROLL_STATE_IDLE && firstVisibleItemPosition == 0) {
                List<Fragment> fragmentList = getFragmentManager().getFragments();
                CardFragment cardFragment = new CardFragment();
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) instanceof CardFragment) {
                        cardFragment = (CardFragment) fragmentList.get(i);
                        break;
                    }
                }
                cardFragment.setScrollViewScrollable();
            }
            // The list is at the bottom when first plus visible equals total. For example, first 5
            // plus visible 6 equals total 11. isLoading is set before onLoad so later idle events
            // do not start a second load.
            if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE) {
                //加锁，防止重复加载数据
                if (lvDetailList.isLoading == false) {
                    lvDetailList.isLoading = true;
                    lvDetailList.footer.findViewById(R.id.load_layout).setVisibility(View.VISIBLE);

                    lvDetailList.iLoadListener.onLoad();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisibleItemPosition = firstVisibleItem;
            // This is one past the last visible position, so it can be compared directly with
            // totalItemCount.
            lastVisibleItem = firstVisibleItem + visibleItemCount;
            this.totalItemCount = totalItemCount;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets lvDetailList to null, and the response handlers check for that to drop
        // late answers.
        ButterKnife.unbind(this);
    }

    class LoadListener implements LoadListView.ILoadListener {
        @Override
        public void onLoad() {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The offset is raised before the request so that getDetailData asks for the
                    // next page.
                    mOffset++;
                    getDetailData();
                    if (lvDetailList != null) {
                        // This runs two seconds after the scroll, right after the request is sent,
                        // not when its answer arrives.
                        lvDetailList.loadComplete();
                    }
                }
            }, 2000);
        }
    }
}
