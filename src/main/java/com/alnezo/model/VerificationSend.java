package com.alnezo.model;

/**
 * verification/send.json
 * Status (and data) as UserInfo has them.
 */
public class VerificationSend extends UserInfo {
}
