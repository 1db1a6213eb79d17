/*
 * Callbacks for a scrolling view reaching its bottom or top edge.
 */
package com.alnezo.view.widget;

public  interface OnBorderListener{
    /**
     * 判断是否滚动到底部
     */
    void onBottom();

    /**
     * 判断是否滚动到顶部
     */
    void onTop();
}
