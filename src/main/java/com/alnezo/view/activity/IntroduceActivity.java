/*
 * Loads a club's introduction page for the clubId extra and shows it in a WebView.
 * getIntroduceData posts the id as tid to CLUB_DETAIL. The success callback treats the whole
 * response as HTML, appends a script with the screen width filled in and loads the result. A
 * failed request only shows a network error.
 */
package com.alnezo.view.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;

import info.wangchen.simplehud.SimpleHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * 机构介绍: the club's introduction, an HTML page whose pictures are fitted to the screen as in
 * WebLoadActivity.
 */
public class IntroduceActivity extends BaseActivity {
    @Bind(R.id.wv_introduce)
    WebView wvIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        ButterKnife.bind(this);
        getIntroduceData();
    }

    @OnClick(R.id.iv_app_back)
    public void back() {
        finish();
    }

    private void getIntroduceData() {
        Map<String, String> args = new HashMap<>();
        // The extra is read as a String and sent under the server's name tid; a missing extra puts
        // null into the map.
        args.put("tid", getIntent().getStringExtra("clubId"));
        VolleyMethod volleyMethod = new VolleyMethod("CLUB_DETAIL");
        volleyMethod.volley_post_josn(NetworkAPI.CLUB_DETAIL, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                DisplayMetrics metric = getResources().getDisplayMetrics();
                // Every SCREEN_WIDTH in the script becomes the pixel width divided by density plus
                // 0.1. A 1080-pixel screen at density 3.0 gives 1080 / 3.1, about 348.39, which is
                // written in as a decimal string.
                String js = NetworkAPI.WEBVIEW_JS.replaceAll("SCREEN_WIDTH", metric.widthPixels / (metric.density + 0.1) + "");
                // The script follows the server's HTML in one string, loaded as UTF-8 text/html
                // with no base URL.
                wvIntroduce.loadDataWithBaseURL(null, response + js, "text/html", "UTF-8", null);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(IntroduceActivity.this, "网络异常");
            }
        });
    }
}
