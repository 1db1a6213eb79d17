/*
 * Supplies one row per detail section of a product, each with a title, body text and up to three
 * pictures. getView inflates a new item_course_detail_listview row on every call rather than using
 * convertView. It then finds its five views with findViewById. Pictures load through Picasso from
 * the URLs as given, with no NetworkUrl helper applied.
 */
package com.alnezo.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnezo.R;
import com.alnezo.model.GetProductDetail;
import com.alnezo.view.widget.SmartImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CourseDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<GetProductDetail.DataEntity.DetailEntity> mDetailEntityList;

    public CourseDetailAdapter(Context context, List<GetProductDetail.DataEntity.DetailEntity> detailEntityList) {
        mContext = context;
        mDetailEntityList = detailEntityList;
    }

    @Override
    public int getCount() {
        return mDetailEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDetailEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GetProductDetail.DataEntity.DetailEntity detailEntity = mDetailEntityList.get(position);

        // Because the row is new on each call, each view starts in the state the layout gives it.
        // Title and content are set only when non-empty, and the picture views are only ever made
        // visible here.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_detail_listview, parent, false);

        TextView tvCourseDetailListviewTitle = (TextView) convertView.findViewById(R.id.tv_course_detail_listview_title);
        TextView tvCourseDetailListviewContent = (TextView) convertView.findViewById(R.id.tv_course_detail_listview_content);
        SmartImageView ivCourseDetailListviewImage1 = (SmartImageView) convertView.findViewById(R.id.iv_course_detail_listview_image1);
        SmartImageView ivCourseDetailListviewImage2 = (SmartImageView) convertView.findViewById(R.id.iv_course_detail_listview_image2);
        SmartImageView ivCourseDetailListviewImage3 = (SmartImageView) convertView.findViewById(R.id.iv_course_detail_listview_image3);

        if (!TextUtils.isEmpty(detailEntity.getTitle())) {
            tvCourseDetailListviewTitle.setText(detailEntity.getTitle());
        }

        if (!TextUtils.isEmpty(detailEntity.getContent())) {
            tvCourseDetailListviewContent.setText(detailEntity.getContent());
        }

        int count = 0;
        SmartImageView[] smartImageViewArray = {ivCourseDetailListviewImage1, ivCourseDetailListviewImage2, ivCourseDetailListviewImage3};
        // Images fill the slots in order, and each filled slot is made visible. For example, two
        // URLs fill slots one and two, and the third slot keeps its inflated state.
        for (String image : detailEntity.getImages()) {
            Picasso.with(mContext).load(image).into(smartImageViewArray[count]);
            smartImageViewArray[count].setVisibility(View.VISIBLE);
            count++;
            // Stopping when count reaches 3 means a fourth URL is never read, so the index never
            // passes the end of the three-slot array.
            if (count == 3) {
                break;
            }
        }
        return convertView;
    }
}
