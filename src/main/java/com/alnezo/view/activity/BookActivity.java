/*
 * Builds a booking from a calendar. onCreate binds the views, places the calendar fragment, gives
 * the list adapter mBookInfoList and the calendar, and posts the "pid" extra to fetch the course
 * plan, which fills mDayMap. selectDate checks each tapped date against that map and, if the day
 * is open, adds it as a row and marks it on the calendar. confirm expands the rows into one entry
 * per lesson for OrderConfirmActivity.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.model.BookData;
import com.alnezo.model.BookInfo;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.view.adapter.BookListAdapter;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约课时: the course's open days in a calendar; each chosen day becomes a row whose lessons can
 * be raised up to the day's places. Confirm goes to OrderConfirmActivity in booking mode.
 */
public class BookActivity extends BaseActivity {
    @Bind(R.id.lv_book_list)
    ListView lvBookList;
    @Bind(R.id.tv_book_number)
    TextView tvBookNumber;

    private CaldroidFragment mCaldroidFragment;
    private BookListAdapter mBookListAdapter;
    /**
     * Chosen days in tap order. Each row holds the date, the lesson count as text starting at "1",
     * and the day's remaining places as text.
     */
    private List<BookInfo> mBookInfoList = new ArrayList<>();
    // The plan's days by their day text.
    private Map<String, BookData.DataEntity> mDayMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        ButterKnife.bind(this);
        initCalendar();
        // initCalendar has to run first because the adapter is given mCaldroidFragment.
        mBookListAdapter = new BookListAdapter(this, mBookInfoList, mCaldroidFragment);
        lvBookList.setAdapter(mBookListAdapter);
        getBookData();
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    private void initCalendar() {
        mCaldroidFragment = new CaldroidFragment();
        Calendar calendar = Calendar.getInstance();
        Bundle args = new Bundle();
        // Adding 1 turns the 0-based Calendar.MONTH into the month number passed to the calendar,
        // so 2 for March becomes 3.
        args.putInt(CaldroidFragment.MONTH, calendar.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, calendar.get(Calendar.YEAR));
        mCaldroidFragment.setArguments(args);
        mCaldroidFragment.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                selectDate(date);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_book_calendar, mCaldroidFragment).commit();
    }

    private void getBookData() {
        Map<String, String> args = new HashMap<>();
        // The course id extra is sent as text, and as "0" when the intent has none.
        args.put("pid", "" + getIntent().getIntExtra("pid", 0));
        VolleyMethod volleyMethod = new VolleyMethod("BOOK_DATA");
        volleyMethod.volley_post_josn(NetworkAPI.BOOK_DATA, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    BookData bookData = objectMapper.readValue(response, BookData.class);
                    // A day listed twice keeps its last entry. Until this answer arrives the map
                    // is empty, and every tapped day is refused.
                    for (BookData.DataEntity dataEntity : bookData.getData()) {
                        mDayMap.put(dataEntity.getDay(), dataEntity);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(BookActivity.this, "网络异常");
            }
        });
    }

    /**
     * An open day with places left becomes a row of one lesson; a day already chosen stays as it is.
     */
    private void selectDate(Date date) {
        BookData.DataEntity dataEntity = mDayMap.get(day(date));
        // A day is open only when it is in the plan, its flag is "1" and its remaining places
        // parse above 0; a restnum of "0" is refused.
        if (dataEntity == null || !"1".equals(dataEntity.getFlag()) || Integer.parseInt(dataEntity.getRestnum()) <= 0) {
            SimpleHUD.showInfoMessage(this, "该日不可预约");
            return;
        }
        // A date already in the list returns here, so a second tap neither adds a row nor resets
        // its count.
        for (BookInfo bookInfo : mBookInfoList) {
            if (bookInfo.getDate().equals(date)) {
                return;
            }
        }
        // Each new row starts at one lesson and keeps the day's remaining places as its limit.
        mBookInfoList.add(new BookInfo(date, "1", dataEntity.getRestnum()));
        mCaldroidFragment.setSelectedDate(date);
        mCaldroidFragment.setBackgroundDrawableForDate(new ColorDrawable(getResources().getColor(R.color.colorPrimary)), date);
        mCaldroidFragment.setTextColorForDate(android.R.color.white, date);
        mCaldroidFragment.refreshView();
        mBookListAdapter.notifyDataSetChanged();
        // Passes the same list back only to redraw the lesson total.
        setBookInfoList(mBookInfoList);
    }

    /** The "yyyy-MM-dd" text by which the plan names its days. */
    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public void setBookInfoList(List<BookInfo> bookInfoList) {
        mBookInfoList = bookInfoList;
        tvBookNumber.setText("已选" + getLessonNumber() + "课时");
    }

    /**
     * Sums the row counts as integers, so rows of "2" and "3" give 5.
     */
    private int getLessonNumber() {
        int number = 0;
        for (BookInfo bookInfo : mBookInfoList) {
            number += Integer.parseInt(bookInfo.getNumber());
        }
        return number;
    }

    /**
     * The course name carries one "yyyy年MM月dd日@" per lesson after a "$", as OrderFragment reads
     * the order back; checkorder gets the plan day of each lesson.
     */
    @OnClick(R.id.tv_book_confirm)
    public void confirm() {
        if (mBookInfoList.isEmpty()) {
            SimpleHUD.showInfoMessage(this, "请选择预约时间");
            return;
        }
        StringBuilder courseName = new StringBuilder(getIntent().getStringExtra("pname")).append('$');
        StringBuilder bookNumber = new StringBuilder();
        for (BookInfo bookInfo : mBookInfoList) {
            // Every row was added by selectDate after its day was found in mDayMap, so this lookup
            // finds it.
            String planId = mDayMap.get(day(bookInfo.getDate())).getId();
            // Rows of 2 and 1 lessons on plans 17 and 18 add three dated "@" parts and make
            // bookNumber "17,17,18", which matches orderNumber 3.
            for (int i = 0; i < Integer.parseInt(bookInfo.getNumber()); i++) {
                courseName.append(new SimpleDateFormat("yyyy年MM月dd日").format(bookInfo.getDate())).append('@');
                bookNumber.append(bookNumber.length() == 0 ? "" : ",").append(planId);
            }
        }
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        // All incoming extras are copied first, so pid and the rest travel on, and pname is then
        // overwritten.
        intent.putExtras(getIntent());
        intent.putExtra("pname", courseName.toString());
        intent.putExtra("checkOrder", true);
        intent.putExtra("orderNumber", getLessonNumber());
        intent.putExtra("bookNumber", bookNumber.toString());
        startActivity(intent);
    }
}
