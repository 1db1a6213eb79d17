package com.alnezo.model;

/**
 * users/password/change.json
 * Status (and data) as UserInfo has them.
 */
public class PasswordChange extends UserInfo {
}
