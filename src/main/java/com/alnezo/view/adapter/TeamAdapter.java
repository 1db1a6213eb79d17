/*
 * Feeds a home-page grid of product entries, one cell per list element. getView inflates a row
 * only when no recycled view is passed in. It keeps the row's bound views in a ViewHolder stored
 * as the row's tag, so later calls skip the lookups. It then fills every cell from one entry: the
 * first image is loaded with Picasso, and four text fields are set. A blank image or text clears
 * the old value.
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

// 首页GridView适配器
public class TeamAdapter extends BaseAdapter {
    private       Context                                       mContext;
    /**
     * The caller's list is kept by reference, not copied. Changes to it show up only after the
     * grid is told to refresh, and a null list makes getCount throw.
     */
    private List<GetIndexProduct.DataEntity.TuanEntity.ProduceEntity> mProduceEntityList;

    public TeamAdapter(Context context, List<GetIndexProduct.DataEntity.TuanEntity.ProduceEntity> produceEntityList) {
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

    /**
     * The id is just the position, so ids are not stable when entries are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder       viewHolder;
        GetIndexProduct.DataEntity.TuanEntity.ProduceEntity produceEntity = mProduceEntityList.get(position);
        // A recycled row already carries its holder as the tag, set in the else branch below, so
        // no inflate or view lookup is repeated.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // The row is inflated against parent for layout params but not attached (false),
            // because the grid attaches the returned view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_girdview, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // A field that the item lacks is cleared, so a recycled row keeps none of the previous
        // item's image or text. getImages() must not return null.
        if (produceEntity.getImages().size() != 0 && !TextUtils.isEmpty(produceEntity.getImages().get(0))) {
            // Only the first image is shown. Its URL is passed through
            // NetworkUrl.compress_medium_image before loading.
            String compressImage = NetworkUrl.compress_medium_image(produceEntity.getImages().get(0));
            Picasso.with(mContext).load(compressImage).into(viewHolder.ivHomeGridviewImage);
        } else {
            // Cancelling drops any load still pending for this recycled view. Otherwise an earlier
            // item's image could arrive after the view was cleared.
            Picasso.with(mContext).cancelRequest(viewHolder.ivHomeGridviewImage);
            viewHolder.ivHomeGridviewImage.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(produceEntity.getPname())) {
            viewHolder.tvHomeGridviewCourse.setText(produceEntity.getPname());
        } else {
            viewHolder.tvHomeGridviewCourse.setText("");
        }

        if (!TextUtils.isEmpty(produceEntity.getDescription())) {
            viewHolder.tvHomeGridviewDescription.setText(produceEntity.getDescription());
        } else {
            viewHolder.tvHomeGridviewDescription.setText("");
        }

        if (!TextUtils.isEmpty(produceEntity.getOrdprice())) {
            viewHolder.tvHomeGridviewCoin.setText(produceEntity.getOrdprice());
        } else {
            viewHolder.tvHomeGridviewCoin.setText("");
        }

        if (!TextUtils.isEmpty(produceEntity.getRegion())) {
            viewHolder.tvHomeGridviewRegion.setText(produceEntity.getRegion());
        } else {
            viewHolder.tvHomeGridviewRegion.setText("");
        }

        return convertView;
    }

    /**
     * Holds the five row views. Its fields are filled by the generated binder, so they must stay
     * non-private.
     */
    static class ViewHolder {
        @Bind(R.id.iv_home_gridview_image)
        RoundedImageView ivHomeGridviewImage;
        @Bind(R.id.tv_home_gridview_course)
        TextView         tvHomeGridviewCourse;
        @Bind(R.id.tv_home_gridview_description)
        TextView         tvHomeGridviewDescription;
        @Bind(R.id.tv_home_gridview_coin)
        TextView         tvHomeGridviewCoin;
        @Bind(R.id.tv_home_gridview_region)
        TextView         tvHomeGridviewRegion;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
