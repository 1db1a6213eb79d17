/*
 * Supplies rows for an adapter view from a list of collected course entries of type
 * GetCollectProduce.DataEntity. getView either reuses a recycled row through the ViewHolder in its
 * tag or inflates item_course_listview into a new row. It then shows the entry's first image,
 * name, description, price and region. onDataChange replaces the list and makes the widget redraw.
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
import com.alnezo.model.GetCollectProduce;
import com.alnezo.network.NetworkUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CollectionCourseAdapter extends BaseAdapter {

    private Context mContext;
    private List<GetCollectProduce.DataEntity> mProduceEntityList;

    public CollectionCourseAdapter(Context context, List<GetCollectProduce.DataEntity> produceEntityList) {
        mContext = context;
        mProduceEntityList = produceEntityList;
    }

    /**
     * Swaps the backing list reference. No other state is derived from the list, so
     * notifyDataSetChanged is enough for the widget to rebind every visible row.
     */
    public void onDataChange(List<GetCollectProduce.DataEntity> produceEntityList) {
        mProduceEntityList = produceEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mProduceEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mProduceEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GetCollectProduce.DataEntity dataEntity = mProduceEntityList.get(position);
        ViewHolder viewHolder;

        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating against the parent with attachToRoot false lets the layout parameters from
            // the row XML apply without adding the row to the parent. The adapter view adds the
            // row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_listview, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Only the first image is shown. The size check runs before get(0), so an empty list
        // clears the view instead of throwing. A null or empty first URL is cleared the same way,
        // and cancelRequest stops a load started for the row's earlier entry.
        if (dataEntity.getImages().size() != 0 && !TextUtils.isEmpty(dataEntity.getImages().get(0))) {
            String compressImage = NetworkUrl.compress_medium_image(dataEntity.getImages().get(0));
            Picasso.with(mContext).load(compressImage).into(viewHolder.ivCourseListviewImage);
        } else {
            Picasso.with(mContext).cancelRequest(viewHolder.ivCourseListviewImage);
            viewHolder.ivCourseListviewImage.setImageDrawable(null);
        }

        // Each text field is set in both branches, so a recycled row never shows the previous
        // course's values.
        if (!TextUtils.isEmpty(dataEntity.getPname())) {
            viewHolder.tvCourseListviewCourse.setText(dataEntity.getPname());
        } else {
            viewHolder.tvCourseListviewCourse.setText("");
        }

        if (!TextUtils.isEmpty(dataEntity.getDescription())) {
            viewHolder.tvCourseListviewDescription.setText(dataEntity.getDescription());
        } else {
            viewHolder.tvCourseListviewDescription.setText("");
        }

        // The getOrdprice value is shown as returned, with no currency or formatting added here.
        if (!TextUtils.isEmpty(dataEntity.getOrdprice())) {
            viewHolder.tvCourseListviewCoin.setText(dataEntity.getOrdprice());
        } else {
            viewHolder.tvCourseListviewCoin.setText("");
        }

        if (!TextUtils.isEmpty(dataEntity.getRegion())) {
            viewHolder.tvCourseListviewRegion.setText(dataEntity.getRegion());
        } else {
            viewHolder.tvCourseListviewRegion.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_course_listview_image)
        RoundedImageView ivCourseListviewImage;
        @Bind(R.id.tv_course_listview_course)
        TextView tvCourseListviewCourse;
        @Bind(R.id.tv_course_listview_description)
        TextView tvCourseListviewDescription;
        @Bind(R.id.tv_course_listview_coin)
        TextView tvCourseListviewCoin;
        @Bind(R.id.tv_course_listview_region)
        TextView tvCourseListviewRegion;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
