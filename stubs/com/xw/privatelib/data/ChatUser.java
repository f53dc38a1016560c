// Stand-in (not served).
package com.xw.privatelib.data;

public class ChatUser implements java.io.Serializable {
    public String name;
    public String about;
    public String imageHead;
}
