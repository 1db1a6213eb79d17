/*
 * Supplies cells for the course entries (ProduceEntity) of a club detail. getView reuses a cell
 * through its tagged ViewHolder or inflates item_home_girdview. It then shows the course's first
 * image, name, description and price. The list is set once in the constructor, and this class has
 * no method that replaces it.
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
import com.alnezo.model.ClubDetail;
import com.alnezo.network.NetworkUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CourseAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list is stored as passed and read by every adapter method. A change to its contents
     * appears on screen only after notifyDataSetChanged is called on this adapter.
     */
    private List<ClubDetail.DataEntity.ProduceEntity> mProduceEntityList;

    public CourseAdapter(Context context, List<ClubDetail.DataEntity.ProduceEntity> produceEntityList) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ClubDetail.DataEntity.ProduceEntity produceEntity = mProduceEntityList.get(position);
        ViewHolder viewHolder;

        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_girdview, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // The size check comes first, so an empty image list never reaches get(0). In that case,
        // and when the first URL is empty, the pending Picasso load is cancelled and the image
        // cleared, so a reused cell drops the picture of another course.
        if (produceEntity.getImages().size() != 0 && !TextUtils.isEmpty(produceEntity.getImages().get(0))) {
            // The first image URL passes through compress_medium_image, the same helper
            // CollectionCourseAdapter uses.
            String compressImage = NetworkUrl.compress_medium_image(produceEntity.getImages().get(0));
            Picasso.with(mContext).load(compressImage).into(viewHolder.ivHomeGridviewImage);
        } else {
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

        // Whatever getOrdprice returns is turned into text by concatenating it with an empty
        // string. For example, a value of 30 becomes the text 30.
        if (!TextUtils.isEmpty("" + produceEntity.getOrdprice())) {
            viewHolder.tvHomeGridviewCoin.setText("" + produceEntity.getOrdprice());
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_home_gridview_image)
        RoundedImageView ivHomeGridviewImage;
        @Bind(R.id.tv_home_gridview_course)
        TextView tvHomeGridviewCourse;
        @Bind(R.id.tv_home_gridview_description)
        TextView tvHomeGridviewDescription;
        @Bind(R.id.tv_home_gridview_coin)
        TextView tvHomeGridviewCoin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
