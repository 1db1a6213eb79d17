package com.alnezo.model;

/**
 * users/register/verification.json: code "0" when no user has the number.
 * Status (and data) as UserInfo has them.
 */
public class RegisterVerification extends UserInfo {
}
