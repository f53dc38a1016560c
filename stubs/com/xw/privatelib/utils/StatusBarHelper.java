// Stand-in (not served).
package com.xw.privatelib.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarHelper {
    public static void translucent(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(0);
    }
}
