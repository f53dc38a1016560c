// Stand-in (not served).
package com.sobey.matisse;

public class MimeType {
    public static String ofImage() {
        return "image/*";
    }
}
