/*
 * Fills a BookListAdapter row holder. bind looks up the six child views of a booking row by id,
 * each of which must exist, and stores them in the holder's fields; unbind sets all six back to
 * null. No click handlers are set here, because the adapter attaches its own listeners to the
 * holder's views each time a row is drawn.
 */
package com.alnezo.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnezo.R;

public class BookListAdapter$ViewHolder$$ViewBinder<T extends BookListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and appears in the error raised when the id is
    // missing from the row.
    view = finder.findRequiredView(source, R.id.iv_book_listview_remove, "field 'ivBookListviewRemove'");
    target.ivBookListviewRemove = finder.castView(view, R.id.iv_book_listview_remove, "field 'ivBookListviewRemove'");
    view = finder.findRequiredView(source, R.id.tv_book_listview_date, "field 'tvBookListviewDate'");
    target.tvBookListviewDate = finder.castView(view, R.id.tv_book_listview_date, "field 'tvBookListviewDate'");
    view = finder.findRequiredView(source, R.id.iv_book_listview_reduce, "field 'ivBookListviewReduce'");
    target.ivBookListviewReduce = finder.castView(view, R.id.iv_book_listview_reduce, "field 'ivBookListviewReduce'");
    view = finder.findRequiredView(source, R.id.tv_book_listview_number, "field 'tvBookListviewNumber'");
    target.tvBookListviewNumber = finder.castView(view, R.id.tv_book_listview_number, "field 'tvBookListviewNumber'");
    view = finder.findRequiredView(source, R.id.iv_book_listview_add, "field 'ivBookListviewAdd'");
    target.ivBookListviewAdd = finder.castView(view, R.id.iv_book_listview_add, "field 'ivBookListviewAdd'");
    view = finder.findRequiredView(source, R.id.tv_book_listview_left, "field 'tvBookListviewLeft'");
    target.tvBookListviewLeft = finder.castView(view, R.id.tv_book_listview_left, "field 'tvBookListviewLeft'");
  }

  @Override public void unbind(T target) {
    target.ivBookListviewRemove = null;
    target.tvBookListviewDate = null;
    target.ivBookListviewReduce = null;
    target.tvBookListviewNumber = null;
    target.ivBookListviewAdd = null;
    target.tvBookListviewLeft = null;
  }
}
