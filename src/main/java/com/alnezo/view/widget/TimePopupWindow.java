/*
 * Shows a full-width popup with a DatePicker and confirm and cancel controls. The overload of
 * showAtLocation that takes a date moves the picker to that date before it shows the window.
 * Confirm builds a Date from the picked year, month and day and passes it to the listener. Either
 * control closes the window.
 */
package com.alnezo.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.alnezo.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器: a window at the bottom with a year, month and day picker and a confirm button.
 */
public class TimePopupWindow extends PopupWindow implements View.OnClickListener {

    public enum Type { YEAR_MONTH_DAY }

    private DatePicker dpTime;
    private OnTimeSelectListener timeSelectListener;

    public TimePopupWindow(Context context, Type type) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_time, null);
        dpTime = (DatePicker) view.findViewById(R.id.dp_time);
        view.findViewById(R.id.tv_time_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_time_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.timepopwindow_anim_style);
        setFocusable(true);
    }

    /**
     * Shows the window with the picker on the given date.
     */
    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        // Calendar and DatePicker both count months from 0, so the month passes through unchanged;
        // March, for example, is 2 in both.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        dpTime.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Calls PopupWindow's four-argument showAtLocation, not this overload.
        showAtLocation(parent, gravity, x, y);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_time_confirm && timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.getInstance starts at the current moment, and set replaces only the year,
            // month and day, so the Date keeps the time of day of the tap.
            calendar.set(dpTime.getYear(), dpTime.getMonth(), dpTime.getDayOfMonth());
            timeSelectListener.onTimeSelect(calendar.getTime());
        }
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
