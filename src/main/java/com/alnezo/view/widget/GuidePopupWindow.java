/*
 * Shows a bottom-sheet popup that offers to route from the user's saved location to a given place,
 * in one of three map apps. Building it dims the host activity's window at once, and the dismiss
 * listener restores full opacity. A tap on any option dismisses the popup first, then
 * callGuideService builds the chosen app's request. Each request is started only if isInstalled
 * finds that app's package; otherwise a short message is shown instead. The third option only
 * opens the app's launcher screen, so no route is passed to it.
 */
package com.alnezo.view.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnezo.R;
import com.alnezo.util.PreferencesUtil;

import info.wangchen.simplehud.SimpleHUD;

import java.net.URISyntaxException;
import java.util.List;

/**
 * 引导地图的popupWindow
 */
public class GuidePopupWindow extends PopupWindow implements View.OnClickListener {
    private Activity mActivity;
    /**
     * Coordinates are kept as strings and pasted into the route URIs unencoded, so they must
     * already be in plain decimal form.
     */
    private String latitude;
    private String longitude;
    private String clubName;

    /**
     * The activity is needed for inflating, dimming its window and starting other apps. The
     * dimming takes effect here, even if the popup is never shown.
     */
    public GuidePopupWindow(Activity context, String lat, String lon, String name) {
        super(context);
        this.latitude = lat;
        this.longitude = lon;
        this.mActivity = context;
        this.clubName = name;

        initView(context);
    }

    private void initView(Context context) {
        // The view is inflated with no parent, because the popup sets its own width and height
        // below.
        View        view        = mActivity.getLayoutInflater().inflate(R.layout.popup_window_guide, null);
        TextView    baidu       = (TextView) view.findViewById(R.id.tv_pw_guide_baidu);
        TextView    amap        = (TextView) view.findViewById(R.id.tv_pw_guide_amap);
        TextView    tencent     = (TextView) view.findViewById(R.id.tv_pw_guide_tencent);
        ImageView   cancleImage = (ImageView) view.findViewById(R.id.iv_pw_guide_cancle);
        baidu.setOnClickListener(this);
        amap.setOnClickListener(this);
        tencent.setOnClickListener(this);
        cancleImage.setOnClickListener(this);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable lets outside touches and the back key dismiss the
        // popup, since PopupWindow on older platforms ignores them without a background.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.timepopwindow_anim_style);
        // The alpha of 0.6 dims the whole activity behind the popup. Only mOnDismissListener sets
        // it back to 1.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.6f;
        ((Activity) context).getWindow().setAttributes(lp);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setOnDismissListener(new mOnDismissListener());
    }

    //事件监听
    @Override
    public void onClick(View v) {
        // Dismissing first means any option, and the cancel image (which has no case), closes the
        // popup. The cancel image does nothing else.
        this.dismiss();
        switch (v.getId()) {
            case R.id.tv_pw_guide_baidu:
                callGuideService("baidu");
                break;
            case R.id.tv_pw_guide_amap:
                callGuideService("amap");
                break;
            case R.id.tv_pw_guide_tencent:
                callGuideService("tencent");
                break;
        }
    }

    /**
     * Undoes the dimming from initView whenever the popup closes, whether by option, outside touch
     * or back key.
     */
    private class mOnDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1f;
            mActivity.getWindow().setAttributes(lp);
        }
    }

    /**
     * The user's origin comes from saved preferences, and the place name falls back to a generic
     * label. Names are URI-encoded but coordinates are not. For example, a place name with "&"
     * becomes "%26", so it cannot split the query.
     */
    private void callGuideService(String type) {
        String userLatitude = PreferencesUtil.getString(mActivity, "LATITUDE");
        String userLongitude = PreferencesUtil.getString(mActivity, "LONGITUDE");
        String userLocationName = PreferencesUtil.getString(mActivity, "LOCATION", "您所在的位置");

        switch (type) {
            case "baidu":
                try {
                    // Intent.getIntent parses the intent: URI form. The part after "#Intent;" sets
                    // the intent's scheme and package, and the part before it becomes the data
                    // URI.
                    Intent baiduMap = Intent.getIntent("intent://map/direction?" +
                            "origin=latlng:" + userLatitude + "," + userLongitude +
                            "|name:" + Uri.encode(userLocationName) +
                            "&destination=latlng:" + latitude + "," + longitude + "|name:" + Uri.encode(clubName) +
                            "&mode=transit&src=alnezo#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    baiduMap.setPackage("com.baidu.BaiduMap");
                    // The check comes before startActivity, because starting an intent bound to a
                    // missing package would throw ActivityNotFoundException.
                    if (isInstalled("com.baidu.BaiduMap")) {
                        mActivity.startActivity(baiduMap);
                    } else {
                        SimpleHUD.showInfoMessage(mActivity, "没有安装百度地图客户端");
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case "amap":
                // This uses a custom-scheme URI with source and destination coordinates and
                // encoded names. The flags at the end are passed through as written.
                Uri uri = Uri.parse(
                        "androidamap://route?sourceApplication=alnezo" +
                                "&slat=" + userLatitude +
                                "&slon=" + userLongitude +
                                "&sname=" + Uri.encode(userLocationName) +
                                "&dlat=" + latitude +
                                "&dlon=" + longitude +
                                "&dname=" + Uri.encode(clubName) +
                                "&dev=0&m=0&t=1");
                Intent amapMap = new Intent(Intent.ACTION_VIEW, uri);
                amapMap.setPackage("com.autonavi.minimap");
                if (isInstalled("com.autonavi.minimap")) {
                    mActivity.startActivity(amapMap);
                } else {
                    SimpleHUD.showInfoMessage(mActivity, "没有安装高德地图客户端");
                }
                break;
            case "tencent":
                // No destination is sent here. The app is merely launched to its main screen.
                if (isInstalled("com.tencent.map")) {
                    doStartApplicationWithPackageName("com.tencent.map");
                } else {
                    SimpleHUD.showInfoMessage(mActivity, "没有安装腾讯地图客户端");
                }

                break;
        }
        // callGuideService is reached only from onClick, which has already dismissed the popup.
        this.dismiss();
    }

    /**
     * 判断地图客户端是否已经安装
     */
    private boolean isInstalled(String packageName) {
        // Asks the package manager, as other apps' data folders can't be seen.
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the next line means it is present.
            mActivity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开应用
     */
    private void doStartApplicationWithPackageName(String packagename) {
        // 通过包上下文得到包信息
        PackageInfo packageinfo = null;
        try {
            packageinfo = mActivity.getPackageManager().getPackageInfo(
                    packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 没有找到包名
            e.printStackTrace();
        }
        // A missing package ends the method quietly, with only the stack trace logged above.
        if (packageinfo == null) {
            return;
        }

        // 创建一个类别为CATEGORY_LAUNCHER的意图
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        // ACTION_MAIN plus CATEGORY_LAUNCHER, limited to one package, matches that app's launcher
        // entries.
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // 设置包
        resolveIntent.setPackage(packageinfo.packageName);
        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = mActivity.getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        // Only the first launcher activity returned is used.
        ResolveInfo resolveinfo = resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packageName.mainActivityName]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // 设置ComponentName参数1:packageName参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName, className);
            // An explicit component starts exactly the resolved activity rather than asking the
            // system to choose.
            intent.setComponent(cn);
            mActivity.startActivity(intent);
        }
    }
}
