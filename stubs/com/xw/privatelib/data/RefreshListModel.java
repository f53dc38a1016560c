// Stand-in (not served).
package com.xw.privatelib.data;

public class RefreshListModel {
    public final int position;

    public RefreshListModel(int position) {
        this.position = position;
    }
}
