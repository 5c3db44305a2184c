/*
 * Shows a fixed license page in a WebView with a progress bar and records how long it stayed open
 * as a "license_click" event for the order passed in the "zqOrderId" extra. onCreate configures
 * the WebView settings and calls initData, which loads the page and attaches the clients that
 * drive the progress bar. The back row, system back and onDestroy each destroy the WebView.
 */
package com.belleria.faceu.sdk.common.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belleria.faceu.sdk.common.R;
import com.belleria.faceu.sdk.common.inf.TrackEventBean;
import com.belleria.faceu.sdk.common.inf.TrackEventList;

public class ZQH5Activity extends Activity {
    private String mZqOrderId;
    TextView tvTitle;
    WebView webView;
    ProgressBar pbLoading;
    private Long mOpenTime;
    private int mCarNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.ac_zq_h5);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        webView = (WebView) findViewById(R.id.webView);
        // Used only in onDestroy to choose the order's event list.
        mZqOrderId = getIntent().getStringExtra("zqOrderId");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                webView.destroy();
            }
        });
        // JavaScript and DOM storage are enabled, file access is disabled and the HTTP cache is
        // bypassed for every load.
        WebSettings localWebSettings = this.webView.getSettings();
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setAllowFileAccess(false);
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        localWebSettings.setAllowFileAccess(false);
        localWebSettings.setAppCacheEnabled(true);
        // 开启DOM storage API功能
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setDatabaseEnabled(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        initData();
        // The open time is taken after initData, so it starts once the page load has been
        // requested.
        mOpenTime = System.currentTimeMillis();
    }

    protected void initData() {
        // Loads the fixed license page; the clients set right after it handle the page's events.
        webView.loadUrl("https://license.vendor.example/license.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbLoading.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it at that amount, e.g. 40 shows
                // it at 40.
                if (newProgress == 100) {
                    pbLoading.setVisibility(View.GONE);
                } else {
                    pbLoading.setVisibility(View.VISIBLE);
                    pbLoading.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        webView.destroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event spans from mOpenTime to the moment of destruction.
        TrackEventBean bean = TrackEventList.getInstance(mZqOrderId).getTrackEventBean();
        bean.setEvent_name("license_click");
        bean.setEvent_start_time(mOpenTime + "");
        bean.setEvent_end_time(System.currentTimeMillis() + "");
        webView.destroy();
    }
}
