/*
 * Lists pending bookings, one row per BookInfo, with the date, the chosen count and the available
 * count, plus buttons to lower, raise or remove the count. getView builds a fresh set of click
 * listeners for each row it draws. Each listener edits the shared list in place, calls
 * notifyDataSetChanged so the rows are redrawn, and passes the list to the hosting BookActivity.
 * Removing a row also resets that date on the calendar fragment. The context must be a
 * BookActivity, or the casts in the listeners fail.
 */
package com.alnezo.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnezo.R;
import com.alnezo.model.BookInfo;
import com.alnezo.view.activity.BookActivity;
import com.roomorama.caldroid.CaldroidFragment;

import info.wangchen.simplehud.SimpleHUD;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BookListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Shared with the caller: the listeners change and remove entries of this same list.
     */
    private List<BookInfo> mBookInfoList;
    private CaldroidFragment mCaldroidFragment;

    public BookListAdapter(Context context, List<BookInfo> bookInfoList, CaldroidFragment caldroidFragment) {
        mContext = context;
        mBookInfoList = bookInfoList;
        mCaldroidFragment = caldroidFragment;
    }

    @Override
    public int getCount() {
        return mBookInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBookInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Recycled rows keep their holder in the view tag; a new row is inflated only when none is
        // offered.
        BookInfo bookInfo = mBookInfoList.get(position);
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_book_listview, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Dates show as month and day, so 5 March becomes 03-05.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        String dateStr = formatter.format(bookInfo.getDate());
        holder.tvBookListviewDate.setText(dateStr);
        holder.tvBookListviewNumber.setText(bookInfo.getNumber());
        holder.tvBookListviewLeft.setText("可约数:"+bookInfo.getMaxNumber());
        // Counts arrive as strings; a value that is not a whole number makes parseInt throw here.
        int number = Integer.parseInt(bookInfo.getNumber());
        int maxNumber = Integer.parseInt(bookInfo.getMaxNumber());
        // Listeners are replaced on every draw, so each one holds the count as it was when the row
        // was last drawn.
        holder.ivBookListviewReduce.setOnClickListener(new ReduceOnlickListener(position,number));
        holder.ivBookListviewAdd.setOnClickListener(new AddOnlickListener(position, number, maxNumber));
        holder.ivBookListviewRemove.setOnClickListener(new RemoveOnclickListener(position));

        return convertView;
    }

    /**
     * 删除
     */
    public class RemoveOnclickListener implements View.OnClickListener {
        int position;

        public RemoveOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The entry is read before removal, because its date is needed to restore the calendar
            // cell.
            Date date = mBookInfoList.get(position).getDate();
            //恢复日历日期样式
            mCaldroidFragment.clearSelectedDate(date);
            mCaldroidFragment.setBackgroundDrawableForDate(mContext.getResources().getDrawable(android.R.color.white),date);
            mCaldroidFragment.setTextColorForDate(R.color.text_black_color,date);
            mCaldroidFragment.refreshView();
            // Removing shifts later entries down one place; the redraw that follows gives those
            // rows listeners with their new positions.
            mBookInfoList.remove(position);
            notifyDataSetChanged();
            ((BookActivity)mContext).setBookInfoList(mBookInfoList);
        }
    }

    public class AddOnlickListener implements View.OnClickListener {
        int position;
        int number;
        int maxNumber;

        public AddOnlickListener(int position, int number,int maxNumber) {
            this.position = position;
            this.number = number;
            this.maxNumber = maxNumber;
        }

        @Override
        public void onClick(View v) {
            // With number 2 and maxNumber 3, one tap sets the count to 3 and a second tap shows
            // the message instead.
            if (number<maxNumber) {
                number++;
                mBookInfoList.get(position).setNumber(number+"");
                notifyDataSetChanged();
                ((BookActivity)mContext).setBookInfoList(mBookInfoList);
            }else {
                SimpleHUD.showInfoMessage(mContext, "木有更多课了 ");
            }
        }
    }


    class ReduceOnlickListener implements View.OnClickListener {
        int position;
        int number;

        public ReduceOnlickListener(int position, int number) {
            this.position = position;
            this.number = number;
        }

        @Override
        public void onClick(View v) {
            // The count never drops below 1; at 1 a tap only shows the message.
            if (number > 1) {
                number--;
                mBookInfoList.get(position).setNumber(""+number);
                notifyDataSetChanged();
                ((BookActivity)mContext).setBookInfoList(mBookInfoList);
            } else {
                SimpleHUD.showInfoMessage(mContext, "不能低于1次哦");
            }
        }
    }


    /**
     * Static, so it keeps no reference to an adapter; bind fills the fields from the row view.
     */
    static class ViewHolder {
        @Bind(R.id.iv_book_listview_remove)
        ImageView ivBookListviewRemove;
        @Bind(R.id.tv_book_listview_date)
        TextView tvBookListviewDate;
        @Bind(R.id.iv_book_listview_reduce)
        ImageView ivBookListviewReduce;
        @Bind(R.id.tv_book_listview_number)
        TextView tvBookListviewNumber;
        @Bind(R.id.iv_book_listview_add)
        ImageView ivBookListviewAdd;
        @Bind(R.id.tv_book_listview_left)
        TextView tvBookListviewLeft;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
