/*
 * Adds nothing to the AndroidX FileProvider. UploadActivity refers to it by the authority made of
 * the package name plus ".XFileProvider".
 */
package com.calsalin.sdatingapp;

import androidx.core.content.FileProvider;

public class XFileProvider extends FileProvider {
}
