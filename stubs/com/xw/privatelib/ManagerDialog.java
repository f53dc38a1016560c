// Stand-in (not served): Report and Block by the anchor.
package com.xw.privatelib;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.PopupMenu;

public class ManagerDialog {
    public interface CallBack {
        void onCallBack();
    }

    private final Activity activity;
    private CallBack callBack;

    public ManagerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void showPopupwindow(View anchor, String color) {
        PopupMenu popup = new PopupMenu(activity, anchor);
        popup.getMenu().add(Html.fromHtml("<font color=" + color + ">Report</font>"));
        popup.getMenu().add(Html.fromHtml("<font color=" + color + ">Block</font>"));
        popup.setOnMenuItemClickListener(item -> {
            callBack.onCallBack();
            return true;
        });
        popup.show();
    }
}
