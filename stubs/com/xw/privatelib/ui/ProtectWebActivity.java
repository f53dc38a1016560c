// Stand-in (not served).
package com.xw.privatelib.ui;

public class ProtectWebActivity extends WebViewActivity {
}
