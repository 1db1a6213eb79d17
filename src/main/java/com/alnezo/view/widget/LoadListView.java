package com.alnezo.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alnezo.R;

/**
 * A list that asks its listener for the next page when it comes to rest at its last row, showing
 * a loading row meanwhile. Screens that set their own scroll listener drive the public fields
 * themselves.
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {

    public View footer;
    public boolean isLoading;
    public ILoadListener iLoadListener;

    private int lastVisibleItem;
    private int totalItemCount;

    public LoadListView(Context context) {
        super(context);
        initView(context);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        footer = LayoutInflater.from(context).inflate(R.layout.footer_load_listview, null);
        footer.findViewById(R.id.load_layout).setVisibility(View.GONE);
        // Not selectable, so a tap on it reaches no item listener.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE && !isLoading
                && iLoadListener != null) {
            isLoading = true;
            footer.findViewById(R.id.load_layout).setVisibility(View.VISIBLE);
            iLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    public void setInterface(ILoadListener iLoadListener) {
        this.iLoadListener = iLoadListener;
    }

    public void loadComplete() {
        isLoading = false;
        footer.findViewById(R.id.load_layout).setVisibility(View.GONE);
    }

    /**
     * Hides the loading row once there is nothing more to load.
     */
    public void setFooterGone() {
        footer.findViewById(R.id.load_layout).setVisibility(View.GONE);
    }

    public interface ILoadListener {
        void onLoad();
    }
}
