// Stand-in (not served): a web page.
package com.xw.privatelib.ui;

import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("load_url"));
    }
}
