/*
 * Holds the single int flag of a club uncollect reply, zero until set.
 */
package com.alnezo.model;

/**
 * delcollect_club: flag 1 when done.
 */
public class DecollectClub {
    private int flag;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
