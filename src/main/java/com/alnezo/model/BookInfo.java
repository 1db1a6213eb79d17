package com.alnezo.model;

import java.util.Date;

/**
 * A booked day: the lessons taken on it and the places it has left, both as decimal text.
 */
public class BookInfo {
    private Date date;
    private String number;
    private String maxNumber;

    public BookInfo(Date date, String number, String maxNumber) {
        this.date = date;
        this.number = number;
        this.maxNumber = maxNumber;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Date getDate() {
        return date;
    }

    public String getNumber() {
        return number;
    }

    public String getMaxNumber() {
        return maxNumber;
    }
}
