package com.alnezo.model;

/**
 * order/payment.json
 * Status (and data) as UserInfo has them.
 */
public class OrderPayment extends UserInfo {
}
