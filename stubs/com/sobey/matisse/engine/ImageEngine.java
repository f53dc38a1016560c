// Stand-in (not served): the system's picker draws its own thumbnails.
package com.sobey.matisse.engine;

public interface ImageEngine {
}
