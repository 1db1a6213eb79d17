/*
 * Shows this app's version name, looked up in the package manager under the app's own package
 * name, after the label from tv_setting_version_number; the back icon finishes the activity.
 */
package com.alnezo.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnezo.R;
import com.alnezo.common.BaseActivity;

/**
 * 关于: the app's name and version.
 */
public class AboutActivity extends BaseActivity {
    @Bind(R.id.tv_about_version)
    TextView tvAboutVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The label and the version are joined with no separator. On NameNotFoundException the
            // trace is logged and the text keeps its layout value.
            tvAboutVersion.setText(getString(R.string.tv_setting_version_number) + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }
}
