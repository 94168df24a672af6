/*
 * Shows an ad landing page in a WebView, either loading the URL at once or passing it to
 * WebViewModel first.
 */
package com.bridelix.ddsdk.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.base.BaseActivity;
import com.bridelix.ddsdk.model.WebViewModel;

/**
 * 广告落地页。Extra "url" is the ad URL; with "isNeed2Request" (true unless given) the URL answers with the real
 * target, which WebViewModel opens by its kind.
 */
public class WebViewAc extends BaseActivity {

    public WebView webView;
    public WebViewModel model;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_ddsdk_web_view);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        model = new WebViewModel(this);
        String url = getIntent().getStringExtra("url");
        // The ad activities pass false, so their URL is loaded directly.
        if (getIntent().getBooleanExtra("isNeed2Request", true)) {
            model.getAdsUrlContent(url);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still exists.
        webView.destroy();
        super.onDestroy();
    }
}
