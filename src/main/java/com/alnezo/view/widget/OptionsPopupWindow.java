/*
 * Shows a full-width popup holding one NumberPicker and confirm and cancel controls. Callers fill
 * the picker with setPicker, may preselect an index with setSelectOptions, and then show the
 * window. Confirm reports the picked index to the listener; either control closes the window.
 */
package com.alnezo.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.alnezo.R;

import java.util.ArrayList;

/**
 * 选项选择器: a window at the bottom with a column of options and a confirm button. The callers
 * pick from one column, so the second and third option lists stay unused.
 */
public class OptionsPopupWindow extends PopupWindow implements View.OnClickListener {

    private NumberPicker npOptions;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_options, null);
        npOptions = (NumberPicker) view.findViewById(R.id.np_options);
        // Blocking descendant focus keeps the picker's text field from taking focus, so no
        // keyboard opens and a value can only be scrolled to.
        npOptions.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        view.findViewById(R.id.tv_options_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_options_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.timepopwindow_anim_style);
        setFocusable(true);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<String> options2Items,
            ArrayList<String> options3Items, boolean linkage) {
        // The old labels are cleared before the range changes, so NumberPicker never reads a
        // shorter, older label array against a new, larger range.
        npOptions.setDisplayedValues(null);
        npOptions.setMinValue(0);
        // The range runs from 0 to size-1, so each index names one label; for example, three items
        // give the values 0, 1 and 2.
        npOptions.setMaxValue(options1Items.size() - 1);
        npOptions.setDisplayedValues(options1Items.toArray(new String[0]));
    }

    public void setSelectOptions(int option1) {
        // Call this after setPicker, because the value is an index into the range that setPicker
        // sets.
        npOptions.setValue(option1);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    public void onClick(View v) {
        // Only confirm reports a choice, passing 0 for the two columns this window lacks; cancel
        // only closes the window.
        if (v.getId() == R.id.tv_options_confirm && optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(npOptions.getValue(), 0, 0);
        }
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
