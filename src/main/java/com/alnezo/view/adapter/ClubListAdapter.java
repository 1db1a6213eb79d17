/*
 * Adapts a list of club entries to rows showing the logo, name, heat, region, up to three
 * background pictures, sport type and description. getView reuses a row's holder when the list
 * offers a recycled view. It then loads images through Picasso from compressed-image URLs built by
 * NetworkUrl and sets each text. onDataChange swaps in a new list and asks the list view to
 * redraw.
 */
package com.alnezo.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnezo.R;
import com.alnezo.model.ClubList;
import com.alnezo.network.NetworkUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows are recycled, so a field without data is cleared, and keeps nothing that the previous club in
 * that view showed.
 */
public class ClubListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ClubList.DataEntity> mDataEntity;

    public ClubListAdapter(Context mContext, List<ClubList.DataEntity> dataEntity) {
        this.mContext = mContext;
        this.mDataEntity = dataEntity;
    }

    /**
     * The new list replaces the old reference rather than being merged into it.
     */
    public void onDataChange(List<ClubList.DataEntity> dataEntityList){
        mDataEntity = dataEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataEntity.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataEntity.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ClubList.DataEntity dataEntity = mDataEntity.get(position);
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // A new row is inflated only when no recycled one is offered, and its holder is stored
            // in the tag for reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_listview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (!TextUtils.isEmpty(dataEntity.getIcon())) {
            // The icon value is turned into a compressed-image URL before loading.
            String imageUrl = NetworkUrl.compress_icon_image(dataEntity.getIcon());
            Picasso.with(mContext)
                    .load(imageUrl)
                    .into(holder.ivClubListviewLogo);
        } else {
            // Cancelling first stops a load still running for the club this view showed before
            // from landing after the image is cleared.
            Picasso.with(mContext).cancelRequest(holder.ivClubListviewLogo);
            holder.ivClubListviewLogo.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(dataEntity.getName())) {
            holder.tvClubListviewName.setText(dataEntity.getName());
        } else {
            holder.tvClubListviewName.setText("");
        }

        // Concatenating with an empty string never yields an empty string, so this branch always
        // runs and the heat text is always rewritten.
        if (!TextUtils.isEmpty(""+dataEntity.getHeat())) {
            holder.tvClubListviewHot.setText(mContext.getString(R.string.tv_club_list_hot)+dataEntity.getHeat());
        }

        if (!TextUtils.isEmpty(dataEntity.getRegion())) {
            holder.tvClubListviewRegion.setText(dataEntity.getRegion());
        } else {
            holder.tvClubListviewRegion.setText("");
        }

        ImageView[] clubImageView = new ImageView[]{
                holder.ivClubListviewImage1,
                holder.ivClubListviewImage2,
                holder.ivClubListviewImage3
        };

        // 最多显示三张背景图
        int index = 0;
        // Stops after three. getBackground must not return null.
        for (String imageUrl : dataEntity.getBackground()) {

            // Each background is loaded from its small-image URL into the next free slot.
            imageUrl = NetworkUrl.compress_small_image(imageUrl);
            Picasso.with(mContext).load(imageUrl).into(clubImageView[index]);

            index++;
            // With five backgrounds the loop stops at index 3 and the rest are ignored; with two
            // it ends at index 2.
            if (index >= 3) {
                break;
            }
        }
        // Slots past this club's backgrounds are cleared, so a recycled row keeps none of another
        // club's pictures.
        for (; index < 3; index++) {
            // With two backgrounds only slot 2 is cancelled and emptied; with three or more this
            // loop does nothing.
            Picasso.with(mContext).cancelRequest(clubImageView[index]);
            clubImageView[index].setImageDrawable(null);
        }


        if (!TextUtils.isEmpty(dataEntity.getSportType())) {
            holder.tvClubListviewCourse.setText(dataEntity.getSportType());
        } else {
            holder.tvClubListviewCourse.setText("");
        }

        if(!TextUtils.isEmpty(dataEntity.getDescription())){
            holder.tvClubListviewDescription.setText(dataEntity.getDescription());
        }else {
            // An empty description shows a placeholder string instead of blank text.
            String emptyString = mContext.getResources().getString(R.string.tv_common_empty_string);
            holder.tvClubListviewDescription.setText(emptyString);
        }


        return convertView;
    }


    /**
     * Not static, so each holder refers to its adapter; bind fills the fields from the row view.
     */
    class ViewHolder {
        @Bind(R.id.iv_club_listview_logo)
        RoundedImageView ivClubListviewLogo;
        @Bind(R.id.tv_club_listview_name)
        TextView tvClubListviewName;
        @Bind(R.id.tv_club_listview_hot)
        TextView tvClubListviewHot;
        @Bind(R.id.tv_club_listview_region)
        TextView tvClubListviewRegion;
        @Bind(R.id.iv_club_listview_image1)
        RoundedImageView ivClubListviewImage1;
        @Bind(R.id.iv_club_listview_image2)
        RoundedImageView ivClubListviewImage2;
        @Bind(R.id.iv_club_listview_image3)
        RoundedImageView ivClubListviewImage3;
        @Bind(R.id.tv_club_listview_course)
        TextView tvClubListviewCourse;
        @Bind(R.id.tv_club_listview_description)
        TextView tvClubListviewDescription;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
