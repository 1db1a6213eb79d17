/*
 * Shows one pageable list of clubs whose sort key comes from the fragment arguments. onCreate
 * reads that key, and onCreateView binds the list, installs the scroll listener and requests the
 * first page. Each answer is appended to a shared entity list that feeds one adapter. That adapter
 * is created on the first answer, together with the load-more callback. Scrolling to the end
 * triggers the next request after a delay, while settling at the top notifies the enclosing club
 * screen.
 */
package com.alnezo.view.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseFragment;
import com.alnezo.model.ClubList;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.view.activity.ClubDetailActivity;
import com.alnezo.view.adapter.ClubListAdapter;
import com.alnezo.view.widget.LoadListView;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubListFragment extends BaseFragment {
    private static final String ARGUMENT = "argument";//待传入argument的key
    //绑定控件
    @Bind(R.id.lv_club_list)
    LoadListView lvClubList;
    /**
     * Sent as the page offset. It grows by one per load, not by the page size, and the failure
     * paths step it back.
     */
    private int offset = 0;
    //全局变量
    private String sort;
    private ClubListAdapter mClubListAdapter;
    /**
     * Accumulates every page received; the adapter and the click handler both read positions from
     * this list.
     */
    private List<ClubList.DataEntity> mDataEntityList = new ArrayList<>();

    public static ClubListFragment newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        ClubListFragment sampleFragment = new ClubListFragment();
        sampleFragment.setArguments(bundle);
        return sampleFragment;
    }

    /**
     * 获取参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, sort stays null and the request sends a null "sort" value.
            sort = bundle.getString(ARGUMENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_list, container, false);
        ButterKnife.bind(this, view);
        // 2 is View.OVER_SCROLL_NEVER, so the list shows no edge glow.
        lvClubList.setOverScrollMode(2);
        lvClubList.setOnScrollListener(new ScrollListener());
        getClubListData();
        return view;
    }

    /**
     * 请求Club List数据
     */
    public void getClubListData() {
        String url = NetworkAPI.CLUB_LIST;
        Map<String, String> json = new HashMap<>();
        json.put("count", "10");
        // With a count of ten, the third page load sends offset 2 here.
        json.put("offset", offset + "");
        json.put("sort", sort);
        VolleyMethod volleyMethod = new VolleyMethod("CLUB_LIST");
        volleyMethod.volley_post_josn(url, json, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Log.d("club_list_response", response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    ClubList clubList = objectMapper.readValue(response, ClubList.class);
                    List<ClubList.DataEntity> dataEntity = clubList.getData();
                    loadClubList(dataEntity);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The failed page is asked for again by the next load.
                    offset--;
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Stepping back lets the next load ask for the same offset again; the message
                // appears only while the list is still bound.
                offset--;
                if (lvClubList != null) {
                    SimpleHUD.showErrorMessage(getContext(), "网络异常");
                }
            }
        });
    }

    /**
     * 加载俱乐部列表
     */
    private void loadClubList(List<ClubList.DataEntity> dataEntityList) {
        // An answer that comes after the views were unbound is dropped.
        if (lvClubList == null) {
            return;
        }
        // An empty answer on a later page means the end has been reached; an empty first page
        // shows no toast and keeps the footer.
        if (offset != 0 && dataEntityList.size() == 0) {
            Toast.makeText(getContext(), "木有更多了", Toast.LENGTH_SHORT).show();
            lvClubList.setFooterGone();
        }
        mDataEntityList.addAll(dataEntityList);
        // The first answer creates the adapter over mDataEntityList and registers the load
        // callback; later answers only hand the grown list back to the adapter.
        if (mClubListAdapter == null) {
            mClubListAdapter = new ClubListAdapter(getActivity(), mDataEntityList);
            //pull数据接口
            lvClubList.setInterface(new LoadListener());
            lvClubList.setAdapter(mClubListAdapter);
        } else {
            mClubListAdapter.onDataChange(mDataEntityList);
        }

        // Registered again on every answer; the clicked position indexes the accumulated list to
        // pick the club id for the detail screen.
        lvClubList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ClubDetailActivity.class);
                intent.putExtra("tid", mDataEntityList.get(position).getTid());
                startActivity(intent);
            }
        });
    }

    class LoadListener implements LoadListView.ILoadListener {
        @Override
        public void onLoad() {
            // offset moves only when the delayed task runs, two seconds later; loadComplete is
            // then called right after the request is sent, not after its answer arrives.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    offset++;
                    getClubListData();
                    if (lvClubList != null) {
                        lvClubList.loadComplete();
                    }
                }
            }, 2000);
        }
    }

    class ScrollListener implements AbsListView.OnScrollListener {
        int lastVisibleItem;
        int totalItemCount;
        private int firstVisibleItemPosition;

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE && firstVisibleItemPosition == 0) {
                // Looks through this fragment manager's fragments for the first ClubFragment and
                // tells it that the list has settled at its top.
                List<Fragment> fragmentList = getFragmentManager().getFragments();
                ClubFragment clubFragment = new ClubFragment();
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) instanceof ClubFragment) {
                        clubFragment = (ClubFragment) fragmentList.get(i);
                        break;
                    }
                }
                clubFragment.setScrollViewScrollable();
            }
            // lastVisibleItem is one past the last visible row, so it equals the total once the
            // last row shows: first 5, visible 5 and total 10 give 10. isLoading stops a second
            // load while one is pending.
            if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE) {
                if (!lvClubList.isLoading) {
                    lvClubList.isLoading = true;
                    // These steps show the footer's loading layout and then run the callback
                    // registered in loadClubList.
                    lvClubList.footer.findViewById(R.id.load_layout).setVisibility(View.VISIBLE);
                    lvClubList.iLoadListener.onLoad();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            firstVisibleItemPosition = firstVisibleItem;
            lastVisibleItem = firstVisibleItem + visibleItemCount;
            this.totalItemCount = totalItemCount;

        }
    }

}
