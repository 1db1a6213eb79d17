package com.alnezo.model;

/**
 * card/recharge.json
 * Status (and data) as UserInfo has them.
 */
public class CardRecharge extends UserInfo {
}
