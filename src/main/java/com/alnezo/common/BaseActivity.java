package com.alnezo.common;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the app's screens. It adds nothing to AppCompatActivity: screens that must be
 * closed by BaseApplication.exit() register themselves.
 */
public class BaseActivity extends AppCompatActivity {
}
