/*
 * Fills each club search row from the current list: logo, name, heat, region, up to three
 * background pictures, sport type and description. getView reuses a recycled row's holder from its
 * tag or inflates and binds a fresh one, then rewrites the row from the club at that position.
 * Images go through Picasso with URLs rewritten by NetworkUrl. The list reference is shared with
 * the caller until a new list is passed in.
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
import com.alnezo.model.SearchIndex;
import com.alnezo.network.NetworkUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Backs the club search results. onDataChange swaps the whole list at once.
 */
public class SearchClubAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchIndex.DataEntity.ClubEntity> mDataEntity;

    public SearchClubAdapter(Context context , List<SearchIndex.DataEntity.ClubEntity> clubEntityList) {
        mContext = context;
        mDataEntity = clubEntityList;
    }

    /**
     * notifyDataSetChanged makes the attached list view call getCount and getView again, so rows
     * already on screen are rebuilt from the new list; setting the field alone would leave them
     * stale.
     */
    public void onDataChange(List<SearchIndex.DataEntity.ClubEntity> clubEntityList){
        this.mDataEntity = clubEntityList;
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
        // Ids are positions, so the same club gets a new id when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchIndex.DataEntity.ClubEntity clubEntity = mDataEntity.get(position);

        ViewHolder holder ;
        // The holder stored in the tag at inflation lets a recycled row skip the view lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_listview,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }


        // An absent icon cancels any Picasso request still bound to this image view and clears it,
        // so a recycled row cannot show the previous club's logo.
        if (!TextUtils.isEmpty(clubEntity.getIcon())) {
            String url = NetworkUrl.compress_icon_image(clubEntity.getIcon());
            Picasso.with(mContext).load(url).into(holder.ivClubListviewLogo);
        } else {
            Picasso.with(mContext).cancelRequest(holder.ivClubListviewLogo);
            holder.ivClubListviewLogo.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(clubEntity.getName())) {
            holder.tvClubListviewName.setText(clubEntity.getName());
        } else {
            holder.tvClubListviewName.setText("");
        }

        if (!TextUtils.isEmpty("" + clubEntity.getHeat())) {
            // The heat value is appended to the label resource, so a heat of 12 shows the label
            // followed by 12.
            String s = mContext.getString(R.string.tv_club_list_hot) + clubEntity.getHeat();
            holder.tvClubListviewHot.setText(s);
        }

        if (!TextUtils.isEmpty(clubEntity.getRegion())) {
            holder.tvClubListviewRegion.setText(clubEntity.getRegion());
        } else {
            holder.tvClubListviewRegion.setText("");
        }

        ImageView[] ivClubListviewImages = {holder.ivClubListviewImage1, holder.ivClubListviewImage2, holder.ivClubListviewImage3};
        // index counts the slots filled so far. With five backgrounds the loop fills slots 0, 1
        // and 2 and breaks once index reaches 3, so the array is never indexed past its end. With
        // one background only slot 0 is loaded and index stops at 1.
        int index = 0;

        // Show at most three background images
        for (String image : clubEntity.getBackground()) {
            image = NetworkUrl.compress_small_image(image);
            Picasso.with(mContext).load(image).into(ivClubListviewImages[index++]);
            if (index >= 3) {
                break;
            }
        }
        // Slots past this club's backgrounds are cleared, so a recycled row keeps none of another
        // club's pictures.
        for (; index < 3; index++) {
            Picasso.with(mContext).cancelRequest(ivClubListviewImages[index]);
            ivClubListviewImages[index].setImageDrawable(null);
        }

        // Sport type follows the same pattern as the other text fields: its value, or an empty
        // string when missing.
        if (!TextUtils.isEmpty(clubEntity.getSportType())) {
            holder.tvClubListviewCourse.setText(clubEntity.getSportType());
        } else {
            holder.tvClubListviewCourse.setText("");
        }

        // An empty description falls back to a placeholder string. The other fields are cleared
        // when absent.
        if (!TextUtils.isEmpty(clubEntity.getDescription())) {
            holder.tvClubListviewDescription.setText(clubEntity.getDescription());
        } else {
            String s = mContext.getResources().getString(R.string.tv_common_empty_string);
            holder.tvClubListviewDescription.setText(s);
        }

        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.iv_club_listview_logo)        RoundedImageView ivClubListviewLogo;
        @Bind(R.id.tv_club_listview_name)        TextView tvClubListviewName;
        @Bind(R.id.tv_club_listview_hot)         TextView tvClubListviewHot;
        @Bind(R.id.tv_club_listview_region)      TextView tvClubListviewRegion;
        @Bind(R.id.iv_club_listview_image1)      RoundedImageView ivClubListviewImage1;
        @Bind(R.id.iv_club_listview_image2)      RoundedImageView ivClubListviewImage2;
        @Bind(R.id.iv_club_listview_image3)      RoundedImageView ivClubListviewImage3;
        @Bind(R.id.tv_club_listview_course)      TextView tvClubListviewCourse;
        @Bind(R.id.tv_club_listview_description) TextView tvClubListviewDescription;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
