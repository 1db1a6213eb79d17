package com.alnezo.view.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.alnezo.R;

import java.util.List;

/**
 * The category and area choices of the course list, one cell each.
 */
public class CourseListGridAdapter extends ArrayAdapter<String> {

    public CourseListGridAdapter(Context context, List<String> choiceList) {
        super(context, R.layout.item_popup_choice, choiceList);
    }
}
