/*
 * Shows the clubs a member has collected as a list fetched from the server in pages of ten.
 * onResume restarts at page 1 with a fresh list and requests the first page. Each answer goes
 * through loadClubList, and a network error does too as an empty page; loadClubList appends the
 * page and creates or refreshes the adapter. Reaching the bottom of the LoadListView calls
 * LoadListener, which waits two seconds, bumps offset and requests the next page. After
 * onDestroyView unbinds the views, the view fields are null, and answers that arrive later are
 * skipped by null checks.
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
import com.alnezo.model.GetCollectClub;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.activity.ClubDetailActivity;
import com.alnezo.view.adapter.CollectionClubAdapter;
import com.alnezo.view.widget.LoadListView;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionClubFragment extends BaseFragment {

    /**
     * Holds all pages loaded since the last onResume. Click positions index into it directly.
     */
    private List<GetCollectClub.DataEntity> mClubEntityList;
    private CollectionClubAdapter mClubAdapter = null;
    /**
     * A 1-based page number sent as the offset parameter, where 1 is the first page.
     */
    private int offset;

    @Bind(R.id.lv_club_result)
    LoadListView lvClubResult;
    @Bind(R.id.tv_club_empty)
    TextView tvClubEmpty;

    public static CollectionClubFragment newInstance() {
        Bundle args = new Bundle();
        CollectionClubFragment fragment = new CollectionClubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        ButterKnife.bind(this, view);
        lvClubResult.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return view;
    }

    class LoadListener implements LoadListView.ILoadListener {
        @Override
        public void onLoad() {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // offset is raised before the request so that getCollectionData sends the next
                    // page. For example, offset is 1 after onResume, so the first scroll load asks
                    // for page 2.
                    offset++;
                    getCollectionData();
                    if (lvClubResult != null) {
                        // loadComplete runs right after the request is sent, not when its answer
                        // arrives.
                        lvClubResult.loadComplete();
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is reset on every resume with a new list, so coming back to the screen reloads from
        // page 1 and does not append to the old items.
        offset = 1;
        mClubEntityList = new ArrayList<>();
        getCollectionData();
    }

    private void getCollectionData() {
        String url = NetworkAPI.GET_COLLECT_CLUB;
        Map<String, String> params = new HashMap<>();
        // The member id is read from preferences as an int and sent as text.
        String mid = "" + PreferencesUtil.getInt(getContext(), "MID");
        params.put("mid", mid);
        params.put("count", "10");
        params.put("offset", offset + "");
        VolleyMethod volleyMethod = new VolleyMethod("GET_COLLECT_CLUB");
        volleyMethod.volley_post_josn(url, params, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("collection_club_response").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    GetCollectClub getCollectClub = objectMapper.readValue(response, GetCollectClub.class);
                    List<GetCollectClub.DataEntity> dataEntityList = getCollectClub.getData();
                    loadClubList(dataEntityList);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The error is shown only while the list view is still bound.
                    if (lvClubResult != null) {
                        SimpleHUD.showErrorMessage(getContext(), "请求异常");
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(getContext(), "网络异常");
                // A failed request is treated as an empty page, so the end-of-list and empty-label
                // logic still runs.
                List<GetCollectClub.DataEntity> dataEntityList = new ArrayList<>();
                loadClubList(dataEntityList);
            }
        });
    }

    private void loadClubList(List<GetCollectClub.DataEntity> dataEntityList) {
        if (lvClubResult != null) {
            // An empty page after page 1 means there are no more pages, so the user is told and
            // the loading footer is hidden. An empty page 1 instead leads to the empty label
            // below.
            if (offset != 1 && dataEntityList.size() == 0) {
                Toast.makeText(getContext(), "木有更多了", Toast.LENGTH_SHORT).show();
                lvClubResult.setFooterGone();
            }
            mClubEntityList.addAll(dataEntityList);
            // The check runs on the accumulated list, not on this page, so the label shows only
            // when nothing at all has been loaded.
            if (mClubEntityList.size() == 0) {
                tvClubEmpty.setVisibility(View.VISIBLE);
            } else {
                tvClubEmpty.setVisibility(View.GONE);
            }
            // The first answer creates the adapter over mClubEntityList and attaches the load
            // listener. Later answers pass the grown list to onDataChange.
            if (mClubAdapter == null) {
                mClubAdapter = new CollectionClubAdapter(getContext(), mClubEntityList);
                lvClubResult.setInterface(new LoadListener());
                lvClubResult.setAdapter(mClubAdapter);
            } else {
                mClubAdapter.onDataChange(mClubEntityList);
            }
            // The click listener is set again on every load. position indexes mClubEntityList as
            // is, so a row's position must match its index in that list.
            lvClubResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent clubDetailIntent = new Intent(getActivity(), ClubDetailActivity.class);
                    clubDetailIntent.putExtra("tid", mClubEntityList.get(position).getTid());
                    startActivity(clubDetailIntent);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
