/*
 * Holds one int flag for the company save reply, zero until set.
 */
package com.alnezo.model;

/**
 * Uptcompany: flag 1 when saved.
 */
public class UpdateCompany {
    private int flag;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
