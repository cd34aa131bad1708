/*
 * Shows a web page in a WebView under a top bar, taking the title and URL from the "title" and
 * "url" intent extras that LoginActivity sets for its agreement links. initView sets up the bar,
 * whose back button finishes the activity, and then setWebview configures the WebView and loads
 * the URL.
 */
package com.telrerio.freightdriverclient.ui.login;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;

public class CommonWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    private String url;
    private String title;
    private WebSettings settings;


    @Override
    protected int getLayout() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        getTopBar().title(title).leftOnClickListener(view -> {
            finish();
        }).showTopBar();
        setWebview();
    }

    @Override
    protected void initListener() {

    }

    private void setWebview() {
        // Clearing the cache and choosing LOAD_NO_CACHE make every opening fetch the page from the
        // network again.
        webView.clearCache(true);
        settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true); //设置可以运行JS脚本
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Together with overview mode, this lays the page out at its viewport width and scales it
        // down to fit the screen width.
        settings.setUseWideViewPort(true);//设置支持viewport
        settings.setLoadWithOverviewMode(true);  //设置加载进来的页面自适应手机屏幕
        settings.setSupportZoom(true);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true); //设置开启DatabaseStorage

        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (url.contains("拦截的网址")) {
                    return;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView and true is returned, so navigation
                // never leaves for an outside browser.
                view.loadUrl(url);
                Log.e("loadUrl", url + "");
                return true;
            }

            /** 证书错误时取消加载 */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0起可设混合内容：https页面不加载http的资源
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The URL is loaded last, after the client and mixed-content mode are set, so both apply
        // to the first page.
        webView.loadUrl(url);
    }
}
