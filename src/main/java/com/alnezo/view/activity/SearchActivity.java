/*
 * Runs the search screen, which swaps between a keyword panel of hot and history tags and a result
 * panel of two pages, club and course, in a ViewPager with tabs. Hot tags come from a POST to
 * GET_CATEGORY; history tags come from preferences under "SEARCH_HISTORY" and are written back in
 * onDestroy. A search starts from a hot tag, a history tag or the Enter key; each fills the text
 * field, switches panels and builds fresh fragments, and the hot tag and Enter paths also put the
 * keyword at the front of the history. Emptying the field returns to the keyword panel.
 */
package com.alnezo.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.model.GetCategory;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.CommonUtil;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.Fragment.SearchClubFragment;
import com.alnezo.view.Fragment.SearchCourseFragment;
import com.alnezo.view.adapter.FragmentAdapter;
import com.alnezo.view.adapter.TabLayoutAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.gujun.android.taggroup.TagGroup;

public class SearchActivity extends BaseActivity {
    @Bind(R.id.et_search_content)
    EditText etSearchContent;
    @Bind(R.id.iv_search_hot_tag)
    TagGroup ivSearchHotTag;
    @Bind(R.id.iv_search_history_tag)
    TagGroup ivSearchHistoryTag;
    @Bind(R.id.ll_search_keyword)
    LinearLayout llSearchKeyword;
    @Bind(R.id.tl_search_tablayout)
    TabLayout tlSearchTablayout;
    @Bind(R.id.vp_search_fragment_page)
    ViewPager vpSearchFragmentPage;
    @Bind(R.id.ll_search_content)
    LinearLayout llSearchContent;


    /**
     * Tab titles in the order initFragmentArrayList adds fragments: index 0 club, index 1 course.
     */
    private int[] tabString = new int[]{R.string.tv_common_club,
            R.string.tv_common_course};

    /**
     * Newest keyword first; shared by the tag handlers, the Enter handler, deleteSearchHistory and
     * onDestroy, which saves whatever list it holds at that moment.
     */
    ArrayList<String> mHistoryTagList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // getHotTagData only starts the request; hot tags are filled in when the reply arrives,
        // after loadHistoryTag has already run.
        getHotTagData();
        loadHistoryTag();
        setSearchKeyListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 保存历史搜索关键字
        PreferencesUtil.saveArrayList(this, "SEARCH_HISTORY", mHistoryTagList);
    }

    @Override
    public void onBackPressed() {
        // Back first empties a non-empty field and shows the keyword panel; only a back press with
        // an empty field leaves the screen.
        if (!TextUtils.isEmpty(etSearchContent.getText())) {
            // setText("") also fires afterTextChanged, which makes the same panel switch and
            // selects the first tab.
            etSearchContent.setText("");
            llSearchKeyword.setVisibility(View.VISIBLE);
            llSearchContent.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }

    @OnClick(R.id.tv_search_cancle)
    public void cancleSearch() {
        finish();
    }

    @OnClick(R.id.iv_search_clear)
    public void clearSearchContent() {
        etSearchContent.setText("");
        llSearchKeyword.setVisibility(View.VISIBLE);
        llSearchContent.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_search_delete)
    public void deleteSearchHistory() {
        // A new empty list replaces the old one, and the next onDestroy saves it, so the stored
        // history is emptied as well.
        mHistoryTagList = new ArrayList<>();
        ivSearchHistoryTag.setTags(mHistoryTagList);
    }

    private void getHotTagData() {
        String url = NetworkAPI.GET_CATEGORY;

        // The category request is sent with no parameters.
        Map<String, String> args = new HashMap<String, String>();
        VolleyMethod vm = new VolleyMethod("GET_CATEGORY");
        vm.volley_post_josn(url, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Log.d("search_response", response);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    GetCategory getCategory = objectMapper.readValue(response, GetCategory.class);
                    List<GetCategory.DataEntity> dataEntity = getCategory.getData();
                    // Parse failures are only printed and network errors are ignored, so in either
                    // case the hot tag group stays empty.
                    AddHotTag(dataEntity);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    private void AddHotTag(List<GetCategory.DataEntity> dataEntity) {
        List<String> hotTagList = new ArrayList<>();
        // One tag per category name, in the order the server returned them.
        for(GetCategory.DataEntity data : dataEntity) {
            hotTagList.add(data.getName());
        }
        ivSearchHotTag.setTags(hotTagList);
        ivSearchHotTag.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                etSearchContent.setText(tag);
                etSearchContent.setSelection(etSearchContent.getText().length());
                // The keyword is inserted at index 0 with no duplicate check, so tapping the same
                // tag twice lists it twice.
                mHistoryTagList.add(0, tag);
                AddHistoryTag();
                llSearchKeyword.setVisibility(View.GONE);
                llSearchContent.setVisibility(View.VISIBLE);

                initFragmentAndTabLayout();
            }
        });
    }

    private void loadHistoryTag() {
        mHistoryTagList = PreferencesUtil.loadArrayList(this, "SEARCH_HISTORY");
        AddHistoryTag();
    }

    private void AddHistoryTag() {
        // Setting an empty list before the real one clears the group so it is rebuilt from
        // mHistoryTagList alone.
        List<String> nullTagList = new ArrayList<>();
        ivSearchHistoryTag.setTags(nullTagList);
        ivSearchHistoryTag.setTags(mHistoryTagList);
        // Unlike the hot tag listener, a history tag starts a search without adding itself to the
        // history again.
        ivSearchHistoryTag.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                etSearchContent.setText(tag);
                etSearchContent.setSelection(etSearchContent.getText().length());
                llSearchKeyword.setVisibility(View.GONE);
                llSearchContent.setVisibility(View.VISIBLE);

                initFragmentAndTabLayout();
            }
        });
    }

    private void setSearchKeyListener() {
        etSearchContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press adds one history entry instead
                // of two for down and up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String searchContent = etSearchContent.getText().toString();
                    // Empty text is ignored: no history entry and no panel switch.
                    if (!TextUtils.isEmpty(searchContent)) {
                        mHistoryTagList.add(0, searchContent);
                        AddHistoryTag();
                        llSearchKeyword.setVisibility(View.GONE);
                        llSearchContent.setVisibility(View.VISIBLE);

                        initFragmentAndTabLayout();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText's own handling
                // still runs.
                return false;
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully empty field resets: deleting back to "a" keeps the result panel,
                // deleting the last character brings back the keywords.
                if (s.length() == 0) {
                    if (tlSearchTablayout != null) {
                        // Tabs exist only after the first initFragmentAndTabLayout, hence the
                        // count check before selecting the first one.
                        if (tlSearchTablayout.getTabCount() != 0)
                            tlSearchTablayout.getTabAt(0).select();
                    }
                    llSearchContent.setVisibility(View.GONE);
                    llSearchKeyword.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public String getSearchContetnt() {
        // Callers get the current text after CommonUtil.removeSpecialSearchContent, not the raw
        // field value.
        return CommonUtil.removeSpecialSearchContent(etSearchContent.getText().toString());
    }

    private void initFragmentAndTabLayout() {
        // Every search builds two new fragments and a new adapter instead of reusing the previous
        // ones.
        ArrayList<Fragment> fragmentList = initFragmentArrayList();
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),
                fragmentList);
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(this, tlSearchTablayout, tabString,
                null, R.layout.tablayout_common);
        vpSearchFragmentPage.setAdapter(fragmentAdapter);
        // The limit equals the page count, two, so both result pages stay created while the user
        // swipes between them.
        vpSearchFragmentPage.setOffscreenPageLimit(fragmentList.size());
        // Runs after setAdapter so the tabs are created from the two pages; SetTablayoutView then
        // works on tabs that already exist.
        tlSearchTablayout.setupWithViewPager(vpSearchFragmentPage);
        tabLayoutAdapter.SetTablayoutView();

        // Each new search opens on the club page.
        vpSearchFragmentPage.setCurrentItem(0);
    }

    private ArrayList<Fragment> initFragmentArrayList() {
        SearchClubFragment searchClubFragment = SearchClubFragment.newInstance();
        SearchCourseFragment searchCourseFragment = SearchCourseFragment.newInstance();

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(searchClubFragment);
        fragmentList.add(searchCourseFragment);

        return fragmentList;
    }
}
