/*
 * Shows the club results of the current search from SearchActivity in a paged list. onCreateView
 * reads the search text, starts paging at offset 1 with an empty list, and calls getSearchData,
 * which posts the page size, offset and keyword to SEARCH_INDEX. loadClubList appends each
 * returned page of clubs to mClubEntityList, shows the empty label when nothing was found, and
 * sets up the adapter with the first page. LoadListener, registered at that point, fetches the
 * next page two seconds after onLoad is called. Views are touched only while lvClubResult is
 * non-null, as onDestroyView unbinds them.
 */
package com.alnezo.view.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseFragment;
import com.alnezo.model.SearchIndex;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.view.activity.ClubDetailActivity;
import com.alnezo.view.activity.SearchActivity;
import com.alnezo.view.adapter.SearchClubAdapter;
import com.alnezo.view.widget.LoadListView;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchClubFragment extends BaseFragment {
    @Bind(R.id.lv_club_result)
    LoadListView lvClubResult;

    private SearchClubAdapter groupListAdapter;
    @Bind(R.id.tv_club_empty)
    TextView tvClubEmpty;
    private String searchContent;
    /**
     * Offset sent with the next search: it starts at 1 for each new view and rises by one per
     * further page.
     */
    private int offset;

    public static SearchClubFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchClubFragment fragment = new SearchClubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All clubs loaded so far; taps index into this list.
     */
    private List<SearchIndex.DataEntity.ClubEntity> mClubEntityList;

    public SearchClubFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        ButterKnife.bind(this, view);
        lvClubResult.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The search text comes from the hosting SearchActivity, so this fragment must live inside
        // that activity.
        searchContent = ((SearchActivity) getActivity()).getSearchContetnt();
        if ("".equals(searchContent))
            searchContent = searchContent.replaceAll("", "null");
        // Each new view starts a fresh search, with offset, result list and adapter reset before
        // the first request.
        offset = 1;
        mClubEntityList = new ArrayList<>();
        groupListAdapter = null;
        getSearchData();
        return view;
    }

    private void getSearchData() {
        String url = NetworkAPI.SEARCH_INDEX;
        Map<String, String> map = new HashMap<>();
        // The request asks for pages of 10 clubs.
        map.put("count", "10");
        map.put("offset", offset + "");
        map.put("keyword", searchContent);
        Logger.t("searchContent").d(searchContent);
        VolleyMethod volleyMethod = new VolleyMethod("SEARCH_INDEX");
        volleyMethod.volley_post_josn(url, map, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("group_response").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    SearchIndex searchIndex = objectMapper.readValue(response, SearchIndex.class);
                    List<SearchIndex.DataEntity.ClubEntity> clubEntityList = searchIndex.getData().getClub();
                    loadClubList(clubEntityList);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A body that fails to parse leaves the list unchanged and shows a
                    // request-error message if the views still exist.
                    if (lvClubResult != null) {
                        SimpleHUD.showErrorMessage(getContext(), "请求异常");
                    }
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (lvClubResult != null) {
                    SimpleHUD.showErrorMessage(getContext(), "网络异常");
                }
            }
        });
    }

    private void loadClubList(List<SearchIndex.DataEntity.ClubEntity> dataEntityList) {
        if (lvClubResult != null) {
            dataEntityList.size();
            // An empty page after the first means the end was reached, so the no-more message
            // shows and the footer is hidden.
            if (offset != 1 && dataEntityList.size() == 0) {
                Toast.makeText(getContext(), "木有更多了", Toast.LENGTH_SHORT).show();
                lvClubResult.setFooterGone();
            }
            mClubEntityList.addAll(dataEntityList);
            // Shown when no club has been found across all pages loaded so far.
            if (mClubEntityList.size() == 0){
                tvClubEmpty.setVisibility(View.VISIBLE);
            }
            // The adapter and LoadListener are set up with the first page; later pages hand the
            // whole accumulated list to onDataChange.
            if (groupListAdapter == null) {
                groupListAdapter = new SearchClubAdapter(getContext(), dataEntityList);
                lvClubResult.setInterface(new LoadListener());
                lvClubResult.setAdapter(groupListAdapter);
            } else {
                groupListAdapter.onDataChange(mClubEntityList);
            }
            lvClubResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(),ClubDetailActivity.class);
                    // This list has no header, so the tapped position indexes mClubEntityList
                    // directly, and that club's tid is passed to ClubDetailActivity.
                    intent.putExtra("tid",mClubEntityList.get(position).getTid());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls lvClubResult and tvClubEmpty, which the callbacks check before showing
        // anything.
        ButterKnife.unbind(this);
    }

    class LoadListener implements LoadListView.ILoadListener {
        @Override
        public void onLoad() {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs two seconds after onLoad on the thread that called it. loadComplete
                    // follows right after the request is sent, with a guard in case the view was
                    // destroyed in the meantime.
                    offset++;
                    getSearchData();
                    if (lvClubResult != null)
                        lvClubResult.loadComplete();
                }
            }, 2000);
        }
    }

}
