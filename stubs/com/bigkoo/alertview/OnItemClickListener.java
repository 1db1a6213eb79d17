/*
 * Part of the replacement of the AlertView library (no registry serves it); see AlertView.
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
