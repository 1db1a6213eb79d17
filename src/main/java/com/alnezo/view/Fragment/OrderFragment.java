/*
 * Shows the user's orders in a paged list that loads more as the user scrolls. onCreateView binds
 * the views and starts the first request. getOrderListData fetches mCount orders at mOffset, and
 * loadOrderList appends them to mDataEntityList, rewrites the entries through
 * changeOrderListByCodeMap and then changeCourseName, and refreshes the adapter, empty label and
 * tap handler. ScrollListener sees when the list rests at its bottom and calls LoadListener, which
 * raises mOffset after two seconds and fetches the next page. Network answers are dropped once
 * lvOrderList is null, which onDestroyView causes by unbinding.
 */
package com.alnezo.view.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseFragment;
import com.alnezo.model.OrderList;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.activity.OrderConfirmActivity;
import com.alnezo.view.activity.OrderDetailActivity;
import com.alnezo.view.adapter.OrderAdapter;
import com.alnezo.view.widget.LoadListView;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class OrderFragment extends BaseFragment {

    @Bind(R.id.lv_order_list)
    LoadListView lvOrderList;
    @Bind(R.id.tv_order_empty)
    TextView tvOrderEmpty;
    /**
     * Page size sent with every order-list request.
     */
    private static final int mCount = 10;
    /**
     * Offset sent with the next request: it starts at 0, rises by one for each further page and is
     * set back by resetOffset.
     */
    private int mOffset = 0;
    private OrderAdapter mOrderAdapter;
    /**
     * All orders loaded so far, across pages; the adapter and the tap handler both index into this
     * list.
     */
    private List<OrderList.DataEntity> mDataEntityList = new ArrayList<>();

    public OrderFragment() {
    }

    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        lvOrderList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // ScrollListener drives paging at the bottom of the list and hands scrolling back to
        // CardFragment at the top.
        lvOrderList.setOnScrollListener(new ScrollListener());
        getOrderListData();
        return view;
    }

    public void getOrderListData() {
        // The MID preference decides whose orders are fetched, with a fixed fallback when it is
        // unset.
        int mid = PreferencesUtil.getInt(getContext(), "MID", 1215);
        String url = NetworkUrl.orderList(mid, mOffset, mCount);
        VolleyMethod volleyMethod = new VolleyMethod("getOrderListData");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("order_response").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    OrderList orderList = objectMapper.readValue(response, OrderList.class);
                    // Only an answer whose status code is "0" is shown; other codes and bodies
                    // that fail to parse leave the list as it was, and the parse error is only
                    // printed.
                    if ("0".equals(orderList.getStatus().getCode())){
                        loadOrderList(orderList);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // An answer that comes after the views were unbound is dropped.
                if (lvOrderList == null) {
                    return;
                }
                SimpleHUD.showErrorMessage(getContext(),"网络异常");
                // Loading an empty OrderList still refreshes the empty label and the adapter for
                // the orders already held after a failed request.
                OrderList emptyOrderList = new OrderList();
                loadOrderList(emptyOrderList);
            }
        });
    }

    private void loadOrderList(OrderList orderList) {
        // An answer that comes after the views were unbound is dropped.
        if (lvOrderList == null) {
            return;
        }
        List<OrderList.DataEntity> dataEntityList = orderList.getData();
        // A null page adds nothing. An empty page at any offset but 0 means the end was reached,
        // so the user is told there are no more and the footer is hidden. An empty first page is
        // shown instead by the empty label below.
        if (dataEntityList != null) {
            if (mOffset != 0 && dataEntityList.size() == 0) {
                Toast.makeText(getContext(), "木有更多了", Toast.LENGTH_SHORT).show();
                lvOrderList.setFooterGone();
            }
            mDataEntityList.addAll(dataEntityList);
        }
        // Both rewrites run over the whole accumulated list on every load, not just the new page.
        // The code-map pass must come first, because changeCourseName looks up the activation code
        // that this pass sets.
        mDataEntityList = changeOrderListByCodeMap(mDataEntityList);
        mDataEntityList = changeCourseName(mDataEntityList);
        if (mDataEntityList.size() == 0){
            tvOrderEmpty.setVisibility(View.VISIBLE);
        } else {
            tvOrderEmpty.setVisibility(View.GONE);
        }
        // The adapter and LoadListener are set up on the first load only; later loads give the
        // adapter the grown list.
        if (mOrderAdapter == null) {
            mOrderAdapter = new OrderAdapter(getContext(), mDataEntityList);
            lvOrderList.setInterface(new LoadListener());
            lvOrderList.setAdapter(mOrderAdapter);
        } else {
            mOrderAdapter.onDataChange(mDataEntityList);
        }
        // One divider view serves as both header and footer, and each is added only once. The
        // header takes no taps, as it is no order.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.divider_horizontal_grey_thin, null);
        if (lvOrderList.getHeaderViewsCount() == 0) {
            lvOrderList.addHeaderView(view, null, false);
        }
        if (lvOrderList.getFooterViewsCount() == 0) {
            lvOrderList.addFooterView(view);
        }
        // The tap listener is replaced on every load; it reads mDataEntityList only when tapped,
        // so it sees the latest list.
        lvOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the divider header, so a tap on position 3 opens
                // mDataEntityList.get(2).
                OrderList.DataEntity dataEntity = mDataEntityList.get(position - 1);
                // Status 20 opens OrderDetailActivity with the order's fields in a bundle under
                // "ORDER_DETAIL". Any other status opens OrderConfirmActivity with tname, cname,
                // price and order id as separate extras.
                if (dataEntity.getStatus() == 20) {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseName", dataEntity.getCname());
                    Logger.t("courseName").d(CommonUtil.unicodeToUtf8(dataEntity.getCname()));
                    bundle.putString("logo", dataEntity.getShopAvatar());
                    bundle.putString("shopName", dataEntity.getTname());
                    bundle.putInt("price", dataEntity.getPerPrice());
                    bundle.putInt("buyTime", dataEntity.getCreatedTime());
                    bundle.putString("orderTime", dataEntity.getCourseTime());
                    Logger.t("orderTime").d(dataEntity.getCourseTime());
                    bundle.putInt("useTime", dataEntity.getCreatedTime());
                    bundle.putString("code", dataEntity.getActivationCode());
                    bundle.putBoolean("used", dataEntity.isIsUsed());
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("ORDER_DETAIL", bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
                    intent.putExtra("tname", dataEntity.getTname());
                    intent.putExtra("pname", dataEntity.getCname());
                    intent.putExtra("price", dataEntity.getPerPrice());
                    intent.putExtra("orderId", dataEntity.getOrderID());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Forgets the loaded orders and restarts paging. The adapter is kept, so the next
     * loadOrderList hands it the refilled list through onDataChange.
     */
    public void resetOffset() {
        mOffset = 0;
        mDataEntityList.clear();
    }

    /**
     * 按codeMap中的激活码依次分配给相邻的订单条目
     */
    public List<OrderList.DataEntity> changeOrderListByCodeMap(List<OrderList.DataEntity> dataEntityList) {
        // Example: if entry 0's codeMap iterates keys A, B, C, then entries 0, 1 and 2 get codes
        // A, B and C and their used flags, and the loop goes on at entry 3. An entry whose map has
        // one key or none is left as it is.
        for (int i = 0; i < dataEntityList.size(); i++) {
            OrderList.DataEntity dataEntity = dataEntityList.get(i);
            HashMap<String, Boolean> codeMap = dataEntity.getCodeMap();
            Iterator iterator = codeMap.keySet().iterator();
            List<String> keyList = new ArrayList<>();
            while (iterator.hasNext()) {
                keyList.add(iterator.next().toString());
            }
            if (codeMap.size() > 1) {
                for (int j = 0; j < codeMap.size(); j++) {
                    // Near the end of the list a group is cut short rather than written past the
                    // last entry.
                    if (i + j < dataEntityList.size()) {
                        dataEntityList.get(i + j).setActivationCode(keyList.get(j));
                        dataEntityList.get(i + j).setIsUsed(codeMap.get(keyList.get(j)));
                    }
                }
                // The loop adds the last one of the group's entries.
                i = i + codeMap.size() - 1;
            }
        }
        return dataEntityList;
    }

    /**
     * 从课程名中拆出以"$"分隔、以"@"结尾的课程时间,并按激活码对应设置
     */
    public List<OrderList.DataEntity> changeCourseName(List<OrderList.DataEntity> dataEntityList) {
        for (int i = 0; i < dataEntityList.size(); i++) {

            OrderList.DataEntity dataEntity = dataEntityList.get(i);
            String testCourseTime = dataEntity.getCourseTime();
            if (!TextUtils.isEmpty(testCourseTime)){
                // A course time that lacks any of the characters 年, 月 or 日 is cleared before the
                // name is parsed.
                if (!testCourseTime.contains("年") || !testCourseTime.contains("月") || !testCourseTime.contains("日")){
                    dataEntity.setCourseTime("");
                }
            }
            String courseName = CommonUtil.unicodeToUtf8(dataEntityList.get(i).getCname());
            int tempIndex;
            // Example: the name "Yoga$Mon 9:00@Tue 9:00@" becomes "Yoga" with the times [Mon 9:00,
            // Tue 9:00], and any text after the last "@" is dropped. A name without "$" is left
            // unchanged on the entry.
            if (courseName.contains("$")) {
                String courseTime = courseName.substring(courseName.indexOf("$") + 1);
                courseName = courseName.substring(0, courseName.indexOf("$"));
                dataEntity.setCname(courseName);
                List<String> courseTimeList = new ArrayList<>();
                while (courseTime.contains("@")) {
                    tempIndex = courseTime.indexOf("@");
                    String tempCourseTime = courseTime.substring(0, tempIndex);
                    courseTimeList.add(tempCourseTime);
                    courseTime = courseTime.substring(tempIndex + 1);
                }
                HashMap<String, Boolean> codeMap = dataEntity.getCodeMap();
                Iterator iterator = codeMap.keySet().iterator();
                List<String> keyList = new ArrayList<>();
                while (iterator.hasNext()) {
                    keyList.add(iterator.next().toString());
                }
                // The entry's activation code is found in its own codeMap's key list, built the
                // same way as in changeOrderListByCodeMap, and the time at that index is chosen;
                // with no match the course time stays as it was.
                int keyTempIndex = keyList.indexOf(dataEntity.getActivationCode());
                if (keyTempIndex != -1) {
                    dataEntity.setCourseTime(courseTimeList.get(keyTempIndex));
                }
            }
        }
        return dataEntityList;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls lvOrderList and tvOrderEmpty, and the pending network callbacks check
        // for that before touching views.
        ButterKnife.unbind(this);
    }

    class LoadListener implements LoadListView.ILoadListener {
        @Override
        public void onLoad() {
            // The Handler uses the looper of the calling thread. ScrollListener calls onLoad from
            // the UI thread, so the delayed request and the view update run there as well.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // loadComplete is called as soon as the request is sent, not when its answer
                    // arrives. The null check covers a view destroyed during the two-second wait.
                    mOffset++;
                    getOrderListData();
                    if (lvOrderList != null)
                        lvOrderList.loadComplete();
                }
            }, 2000);
        }
    }

    /**
     * onScroll stores the latest positions, and onScrollStateChanged reads them once scrolling
     * stops.
     */
    class ScrollListener implements AbsListView.OnScrollListener {
        int lastVisibleItem;
        int totalItemCount;
        private int firstVisibleItemPosition;

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // When the list rests at its top, the first CardFragment among the fragment manager's
            // fragments has its scroll view made scrollable again.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && firstVisibleItemPosition == 0) {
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
            // lastVisibleItem is one past the last visible position, so it equals totalItemCount
            // (header and footer included) when the final row shows. For example, 4 rows visible
            // from position 6 give 10 against a total of 10.
            if (totalItemCount == lastVisibleItem && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // isLoading keeps a second load from starting while one is marked in progress, and
                // the footer's load_layout is shown while the load runs.
                if (!lvOrderList.isLoading) {
                    lvOrderList.isLoading = true;
                    lvOrderList.footer.findViewById(R.id.load_layout).setVisibility(View.VISIBLE);
                    lvOrderList.iLoadListener.onLoad();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisibleItemPosition = firstVisibleItem;
            this.lastVisibleItem = firstVisibleItem + visibleItemCount;
            this.totalItemCount = totalItemCount;
        }
    }
}
