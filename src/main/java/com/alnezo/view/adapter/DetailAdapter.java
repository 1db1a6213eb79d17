/*
 * Lists card record entries. getView reuses or inflates an item_detail_listview row, keeps a
 * ViewHolder in its tag, and fills three text views from the CardRecord.DataEntity at that
 * position. The description goes through CommonUtil.unicodeToUtf8 before display, and the time is
 * formatted by CommonUtil.timeStamp2Date as year, month and day. onDataChange swaps the backing
 * list and triggers a redraw.
 */
package com.alnezo.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnezo.R;
import com.alnezo.model.CardRecord;
import com.alnezo.util.CommonUtil;

import java.util.List;

public class DetailAdapter extends BaseAdapter {

    private List<CardRecord.DataEntity> mDataEntityList;
    private Context mContext;

    public DetailAdapter(Context context, List<CardRecord.DataEntity> dataEntityList) {
        mContext = context;
        mDataEntityList = dataEntityList;
    }

    /**
     * Keeps the given list reference and notifies observers, so the list view rereads getCount and
     * its visible rows.
     */
    public void onDataChange(List<CardRecord.DataEntity> dataEntityList) {
        mDataEntityList = dataEntityList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardRecord.DataEntity dataEntity = mDataEntityList.get(position);
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_detail_listview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // TextUtils.isEmpty is true for null or zero length, so a missing description blanks the
        // name field of a reused row.
        if (!TextUtils.isEmpty(dataEntity.getDescription())) {
            holder.tvDetailCourseName.setText(CommonUtil.unicodeToUtf8(dataEntity.getDescription()));
        } else {
            holder.tvDetailCourseName.setText("");
        }
        if (!TextUtils.isEmpty(dataEntity.getCost() + "")) {
            holder.tvDetailCoin.setText(dataEntity.getType() + dataEntity.getCost());
        }
        if (!TextUtils.isEmpty(dataEntity.getTime() + "")) {
            // The time value is turned into a string first because timeStamp2Date takes the stamp
            // as text, along with the date pattern.
            holder.tvDetailTime.setText(CommonUtil.timeStamp2Date(dataEntity.getTime() + "", "yyyy年MM月dd日"));
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_detail_course_name)
        TextView tvDetailCourseName;
        @Bind(R.id.tv_detail_coin)
        TextView tvDetailCoin;
        @Bind(R.id.tv_detail_time)
        TextView tvDetailTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
