/*
 * Renders order rows from item_order_listview. getView reuses a tagged row or inflates one with a
 * new ViewHolder, then fills it from the OrderList.DataEntity at that position. Names go through
 * CommonUtil.unicodeToUtf8, and the shop avatar loads at icon size with Picasso. The time row
 * switches between the course time and the formatted created time, each with its own label. The
 * status value and the used flag decide which marker images show, and onDataChange replaces the
 * list and redraws.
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
import com.alnezo.model.OrderList;
import com.alnezo.network.NetworkUrl;
import com.alnezo.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderList.DataEntity> mDataEntityList;

    public OrderAdapter(Context context, List<OrderList.DataEntity> dataEntityList) {
        mContext = context;
        mDataEntityList = dataEntityList;
    }

    /**
     * Keeps the passed list reference without copying and calls notifyDataSetChanged, so getCount
     * and the visible rows are read again.
     */
    public void onDataChange(List<OrderList.DataEntity> dataEntityList) {
        mDataEntityList = dataEntityList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change meaning when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderList.DataEntity dataEntity = mDataEntityList.get(position);
        ViewHolder holder;
        // Reused rows carry the ViewHolder in their tag from when they were inflated. New rows are
        // inflated unattached to the parent and then tagged.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_listview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (!TextUtils.isEmpty(dataEntity.getCname())) {
            holder.tvOrderCourseName.setText(CommonUtil.unicodeToUtf8(dataEntity.getCname()));
        } else {
            holder.tvOrderCourseName.setText("");
        }

        // The shop avatar is loaded from the icon-sized compressed URL when the avatar string is
        // non-empty, and cleared otherwise.
        if (!TextUtils.isEmpty(dataEntity.getShopAvatar())) {
            String url = NetworkUrl.compress_icon_image(dataEntity.getShopAvatar());
            Picasso.with(mContext).load(url).into(holder.ivOrderLogo);
        } else {
            Picasso.with(mContext).cancelRequest(holder.ivOrderLogo);
            holder.ivOrderLogo.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(dataEntity.getTname())) {
            holder.tvOrderName.setText(CommonUtil.unicodeToUtf8(dataEntity.getTname()));
        } else {
            holder.tvOrderName.setText("");
        }
        if (!TextUtils.isEmpty(dataEntity.getFinalPrice() + "")) {
            holder.tvOrderCoin.setText(dataEntity.getFinalPrice() + "");
        }

        // A non-empty course time is shown as is with its own label. Otherwise the created time,
        // turned into text, is formatted as year, month and day by timeStamp2Date under the other
        // label, so the label always matches the value shown.
        if (!TextUtils.isEmpty(dataEntity.getCourseTime())) {
            String time = dataEntity.getCourseTime();
            holder.tvOrderTimeText.setText("预约时间: ");
            holder.tvOrderTime.setText(time);
        } else {
            String time = CommonUtil.timeStamp2Date(dataEntity.getCreatedTime() + "", "yyyy年MM月dd日");
            holder.tvOrderTimeText.setText("购买时间: ");
            holder.tvOrderTime.setText(time);
        }

        // The code label is hidden with GONE rather than INVISIBLE, so it takes no space on rows
        // without an activation code, and the code text is cleared for reused rows.
        if (!TextUtils.isEmpty(dataEntity.getActivationCode())) {
            holder.tvOrderCode.setText(dataEntity.getActivationCode());
            holder.tvOrderCodeText.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderCode.setText("");
            holder.tvOrderCodeText.setVisibility(View.GONE);
        }

        // Only a status of exactly 20 hides the pay image; every other value, including unknown
        // ones, shows it.
        if (dataEntity.getStatus() == 20) {
            holder.ivOrderPay.setVisibility(View.GONE);
        } else {
            holder.ivOrderPay.setVisibility(View.VISIBLE);
        }

        // Both branches set the used marker's visibility and load a top drawable from resources,
        // so a recycled row switches fully between the used and unused looks.
        if (dataEntity.isIsUsed()) {
            holder.ivOrderUsed.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(R.drawable.iv_order_top_used).into(holder.ivOrderTop);
        } else {
            holder.ivOrderUsed.setVisibility(View.GONE);
            Picasso.with(mContext).load(R.drawable.iv_order_top_unused).into(holder.ivOrderTop);
        }
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tv_order_course_name)
        TextView tvOrderCourseName;
        @Bind(R.id.iv_order_used)
        ImageView ivOrderUsed;
        @Bind(R.id.iv_order_logo)
        RoundedImageView ivOrderLogo;
        @Bind(R.id.tv_order_name)
        TextView tvOrderName;
        @Bind(R.id.tv_order_coin)
        TextView tvOrderCoin;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.tv_order_time_text)
        TextView tvOrderTimeText;
        @Bind(R.id.tv_order_code)
        TextView tvOrderCode;
        @Bind(R.id.iv_order_pay)
        ImageView ivOrderPay;
        @Bind(R.id.tv_order_code_text)
        TextView tvOrderCodeText;
        @Bind(R.id.iv_order_top)
        ImageView ivOrderTop;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
