package com.alnezo.model;

/**
 * The charge asked of Ping++, sent as JSON: amount in fen, the order number, the channel ("wx" or
 * "alipay") and the subject.
 */
public class PingppData {
    private int amount;
    private String order_no;
    private String channel;
    private String subject;

    public PingppData(int amount, String order_no, String channel, String subject) {
        this.amount = amount;
        this.order_no = order_no;
        this.channel = channel;
        this.subject = subject;
    }

    public int getAmount() {
        return amount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getChannel() {
        return channel;
    }

    public String getSubject() {
        return subject;
    }
}
