/*
 * Shows a page inside a WebView. onCreate reads the sid extra, builds the page URL from it and
 * starts a GET request. The HTML in the response is loaded into the WebView as a string, followed
 * by a script that sizes images to the screen width. MyWebViewClient stops the WebView from
 * navigating and turns alnezo: links into app screens. Together with MyWebChromeClient it drives
 * the progress bar from the start of a page to its finish.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.network.NetworkUrl;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.orhanobut.logger.Logger;

import info.wangchen.simplehud.SimpleHUD;

public class WebLoadActivity extends BaseActivity {

    /**
     * js脚本，将图片width调整为屏幕宽度
     */
    private String js2String;
    /**
     * The last document handed to the WebView: the raw response followed by js2String.
     */
    private String html2String;

    @Bind(R.id.pb_web_load)
    ProgressBar pbWebLoad;
    @Bind(R.id.wv_web_load)
    WebView wvWebLoad;
    @Bind(R.id.rl_web_load_title)
    RelativeLayout rlWebLoadTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_load);
        // Binding has to follow setContentView, because the views are looked up in the content
        // that call installs.
        ButterKnife.bind(this);

        String sid = getIntent().getStringExtra("sid");
        String url = NetworkUrl.alnezoSpecial(sid);

        // This must run before loadHtml2String, whose success callback appends the result to the
        // response.
        js2String = addJS2Html2String("<script type='text/javascript'>var images = document.getElementsByTagName('img');var i, myimg;var maxwidth=SCREEN_WIDTH;for(i=0;i <images.length;i++){myimg = images[i];myimg.width = maxwidth;myimg.setAttribute('height', 'auto');}</script>");
        WebSettings webSettings = wvWebLoad.getSettings();
        //设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        wvWebLoad.setWebViewClient(new MyWebViewClient());
        wvWebLoad.setWebChromeClient(new MyWebChromeClient());
        // The app fetches the page itself rather than letting the WebView load the URL, so the
        // script can be added to the markup before it is shown.
        loadHtml2String(url);
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_app_back)
    public void back(){
        finish();
    }

    public void loadHtml2String(String url) {
        VolleyMethod volleyMethod = new VolleyMethod("GET_WEB_DATA");
        volleyMethod.volley_get_josn(url, new VolleyInterface() {

            @Override
            public void onSucceedResponse(String response) {
                Logger.t("GET_WEB_DATA").d(response);
                // The script goes after the response, so it is parsed after the page's img
                // elements and finds them.
                html2String = response + js2String;
                Logger.t("HTML_STRING").d(html2String);
                wvWebLoad.loadDataWithBaseURL(null, html2String, "text/html", "UTF-8", null);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only a message is shown; nothing is loaded and no retry is made.
                SimpleHUD.showErrorMessage(WebLoadActivity.this, "网络异常");
            }
        });
    }

    /**
     * Returns js with each SCREEN_WIDTH replaced by the width in pixels divided by the density
     * plus 0.1. On a 1080-pixel-wide screen at density 3.0 the divisor is 3.1, and the text
     * becomes 1080/3.1 written as a double, about 348.39.
     */
    public String addJS2Html2String(String js) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        double density = metric.density+0.1;
        js = js.replaceAll("SCREEN_WIDTH", width/density+"");
        return js;
    }

    class MyWebViewClient extends WebViewClient {

        /**
         * Always returns true, so the WebView never follows a link itself; only alnezo: links
         * open a screen. The branches use contains, so one URL can match several and start several
         * activities. The id is the text after the last slash: "alnezo:club/12" gives tid "12".
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //拦截url
            if (url != null && url.startsWith("alnezo:")) {
                /**
                 * alnezo:club/{tid}
                 */
                if (url.contains("club")) {
                    String tid = url.substring(url.lastIndexOf("/") + 1);
                    Intent intent = new Intent();
                    intent.putExtra("tid",tid);
                    intent.setClass(WebLoadActivity.this, ClubDetailActivity.class);
                    startActivity(intent);
                }
                /**
                 * alnezo:event/{pid}
                 */
                if (url.contains("event")) {
                    // Both event and course links open CourseDetailActivity, with the id under the
                    // pid extra.
                    String pid = url.substring(url.lastIndexOf("/") + 1);
                    Intent intent = new Intent();
                    intent.putExtra("pid",pid);
                    intent.setClass(WebLoadActivity.this, CourseDetailActivity.class);
                    startActivity(intent);
                }
                /**
                 * alnezo:course/{pid}
                 */
                if (url.contains("course")) {
                    String pid = url.substring(url.lastIndexOf("/") + 1);
                    Intent intent = new Intent();
                    intent.putExtra("pid",pid);
                    intent.setClass(WebLoadActivity.this, CourseDetailActivity.class);
                    startActivity(intent);
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Once the page has finished, progress is reset and the bar is hidden, ready for the
            // next load.
            pbWebLoad.setProgress(0);
            pbWebLoad.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page starts the bar again from zero; onProgressChanged in MyWebChromeClient
            // moves it on from here.
            pbWebLoad.setProgress(0);
            pbWebLoad.setVisibility(View.VISIBLE);
        }
    }

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Between onPageStarted and onPageFinished, this is the only place that advances the
            // bar.
            pbWebLoad.setProgress(newProgress);
        }
    }
}
