/*
 * Feeds a list view with course product rows. getView inflates item_course_list_listview only when
 * no row is offered for reuse, keeps a ViewHolder in the row's tag, and fills one image and four
 * text fields from the DataEntity at that position. The list passed to the constructor or to
 * onDataChange is the only data source, and getCount, getItem and getView all read it, so it must
 * not be null. Picasso loads the first image at medium compressed size. Every field is reset when
 * its value is empty, so a reused row never shows the previous item's values.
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
import com.alnezo.model.GetProductList;
import com.alnezo.network.NetworkUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CourseListAdapter extends BaseAdapter {

    private List<GetProductList.DataEntity> mProduceEntityList;
    private Context mContext;

    public CourseListAdapter(Context context, List<GetProductList.DataEntity> produceEntityList) {
        mContext = context;
        mProduceEntityList = produceEntityList;
    }

    /**
     * Stores the given list reference as is and calls notifyDataSetChanged, so the list view asks
     * again for the count and the visible rows.
     */
    public void onDataChange(List<GetProductList.DataEntity> produceEntityList) {
        mProduceEntityList = produceEntityList;
        this.notifyDataSetChanged();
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
        // The id is just the position, so it does not follow an item when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetProductList.DataEntity dataEntities = mProduceEntityList.get(position);
        ViewHolder holder;
        // A non-null convertView is a row this adapter inflated earlier, so its tag already holds
        // the bound ViewHolder. Otherwise a new row is inflated against the parent without being
        // attached, then tagged.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_list_listview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (!TextUtils.isEmpty(dataEntities.getImages().get(0))) {
            String url = NetworkUrl.compress_medium_image(dataEntities.getImages().get(0));
            Picasso.with(mContext).load(url).into(holder.ivHomeListviewImage);
        } else {
            // Cancelling first keeps a pending load started for the row's previous item from
            // landing in the image after it is cleared.
            Picasso.with(mContext).cancelRequest(holder.ivHomeListviewImage);
            holder.ivHomeListviewImage.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(dataEntities.getPname())) {
            holder.tvHomeListviewCourse.setText(dataEntities.getPname());
        } else {
            holder.tvHomeListviewCourse.setText("");
        }
        if (!TextUtils.isEmpty(dataEntities.getDescription())) {
            holder.tvHomeListviewDescription.setText(dataEntities.getDescription());
        } else {
            holder.tvHomeListviewDescription.setText("");
        }
        if (!TextUtils.isEmpty(dataEntities.getOrdprice())) {
            holder.tvHomeListviewCoin.setText(dataEntities.getOrdprice());
        } else {
            holder.tvHomeListviewCoin.setText("");
        }
        if (!TextUtils.isEmpty(dataEntities.getRegion())) {
            holder.tvHomeListviewRegion.setText(dataEntities.getRegion());
        } else {
            holder.tvHomeListviewRegion.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_home_listview_image)
        RoundedImageView ivHomeListviewImage;
        @Bind(R.id.tv_home_listview_course)
        TextView tvHomeListviewCourse;
        @Bind(R.id.tv_home_listview_description)
        TextView tvHomeListviewDescription;
        @Bind(R.id.tv_home_listview_coin)
        TextView tvHomeListviewCoin;
        @Bind(R.id.tv_home_listview_region)
        TextView tvHomeListviewRegion;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
