/*
 * Shows course search results for the text held by the host SearchActivity, requested ten at a
 * time and appended to a LoadListView. onCreateView resets the page counter and the list and sends
 * the first request; each parsed reply goes through loadCourseList, which builds or refreshes the
 * adapter. When the list calls onLoad, LoadListener raises offset and requests again. The bound
 * views also act as a liveness flag: onDestroyView sets them to null, and the callbacks check
 * lvCourseResult before touching the UI.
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
import com.alnezo.view.activity.CourseDetailActivity;
import com.alnezo.view.activity.SearchActivity;
import com.alnezo.view.adapter.SearchCourseAdapter;
import com.alnezo.view.widget.LoadListView;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCourseFragment extends BaseFragment {


    @Bind(R.id.lv_course_result)
    LoadListView lvCourseResult;
    @Bind(R.id.tv_course_empty)
    TextView tvCourseEmpty;

    /**
     * Counter sent as offset; it starts at 1, which loadCourseList treats as the first page, and
     * rises by one for each further request.
     */
    private int offset;
    private String searchContent;
    private SearchCourseAdapter courseAdapter;
    /**
     * Holds every entry received so far in arrival order; item clicks look their position up here.
     */
    private List<SearchIndex.DataEntity.ProduceEntity> mProduceEntityList;


    public static SearchCourseFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchCourseFragment fragment = new SearchCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course, container, false);
        ButterKnife.bind(this, view);
        //设置listView过度滚动的模式不显示阴影
        lvCourseResult.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Requires the host to be a SearchActivity, since any other host makes this cast throw.
        searchContent = ((SearchActivity) getActivity()).getSearchContetnt();
        if ("".equals(searchContent)) {
            searchContent = searchContent.replaceAll("", "null");
        }
        // Resetting here lets a re-created view start again from the first page with no adapter,
        // so loadCourseList builds a fresh one.
        offset = 1;
        mProduceEntityList = new ArrayList<>();
        courseAdapter = null;
        getSearchData();
        return view;
    }

    private void getSearchData() {
        String url = NetworkAPI.SEARCH_INDEX;
        Map map = new HashMap();
        map.put("count", "10");
        map.put("offset", offset + "");
        map.put("keyword", searchContent);
        Logger.t("searchContent").d(searchContent);
        VolleyMethod volleyMethod = new VolleyMethod("SEARCH_INDEX");
        volleyMethod.volley_post_josn(url, map, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Logger.t("group_response").d(response);
                ObjectMapper mapper = new ObjectMapper();
                try {
                    SearchIndex index = mapper.readValue(response, SearchIndex.class);
                    List<SearchIndex.DataEntity.ProduceEntity> produceEntityList =
                            index.getData().getProduce();
                    loadCourseList(produceEntityList);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (lvCourseResult != null) {
                        SimpleHUD.showErrorMessage(getContext(), "请求异常");
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (lvCourseResult != null) {
                    SimpleHUD.showErrorMessage(getContext(), "网络异常");
                }
            }
        });
    }

    private void loadCourseList(List<SearchIndex.DataEntity.ProduceEntity> produceEntityList) {

        if (lvCourseResult != null) {
            int length = produceEntityList.size();
            // An empty batch after the first page means there is nothing left, so the footer is
            // hidden; an empty first page leads to the empty-state text instead.
            if (offset != 1 && produceEntityList.size() == 0) {
                Toast.makeText(getContext(), "木有更多了", Toast.LENGTH_SHORT).show();
                lvCourseResult.setFooterGone();
            }
            // Appending before the size test makes the empty text depend on all pages together, so
            // it appears only when no page has returned anything.
            mProduceEntityList.addAll(produceEntityList);
            if (mProduceEntityList.size() == 0) {
                tvCourseEmpty.setVisibility(View.VISIBLE);
            }
            // The first reply creates the adapter and registers the load-more listener; later
            // replies hand the whole accumulated list to onDataChange.
            if (courseAdapter == null) {
                courseAdapter = new SearchCourseAdapter(getContext(), produceEntityList);
                //自定义的刷新控件
                lvCourseResult.setInterface(new LoadListener());
                lvCourseResult.setAdapter(courseAdapter);
            } else {
                courseAdapter.onDataChange(mProduceEntityList);
            }
            // Set again on every reply; the clicked row's pid is taken from mProduceEntityList and
            // passed to CourseDetailActivity under the key pid.
            lvCourseResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    String pid = mProduceEntityList.get(position).getPid();
                    intent.putExtra("pid", pid);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, so the null checks in the callbacks skip UI
        // work once the view is gone.
        ButterKnife.unbind(this);
    }

    /**
     * 加载更多
     */
    class LoadListener implements LoadListView.ILoadListener {

        @Override
        public void onLoad() {
            // The no-argument Handler uses the calling thread's looper, and the next request
            // starts 2000 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    offset += 1;
                    //加载下一页
                    getSearchData();
                    if (lvCourseResult != null) {
                        lvCourseResult.loadComplete();
                    }
                }
            }, 2000);
        }
    }


}
