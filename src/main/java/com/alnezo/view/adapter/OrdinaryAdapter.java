/*
 * Feeds a grid of products from a list supplied by the caller, one row per entry. getView reuses a
 * recycled row when given one and reads its holder back from the view tag; otherwise it inflates a
 * new row and binds a ViewHolder to it. Each call then rewrites every field of the row: the first
 * image is loaded through Picasso, and each text view gets its value or an empty string.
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

public class OrdinaryAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so getCount, getItem and getView all read whatever the list holds at call
     * time.
     */
    private List<GetIndexProduct.DataEntity.BiaoEntity.ProduceEntity> mProduceEntityList;

    public OrdinaryAdapter(Context context, List<GetIndexProduct.DataEntity.BiaoEntity.ProduceEntity> produceEntityList) {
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
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetIndexProduct.DataEntity.BiaoEntity.ProduceEntity produceEntity = mProduceEntityList.get(position);

        ViewHolder holder ;
        // A recycled row already carries its holder in the tag set below, which saves a second
        // round of view lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_girdview,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // The size test comes first so get(0) is never called on an empty list. With no usable
        // image the pending Picasso request is cancelled and the drawable cleared, so a recycled
        // row neither keeps nor later receives the previous product's picture.
        if (produceEntity.getImages().size() != 0 && !TextUtils.isEmpty(produceEntity.getImages().get(0))) {
            String url = NetworkUrl.compress_medium_image(produceEntity.getImages().get(0));
            Picasso.with(mContext).load(url).into(holder.ivHomeGridviewImage);
        } else {
            Picasso.with(mContext).cancelRequest(holder.ivHomeGridviewImage);
            holder.ivHomeGridviewImage.setImageDrawable(null);
        }

        // Every text field is written on both branches, so no text from the row's previous product
        // survives recycling.
        if (!TextUtils.isEmpty(produceEntity.getPname())) {
            holder.tvHomeGridviewCourse.setText(produceEntity.getPname());
        } else {
            holder.tvHomeGridviewCourse.setText("");
        }
        if (!TextUtils.isEmpty(produceEntity.getDescription())) {
            holder.tvHomeGridviewDescription.setText(produceEntity.getDescription());
        } else {
            holder.tvHomeGridviewDescription.setText("");
        }
        if (!TextUtils.isEmpty(produceEntity.getOrdprice())) {
            holder.tvHomeGridviewCoin.setText(produceEntity.getOrdprice());
        } else {
            holder.tvHomeGridviewCoin.setText("");
        }
        if (!TextUtils.isEmpty(produceEntity.getRegion())) {
            holder.tvHomeGridviewRegion.setText(produceEntity.getRegion());
        } else {
            holder.tvHomeGridviewRegion.setText("");
        }

        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.iv_home_gridview_image)      RoundedImageView ivHomeGridviewImage;
        @Bind(R.id.tv_home_gridview_course)     TextView tvHomeGridviewCourse;
        @Bind(R.id.tv_home_gridview_description)TextView tvHomeGridviewDescription;
        @Bind(R.id.tv_home_gridview_coin)       TextView tvHomeGridviewCoin;
        @Bind(R.id.tv_home_gridview_region)     TextView tvHomeGridviewRegion;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
