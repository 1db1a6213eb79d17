package com.alnezo.model;

/**
 * collect_club, and collect_produce and delcollect_produce: flag 1 when done.
 */
public class CollectClub {
    private int flag;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
