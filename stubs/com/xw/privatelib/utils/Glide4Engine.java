// Stand-in (not served).
package com.xw.privatelib.utils;

public class Glide4Engine implements com.sobey.matisse.engine.ImageEngine {
}
