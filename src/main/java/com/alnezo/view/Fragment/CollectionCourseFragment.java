/*
 * Shows the courses a member has collected as a list fetched from the server in pages of ten.
 * onResume restarts at page 1 with a fresh list and requests the first page. A good answer, or an
 * empty list after a network error, goes through loadCourseList, which appends the page, toggles
 * the empty label and creates or refreshes the adapter. Reaching the bottom of the LoadListView
 * calls LoadListener, which waits two seconds, bumps offset and requests the next page. After
 * onDestroyView unbinds the views, the view fields are null, and loadCourseList skips answers that
 * arrive later.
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
import com.alnezo.model.GetCollectProduce;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.activity.CourseDetailActivity;
import com.alnezo.view.adapter.CollectionCourseAdapter;
import com.alnezo.view.widget.LoadListView;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionCourseFragment extends BaseFragment {

    /**
     * Holds all pages loaded since the last onResume. The click handler reads the pid from it by
     * list position.
     */
    private List<GetCollectProduce.DataEntity> mProduceEntityList;
    private CollectionCourseAdapter mCourseAdapter = null;
    /**
     * A 1-based page number sent as the offset parameter, where 1 is the first page.
     */
    private int offset;

    @Bind(R.id.lv_course_result)
    LoadListView lvCourseResult;
    @Bind(R.id.tv_course_empty)
    TextView tvCourseEmpty;

    public static CollectionCourseFragment newInstance() {
        Bundle args = new Bundle();
        CollectionCourseFragment fragment = new CollectionCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        ButterKnife.bind(this, view);
        lvCourseResult.setOverScrollMode(View.OVER_SCROLL_NEVER);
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
                    if (lvCourseResult != null) {
                        // loadComplete runs right after the request is sent, not when its answer
                        // arrives.
                        lvCourseResult.loadComplete();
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
        mProduceEntityList = new ArrayList<>();
        getCollectionData();
    }

    private void getCollectionData() {
        String url = NetworkAPI.GET_COLLECT_PRODUCE;
        Map<String, String> params = new HashMap<>();
        // The member id is read from preferences as an int and sent as text.
        String mid = "" + PreferencesUtil.getInt(getContext(), "MID");
        params.put("mid", mid);
        params.put("count", "10");
        params.put("offset", offset + "");
        VolleyMethod volleyMethod = new VolleyMethod("GET_COLLECT_PRODUCE");
        volleyMethod.volley_post_josn(url, params, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("collection_course_response").d(response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    GetCollectProduce getCollectProduce = objectMapper.readValue(response, GetCollectProduce.class);
                    List<GetCollectProduce.DataEntity> dataEntityList = getCollectProduce.getData();
                    loadCourseList(dataEntityList);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is treated as an empty page, so the end-of-list and empty-label
                // logic still runs.
                List<GetCollectProduce.DataEntity> dataEntityList = new ArrayList<>();
                loadCourseList(dataEntityList);
            }
        });
    }

    private void loadCourseList(List<GetCollectProduce.DataEntity> dataEntityList) {
        if (lvCourseResult != null) {
            if (dataEntityList.size() == 0) {

            }
            // An empty page after page 1 means there are no more pages, so the user is told and
            // the loading footer is hidden.
            if (offset != 1 && dataEntityList.size() == 0) {
                Toast.makeText(getContext(), "木有更多了", Toast.LENGTH_SHORT).show();
                lvCourseResult.setFooterGone();
            }
            mProduceEntityList.addAll(dataEntityList);
            // The empty label is shown when nothing has been accumulated across all requests so
            // far, and hidden otherwise.
            if (mProduceEntityList.size() == 0) {
                tvCourseEmpty.setVisibility(View.VISIBLE);
            } else {
                tvCourseEmpty.setVisibility(View.GONE);
            }
            // The first answer creates the adapter and attaches the load listener. Later answers
            // pass the accumulated list to onDataChange.
            if (mCourseAdapter == null) {
                mCourseAdapter = new CollectionCourseAdapter(getContext(), dataEntityList);
                lvCourseResult.setInterface(new LoadListener());
                lvCourseResult.setAdapter(mCourseAdapter);
            } else {
                mCourseAdapter.onDataChange(mProduceEntityList);
            }
            // The click listener is set again on every load. The pid is taken from
            // mProduceEntityList at the clicked position and passed to CourseDetailActivity.
            lvCourseResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent courseDetailIntent = new Intent(getActivity(), CourseDetailActivity.class);
                    String pid = mProduceEntityList.get(position).getPid();
                    courseDetailIntent.putExtra("pid", pid);
                    startActivity(courseDetailIntent);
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
