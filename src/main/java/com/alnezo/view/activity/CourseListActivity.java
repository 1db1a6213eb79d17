/*
 * Shows a list of courses fetched from the server and lets the user narrow it by sort order,
 * sports category and region, requesting further pages through the list's load listener. onCreate
 * binds views, sets the title, fetches category names for the type menu and requests the first
 * page. Every menu reuses the single mPopupWindow. A choice stores its filter in sort, category or
 * region, resets offset to 1, clears mProductList and requests again. Each reply flows into
 * loadCourseList, which appends to mProductList and keeps one adapter over that same list.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.model.GetAllSportsType;
import com.alnezo.model.GetProductList;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.adapter.CourseListAdapter;
import com.alnezo.view.adapter.CourseListGridAdapter;
import com.alnezo.view.adapter.CourseListListAdapter;
import com.alnezo.view.widget.LoadListView;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程列表
 */

public class CourseListActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and must not be touched before that
     * call.
     */
    @Bind(R.id.tv_course_detail_title)
    TextView tvCourseDetailTitle;
    @Bind(R.id.iv_course_listview_sort)
    ImageView ivCourseListviewSort;
    @Bind(R.id.tv_course_list_sort)
    TextView tvCourseListSort;
    @Bind(R.id.iv_course_listview_type)
    ImageView ivCourseListviewType;
    @Bind(R.id.tv_course_list_type)
    TextView tvCourseListType;
    @Bind(R.id.iv_course_listview_region)
    ImageView ivCourseListviewRegion;
    @Bind(R.id.tv_course_listview_region)
    TextView tvCourseListviewRegion;
    @Bind(R.id.ll_course_list_select)
    LinearLayout llCourseListSelect;
    @Bind(R.id.lv_course_list_course)
    LoadListView lvCourseListCourse;
    @Bind(R.id.tv_course_list_empty)
    TextView tvCourseListEmpty;

    // 点击运动类型筛选得到的运动列表
    private List<String> mTypeChoiceList = new ArrayList<>();
    // 课程列表
    private CourseListAdapter mCourseListAdapter;
    // 浮动窗
    private PopupWindow mPopupWindow = new PopupWindow();
    // 商品列表
    private List<GetProductList.DataEntity> mProductList = new ArrayList<>();
    // 排序
    private int sort = 1;
    // 商圈
    private String region = "";
    // 课程类型
    private String category = "";
    // 列表偏移
    private int offset = 1;

    /**
     * setContentView must precede bind so that the IDs exist, and bind must precede any use of the
     * fields. The two requests run asynchronously, so their replies may arrive in either order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        // 绑定视图
        ButterKnife.bind(this);
        // 去掉listview滑到头的阴影
        lvCourseListCourse.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 加载标题
        loadTitle();
        // 获取运动类型筛选项
        getTypeData();
        // 获取课程列表数据
        getCourseListData(sort, category, region);
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    /**
     * 加载标题
     */
    private void loadTitle() {
        // When the starter passed no title extra, this is null and the title view shows no text.
        String title = getIntent().getStringExtra("title");
        tvCourseDetailTitle.setText(title);
    }


    /**
     * 排序选择
     */
    @OnClick(R.id.rl_course_list_sort)
    public void orderBySort() {
        // 修改头上的tip
        ivCourseListviewSort.setSelected(true);
        // The highlight set here on the icon and label is cleared by DismissListener when the
        // popup closes.
        tvCourseListSort.setSelected(true);
        // 获得排序选项数据
        String[] choiceArray = getResources().getStringArray(R.array.sort);
        // Arrays.asList gives a fixed-size view of the array; the adapter and listener only read
        // from it.
        List<String> choiceList = Arrays.asList(choiceArray);
        // 注册侦听器
        showListviewPopupWindow(choiceList, tvCourseListSort, ivCourseListviewSort);
    }

    /**
     * 分类排序
     */
    @OnClick(R.id.ll_course_list_type)
    public void orderByType() {
        // 修改头上的tip
        ivCourseListviewType.setSelected(true);
        // mTypeChoiceList is filled by getTypeData's reply. If the menu opens before that reply,
        // the grid gets whatever the list holds at that moment, possibly nothing.
        tvCourseListType.setSelected(true);
        // 注册侦听器
        showGridViewPopupWindow(mTypeChoiceList, tvCourseListType, ivCourseListviewType, 2);
    }

    /**
     * 地址排序
     */
    @OnClick(R.id.rl_course_list_region)
    public void orderByRegion() {
        // 修改头上的tip
        ivCourseListviewRegion.setSelected(true);
        tvCourseListviewRegion.setSelected(true);
        // 获得选取的商圈数据
        String[] choiceArray = getResources().getStringArray(R.array.region);
        List<String> choiceList = Arrays.asList(choiceArray);
        // 注册侦听器
        showGridViewPopupWindow(choiceList, tvCourseListviewRegion, ivCourseListviewRegion, 3);
    }


    /**
     * 构建分类排序和商圈排序
     */
    private void showGridViewPopupWindow(List<String> choiceList, TextView selectTextView, ImageView selectImageView, int position) {
        // 构建选项
        View view = getLayoutInflater().inflate(R.layout.popup_window_gridview, null);

        // 配置菜单项
        GridView gridView = (GridView) view.findViewById(R.id.gv_popup_window);
        // position is handed to GridViewItemClickListener: 2 selects the category filter, and any
        // other value (3 from orderByRegion) selects the region filter.
        CourseListGridAdapter gridAdapter = new CourseListGridAdapter(CourseListActivity.this, choiceList);
        gridView.setAdapter(gridAdapter);

        // 配置选项窗
        mPopupWindow.setContentView(view);
        // The one shared window is reconfigured on every open, so its content and its dismiss
        // listener always belong to the menu opened last.
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, combined with focusable and outside-touchable, lets a touch
        // outside or the back key close the window, which fires DismissListener.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Anchored under the filter bar, so every menu drops down at the same place whichever
        // header item was tapped.
        mPopupWindow.showAsDropDown(llCourseListSelect);

        // 设置监听器
        mPopupWindow.setOnDismissListener(new DismissListener(selectTextView, selectImageView));

        // 绑定监听器
        gridView.setOnItemClickListener(new GridViewItemClickListener(choiceList, position));
    }

    /**
     * 构建排序选项窗
     */
    private void showListviewPopupWindow(List<String> choiceList, TextView selectTextView, ImageView selectImageView) {
        // 构建选项
        View view = getLayoutInflater().inflate(R.layout.popup_window_listview, null);

        // 配置菜单项
        ListView listview = (ListView) view.findViewById(R.id.lv_popup_window);
        // The window setup matches the grid menu. Only the layout and ListViewItemClickListener
        // differ; that listener turns the tapped index into a sort code.
        CourseListListAdapter listAdapter = new CourseListListAdapter(CourseListActivity.this, choiceList);
        listview.setAdapter(listAdapter);

        // 配置选项窗
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(llCourseListSelect);

        // 设置监听器
        mPopupWindow.setOnDismissListener(new DismissListener(selectTextView, selectImageView));
        // 绑定监听器
        listview.setOnItemClickListener(new ListViewItemClickListener(choiceList));
    }

    /**
     * 获取分类
     */
    public void getTypeData() {
        // One batch of count 20 from offset 0 is requested, and no further batches are fetched.
        String url = NetworkAPI.GET_ALL_SPORTS_TYPE;
        Map<String, String> params = new HashMap<>();
        params.put("count", "20");
        params.put("offset", "0");

        VolleyMethod volleyMethod = new VolleyMethod("GET_ALL_SPORTS_TYPE");
        volleyMethod.volley_post_josn(url, params, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String result) {
                Log.d("GET_ALL_SPORTS_TYPE", result);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    // readValue throws IOException on JSON that cannot be mapped, which is handled
                    // below by showing an error message.
                    GetAllSportsType getAllSportsType = objectMapper.readValue(result, GetAllSportsType.class);
                    // 定义list
                    List<GetAllSportsType.DataEntity.CategorysEntity> categorysEntityList = getAllSportsType.getData().getCategorys();
                    List<String> choiceList = new ArrayList<>();

                    // 处理得到的东西
                    for (GetAllSportsType.DataEntity.CategorysEntity categorysEntity : categorysEntityList) {
                        String choiceName = categorysEntity.getName();
                        // Null or empty names are skipped so the grid shows no blank cells.
                        if (!TextUtils.isEmpty(choiceName)) {
                            choiceList.add(choiceName);
                        }
                    }
                    // 加入已定义的对象中
                    mTypeChoiceList.addAll(choiceList);

                } catch (IOException e) {
                    e.printStackTrace();
                    SimpleHUD.showErrorMessage(CourseListActivity.this, "请求异常");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * 获取课程列表数据
     */
    public void getCourseListData(int sort, String category, String region) {

        String url = NetworkAPI.GET_PRODUCT_LIST;
        // The type extra is read as an int defaulting to 1 and sent as text. The item click
        // handler reads it the same way for the detail screen.
        String type = "" + getIntent().getIntExtra("type", 1);
        // 获得自身坐标
        String latitude = PreferencesUtil.getString(CourseListActivity.this, "LATITUDE", "39.905167");
        String longitude = PreferencesUtil.getString(CourseListActivity.this, "LONGITUDE", "116.464504");

        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        Logger.t("type").d(type);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // Each request asks for 10 items. offset is sent as it stands: 1 on the first request and
        // after every filter change, then 2, 3 and so on from LoadListener.
        params.put("count", "10");
        params.put("offset", "" + offset);
        params.put("sort", "" + sort);
        Logger.t("sort").d("" + sort);
        // category and region stay empty strings until a specific entry is chosen in their menus.
        params.put("category", category);
        Logger.t("category").d(category);
        params.put("region", region);
        Logger.t("region").d(region);

        VolleyMethod volleyMethod = new VolleyMethod("GET_PRODUCT_LIST");
        volleyMethod.volley_post_josn(url, params, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String result) {
                Log.d("GET_PRODUCT_LIST", result);
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    // 转换得到GetProductList对象
                    GetProductList getProductList = objectMapper.readValue(result, GetProductList.class);
                    // 加载课程列表
                    loadCourseList(getProductList);

                } catch (IOException e) {
                    e.printStackTrace();
                    SimpleHUD.showErrorMessage(CourseListActivity.this, "请求异常");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure still goes through loadCourseList with a freshly constructed
                // GetProductList, so the header, empty view and adapter are set up from what
                // mProductList already holds.
                SimpleHUD.showErrorMessage(CourseListActivity.this, "网络异常");
                GetProductList getProductList = new GetProductList();
                loadCourseList(getProductList);
            }
        });
    }


    /**
     * 加载课程列表
     * @param getProductList 商品列表
     */
    private void loadCourseList(GetProductList getProductList) {

        // 顶部增加一个view，这样方便listview的item index和数组index统一
        final View view = LayoutInflater.from(this).inflate(R.layout.header_footer_listview_thin, null);
        // The header is added only once, even though every response calls this method. On the
        // first call it is added before setAdapter runs. It takes no taps, as it is no course.
        if (lvCourseListCourse.getHeaderViewsCount() == 0) {
            lvCourseListCourse.addHeaderView(view, null, false);
        }

        // When data is null, mProductList is left unchanged; otherwise the reply is appended. This
        // is why the filter listeners clear the list before requesting page 1.
        if (getProductList.getData() != null) {

            // An empty reply to a later page ends paging with the toast and a hidden footer. An
            // empty first page instead reaches the empty-state check below.
            if (offset != 1) {
                if (getProductList.getData().size() == 0) {
                    Toast.makeText(CourseListActivity.this, "木有更多了", Toast.LENGTH_SHORT).show();
                    lvCourseListCourse.setFooterGone();
                }
            }
            mProductList.addAll(getProductList.getData());

        }

        // 判断是否有数据
        if (mProductList.size() == 0) {
            // Example: a filter with no matches clears mProductList and gets an empty reply, so
            // the size is 0 and the text replaces the list.
            tvCourseListEmpty.setVisibility(View.VISIBLE);
            lvCourseListCourse.setVisibility(View.GONE);
        } else {
            tvCourseListEmpty.setVisibility(View.GONE);
            lvCourseListCourse.setVisibility(View.VISIBLE);
        }

        // The adapter is built once, over mProductList itself, and setInterface is attached at the
        // same time so load-more is wired only once. Later replies hand the same list to
        // onDataChange.
        if (mCourseListAdapter == null) {
            // 设置列表数据
            mCourseListAdapter = new CourseListAdapter(this, mProductList);
            lvCourseListCourse.setInterface(new LoadListener());
            lvCourseListCourse.setAdapter(mCourseListAdapter);
        } else {
            mCourseListAdapter.onDataChange(mProductList);
        }

        // 跳转课程详情
        lvCourseListCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                String type = "" + getIntent().getIntExtra("type", 1);
                // The header occupies position 0. Tapping the first course gives index 1, which
                // reads mProductList.get(0).
                String pid = mProductList.get(index - 1).getPid();
                Intent intent = new Intent(CourseListActivity.this, CourseDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("pid", pid);
                startActivity(intent);
            }
        });

    }

    /**
     * 排序listview点击按钮侦听器
     */
    class ListViewItemClickListener implements AdapterView.OnItemClickListener {

        private List<String> choiceList;

        public ListViewItemClickListener(List<String> choiceList) {
            this.choiceList = choiceList;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
            // 关闭菜单
            mPopupWindow.dismiss();

            // 赋值
            tvCourseListSort.setText(choiceList.get(index));
            // Sort codes start at 1: the first entry of the sort array, index 0, sends sort 1, the
            // field's starting value.
            sort = index + 1;
            // Resetting offset and clearing the list before refetching makes loadCourseList treat
            // the reply as a first page. The old results are replaced, not extended.
            offset = 1;
            mProductList.clear();
            getCourseListData(sort, category, region);
        }

    }

    /**
     * 商圈、类型 gridview点击按钮侦听器
     */
    class GridViewItemClickListener implements AdapterView.OnItemClickListener {

        private List<String> choiceList;
        private int position;

        public GridViewItemClickListener(List<String> choiceList, int position) {
            this.choiceList = choiceList;
            this.position = position;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
            // 关闭菜单
            mPopupWindow.dismiss();

            // 赋值
            if (position == 2) {
                category = choiceList.get(index);
                // The "全部分类" entry is stored as an empty category, the field's starting value,
                // while the label still shows that entry. "全部商圈" below is handled the same way for
                // region.
                if (!"全部分类".equals(category)) {
                    tvCourseListType.setText(category);
                } else {
                    category = "";
                    tvCourseListType.setText("全部分类");
                }
            } else {
                region = choiceList.get(index);
                if (!"全部商圈".equals(region)) {
                    tvCourseListviewRegion.setText(region);
                } else {
                    region = "";
                    tvCourseListviewRegion.setText("全部商圈");
                }
            }
            // Same reset as in the sort listener. sort keeps its current value, so all three
            // filters combine in the next request.
            offset = 1;
            mProductList.clear();
            getCourseListData(sort, category, region);
        }

    }

    /**
     * 关闭菜单，保持原状
     */
    class DismissListener implements PopupWindow.OnDismissListener {

        TextView selectTextView;
        ImageView selectImageView;

        public DismissListener(TextView selectTextView, ImageView selectImageView) {
            this.selectTextView = selectTextView;
            this.selectImageView = selectImageView;
        }

        @Override
        public void onDismiss() {
            // This undoes the highlight set by orderBySort, orderByType or orderByRegion, whether
            // the window closed through a choice or through a touch outside.
            selectTextView.setSelected(false);
            selectImageView.setSelected(false);
        }
    }


    /**
     * listview加载数据监听
     */
    class LoadListener implements LoadListView.ILoadListener {
        @Override
        public void onLoad() {
            // Waits 2000 ms before requesting the next page. offset is raised before the request,
            // so the first load-more turns 1 into 2 and sends page 2.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    offset++;
                    getCourseListData(sort, category, region);
                    // loadComplete runs as soon as the request is issued, before loadCourseList
                    // has handled its reply.
                    lvCourseListCourse.loadComplete();
                }
            }, 2000);
        }
    }

}
