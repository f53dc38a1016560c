// Stand-in (not served): one image, from the system's picker or camera.
package com.sobey.matisse;

import android.app.Activity;
import android.content.Intent;

import com.sobey.matisse.engine.ImageEngine;
import com.sobey.matisse.internal.entity.CaptureStrategy;
import com.sobey.matisse.ui.MatisseActivity;

import java.util.List;

public class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private final Activity activity;
    private final Intent intent;

    private Matisse(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, MatisseActivity.class);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    public Matisse choose(String mimeType) {
        intent.setType(mimeType);
        return this;
    }

    /**
     * These three setters ignore their arguments; Matisse uses them to limit the media types
     * shown, cap the number of picks and set the thumbnail loader.
     */
    public Matisse showSingleMediaType(boolean single) {
        return this;
    }

    public Matisse maxSelectable(int max) {
        return this;
    }

    public Matisse imageEngine(ImageEngine engine) {
        return this;
    }

    public Matisse capture(boolean capture) {
        intent.putExtra("capture", capture);
        return this;
    }

    public Matisse captureStrategy(CaptureStrategy strategy) {
        intent.putExtra("authority", strategy.authority);
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
