/*
 * Holds one int flag for the interest save reply, zero until set.
 */
package com.alnezo.model;

/**
 * user_interset: flag 1 when saved.
 */
public class UserInterest {
    private int flag;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
