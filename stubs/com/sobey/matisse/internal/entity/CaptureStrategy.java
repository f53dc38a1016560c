// Stand-in (not served).
package com.sobey.matisse.internal.entity;

public class CaptureStrategy {
    public final String authority;

    /**
     * isPublic is ignored here; in Matisse it chooses a public folder over the app's own for
     * captured photos.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
        this.authority = authority;
    }
}
