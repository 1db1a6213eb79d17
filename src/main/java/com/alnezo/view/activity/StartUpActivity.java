/*
 * Shows the splash screen, requests location updates and configures the analytics library, then
 * after two seconds opens either the guide or the main screen. The "FIRST_OPEN" preference chooses
 * between them: it defaults to true, so the first launch goes to GuideActivity, and it is set to
 * false right after either screen starts. A location result that arrives while the splash is up is
 * stored as latitude, longitude and place name in preferences; pausing the splash cancels both the
 * pending navigation and the location updates.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.util.PreferencesUtil;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class StartUpActivity extends BaseActivity {
    /**
     * Set in getUserLocation and reset to null by stopLocation, so a second stopLocation call does
     * nothing.
     */
    private LocationManagerProxy locationManagerProxy = null;
    public LocationListener mLocationListener;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up);

        getUserLocation();

        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.updateOnlineConfig(this);
        AnalyticsConfig.enableEncrypt(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read when the splash resumes, but acted on only when the delayed runnable fires.
        final boolean firstOpened = PreferencesUtil.getBoolean(this, "FIRST_OPEN", true);
        // Posted on each resume; since onPause removes it, a splash paused within two seconds
        // waits a full two seconds again after coming back.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (firstOpened) {
                    moveToGuide();
                }else {
                    moveToMain();
                }
                // Written after the next screen is started, so every later launch goes straight to
                // MainActivity.
                PreferencesUtil.putBoolean(StartUpActivity.this, "FIRST_OPEN", false);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The next screen opens only from a splash that is still shown; onResume waits again.
        handler.removeCallbacksAndMessages(null);
        // Location is requested only in onCreate, so once stopped here it is not restarted on a
        // later resume.
        stopLocation();
    }

    private void stopLocation() {
        if (locationManagerProxy != null) {
            if (mLocationListener != null) {
                locationManagerProxy.removeUpdates(mLocationListener);
                // destroy runs only when a listener exists, yet the proxy field is cleared either
                // way below.
                locationManagerProxy.destroy();
            }
        }
        locationManagerProxy = null;
    }

    private void moveToGuide() {
        Intent i = new Intent(this, GuideActivity.class);
        startActivity(i);
    }

    private void moveToMain() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    private void getUserLocation() {
        mLocationListener = new LocationListener();
        locationManagerProxy = LocationManagerProxy.getInstance(this);
        locationManagerProxy.requestLocationData("lbs", -1, 0,
                mLocationListener);
        locationManagerProxy.setGpsEnable(false);
    }

    class LocationListener implements AMapLocationListener {

        /**
         * The plain Location callback is left empty; all work is in the AMapLocation overload.
         */
        @Override
        public void onLocationChanged(Location location) { }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only a non-null result whose error code is 0 is stored; any other result leaves the
            // stored values unchanged.
            if (aMapLocation != null
                    && aMapLocation.getAMapException().getErrorCode() == 0) {
                Logger.t("Location").d(aMapLocation.getProvider());
                // Coordinates are stored as decimal strings, for example 39.9 becomes "39.9".
                String latitude = Double.toString(aMapLocation.getLatitude());
                String longitude = Double.toString(aMapLocation.getLongitude());
                String region = aMapLocation.getPoiName();

                PreferencesUtil.putString(StartUpActivity.this, "LATITUDE", latitude);
                PreferencesUtil.putString(StartUpActivity.this, "LONGITUDE", longitude);
                PreferencesUtil.putString(StartUpActivity.this, "LOCATION", region);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    }
}
