/*
 * Shows the product entries of one HuoEntity group in a list view, with rows inflated from
 * item_home_listview. getView reuses a row whose tag holds the ViewHolder, or inflates and tags a
 * new one. It then loads the first image at medium compressed size with Picasso and fills the
 * name, description, getOrdprice value and region text. The list is set only in the constructor
 * and is read by getCount, getItem and getView. Each empty field is cleared, so recycled rows
 * never keep old content.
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
import com.alnezo.model.GetIndexProduct;
import com.alnezo.network.NetworkUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EventAdapter extends BaseAdapter {

    private List<GetIndexProduct.DataEntity.HuoEntity.ProduceEntity> mProduceEntityList;
    private Context mContext;

    public EventAdapter(Context context, List<GetIndexProduct.DataEntity.HuoEntity.ProduceEntity> produceEntityList) {
        mContext = context;
        mProduceEntityList = produceEntityList;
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
        // Position doubles as the id, so ids carry no identity beyond the row index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetIndexProduct.DataEntity.HuoEntity.ProduceEntity produceEntities = mProduceEntityList.get(position);
        ViewHolder holder;
        // Rows passed back for reuse came from this adapter, so their tag is the ViewHolder set
        // when they were inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_listview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Only element 0 of getImages is shown; its URL comes from
        // NetworkUrl.compress_medium_image applied to that element.
        if (!TextUtils.isEmpty(produceEntities.getImages().get(0))) {
            String url = NetworkUrl.compress_medium_image(produceEntities.getImages().get(0));
            Picasso.with(mContext).load(url).into(holder.ivHomeListviewImage);
        } else {
            // Cancelling the request stops a load started for the row's earlier item from filling
            // the image after it is set to null.
            Picasso.with(mContext).cancelRequest(holder.ivHomeListviewImage);
            holder.ivHomeListviewImage.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(produceEntities.getPname())) {
            holder.tvHomeListviewCourse.setText(produceEntities.getPname());
        } else {
            holder.tvHomeListviewCourse.setText("");
        }
        // Setting an empty string in each else branch matters because the row may be recycled, and
        // it would otherwise keep the previous item's text.
        if (!TextUtils.isEmpty(produceEntities.getDescription())) {
            holder.tvHomeListviewDescription.setText(produceEntities.getDescription());
        } else {
            holder.tvHomeListviewDescription.setText("");
        }
        if (!TextUtils.isEmpty(produceEntities.getOrdprice())) {
            holder.tvHomeListviewCoin.setText(produceEntities.getOrdprice());
        } else {
            holder.tvHomeListviewCoin.setText("");
        }
        if (!TextUtils.isEmpty(produceEntities.getRegion())) {
            holder.tvHomeListviewRegion.setText(produceEntities.getRegion());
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
