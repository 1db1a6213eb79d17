/*
 * Supplies rows for an adapter view from a list of collected-club entries, one row per entry.
 * getView takes a recycled row and finds its ViewHolder through the view tag, or it inflates
 * item_club_listview and attaches a new holder. It then fills in the logo, name, heat, region, up
 * to three background pictures, sport type and description from the entry at that position. Images
 * load through Picasso from URLs rewritten by the NetworkUrl helpers. onDataChange swaps the whole
 * backing list and makes the widget redraw.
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
import com.alnezo.model.GetCollectClub;
import com.alnezo.network.NetworkUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CollectionClubAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Every adapter method reads this backing list. It is stored as passed and must be non-null,
     * because getCount calls size on it.
     */
    private List<GetCollectClub.DataEntity> mDataEntity;

    public CollectionClubAdapter(Context context, List<GetCollectClub.DataEntity> dataEntity) {
        mContext = context;
        mDataEntity = dataEntity;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the widget queries getCount
     * and getView again against the new list.
     */
    public void onDataChange(List<GetCollectClub.DataEntity> dataEntity) {
        mDataEntity = dataEntity;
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
        // An item id is just the position, so it names a slot and not a club. After onDataChange
        // the same id can refer to a different entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GetCollectClub.DataEntity dataEntity = mDataEntity.get(position);
        ViewHolder viewHolder;

        // A recycled row already carries its ViewHolder in its tag, which is set below when the
        // row is first inflated. View lookup therefore happens once per row view and not on every
        // call.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_listview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Every block below sets or clears its view, because a recycled row still shows the
        // previous club's data. For the logo, cancelRequest stops a pending load for the earlier
        // club from landing in this view after the reset.
        if (!TextUtils.isEmpty(dataEntity.getIcon())) {
            String compressImage = NetworkUrl.compress_icon_image(dataEntity.getIcon());
            Picasso.with(mContext).load(compressImage).into(viewHolder.ivClubListviewLogo);
        } else {
            Picasso.with(mContext).cancelRequest(viewHolder.ivClubListviewLogo);
            viewHolder.ivClubListviewLogo.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(dataEntity.getName())) {
            viewHolder.tvClubListviewName.setText(dataEntity.getName());
        } else {
            viewHolder.tvClubListviewName.setText("");
        }

        // The heat text is the tv_club_list_hot string followed directly by the heat value, with
        // no separator added here.
        if (!TextUtils.isEmpty("" + dataEntity.getHeat())) {
            viewHolder.tvClubListviewHot.setText(mContext.getString(R.string.tv_club_list_hot) + dataEntity.getHeat());
        }

        if (!TextUtils.isEmpty(dataEntity.getRegion())) {
            viewHolder.tvClubListviewRegion.setText(dataEntity.getRegion());
        } else {
            viewHolder.tvClubListviewRegion.setText("");
        }

        int count = 0;
        ImageView[] imageViewArray = {viewHolder.ivClubListviewImage1, viewHolder.ivClubListviewImage2, viewHolder.ivClubListviewImage3};
        // At most three backgrounds are loaded, and the break at 3 keeps count inside the
        // three-slot array. With five backgrounds the last two are ignored.
        for (String image : dataEntity.getBackground()) {
            // Background URLs go through compress_small_image before loading, while the logo uses
            // compress_icon_image.
            String compressImage = NetworkUrl.compress_small_image(image);
            Picasso.with(mContext).load(compressImage).into(imageViewArray[count]);
            count++;
            if (count >= 3) {
                break;
            }
        }
        // Slots past this club's backgrounds are cleared, so a recycled row keeps none of another
        // club's pictures.
        for (; count < 3; count++) {
            Picasso.with(mContext).cancelRequest(imageViewArray[count]);
            imageViewArray[count].setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(dataEntity.getSportType())) {
            viewHolder.tvClubListviewCourse.setText(dataEntity.getSportType());
        } else {
            viewHolder.tvClubListviewCourse.setText("");
        }

        if (!TextUtils.isEmpty(dataEntity.getDescription())) {
            viewHolder.tvClubListviewDescription.setText(dataEntity.getDescription());
        } else {
            // An empty description shows the shared tv_common_empty_string text. The other text
            // fields are set to an empty string instead.
            String string = mContext.getResources().getString(R.string.tv_common_empty_string);
            viewHolder.tvClubListviewDescription.setText(string);
        }
        return convertView;
    }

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
