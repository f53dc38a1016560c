// Stand-in (not served).
package com.xw.privatelib.ui;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
}
