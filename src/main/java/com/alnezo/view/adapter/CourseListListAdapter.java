package com.alnezo.view.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.alnezo.R;

import java.util.List;

/**
 * The sort choices of the course list, one row each.
 */
public class CourseListListAdapter extends ArrayAdapter<String> {

    public CourseListListAdapter(Context context, List<String> choiceList) {
        super(context, R.layout.item_popup_choice, choiceList);
    }
}
