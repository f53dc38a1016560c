// Stand-in (not served): the system's picker or camera; gives back the image's path.
package com.sobey.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.sobey.matisse.Matisse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class MatisseActivity extends Activity {
    private File photo;

    /**
     * Unlike Matisse's own thumbnail grid, this stub hands off to the system chooser, adds the
     * camera only when capture was requested, and returns one path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photo = new File(getExternalFilesDir("Pictures"), System.currentTimeMillis() + ".jpg");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getIntent().getStringExtra("authority"), photo));
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType(getIntent().getType()), null);
        if (getIntent().getBooleanExtra("capture", false)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (data != null && data.getData() != null) {
                Files.copy(getContentResolver().openInputStream(data.getData()), photo.toPath());
            }
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photo.getPath());
            setResult(resultCode, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
