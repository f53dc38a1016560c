// Stand-in (not served).
package com.xw.privatelib.data;

public class VpnModel {
    public Data data;

    public static class Data {
        public int block;
    }
}
