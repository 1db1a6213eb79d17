/*
 * Feeds the course search results list from a list of products supplied by the caller, one row per
 * entry. getView takes a recycled row's holder from its tag, or inflates a new row and binds a
 * ViewHolder to it. It then loads the first product image through Picasso and sets each text label
 * from the product. onDataChange swaps in a new list and asks the list view to redraw.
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
import com.alnezo.model.SearchIndex;
import com.alnezo.network.NetworkUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchCourseAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchIndex.DataEntity.ProduceEntity> mProduceEntityList;

    public SearchCourseAdapter(Context context , List<SearchIndex.DataEntity.ProduceEntity> ProduceEntityList) {
        mContext = context;
        mProduceEntityList = ProduceEntityList;
    }

    /**
     * Only the reference changes; notifyDataSetChanged is what makes visible rows re-read the new
     * list through getCount and getView.
     */
    public void onDataChange(List<SearchIndex.DataEntity.ProduceEntity> ProduceEntityList){
        this.mProduceEntityList = ProduceEntityList;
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
        // Position stands in for the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchIndex.DataEntity.ProduceEntity produceEntity = mProduceEntityList.get(position);

        ViewHolder holder ;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Passing the parent with attachToRoot false lets the row's layout params come from
            // the parent without adding the row to it; the list view adds the returned view
            // itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_listview,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Checking size first keeps get(0) off an empty list. Otherwise the request is cancelled
        // and the drawable cleared, so a reused row shows no earlier course's image.
        if (produceEntity.getImages().size() != 0 && !TextUtils.isEmpty(produceEntity.getImages().get(0))) {
            String url = NetworkUrl.compress_medium_image(produceEntity.getImages().get(0));
            Picasso.with(mContext).load(url).into(holder.ivCourseListviewImage);
        } else {
            Picasso.with(mContext).cancelRequest(holder.ivCourseListviewImage);
            holder.ivCourseListviewImage.setImageDrawable(null);
        }

        // Each label is set on both branches, empty string included, so no text from the row's
        // previous course remains.
        if (!TextUtils.isEmpty(produceEntity.getPname())) {
            holder.tvCourseListviewCourse.setText(produceEntity.getPname());
        } else {
            holder.tvCourseListviewCourse.setText("");
        }
        if (!TextUtils.isEmpty(produceEntity.getDescription())) {
            holder.tvCourseListviewDescription.setText(produceEntity.getDescription());
        } else {
            holder.tvCourseListviewDescription.setText("");
        }
        if (!TextUtils.isEmpty(produceEntity.getOrdprice())) {
            holder.tvCourseListviewCoin.setText(produceEntity.getOrdprice());
        } else {
            holder.tvCourseListviewCoin.setText("");
        }
        if (!TextUtils.isEmpty(produceEntity.getRegion())) {
            holder.tvCourseListviewRegion.setText(produceEntity.getRegion());
        } else {
            holder.tvCourseListviewRegion.setText("");
        }

        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.iv_course_listview_image)      RoundedImageView ivCourseListviewImage;
        @Bind(R.id.tv_course_listview_course)     TextView tvCourseListviewCourse;
        @Bind(R.id.tv_course_listview_description)TextView tvCourseListviewDescription;
        @Bind(R.id.tv_course_listview_coin)       TextView tvCourseListviewCoin;
        @Bind(R.id.tv_course_listview_region)     TextView tvCourseListviewRegion;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
