/*
 * Final registration step. It requires one photo, taken with the camera or picked from the
 * gallery, before entering HomeActivity. Tapping the image asks for camera and storage permissions
 * through RxPermissions, then opens the Matisse picker for a single image. onActivityResult stores
 * the first returned path and previews it with Glide. The choose button only checks that a path
 * has been set.
 */
package com.calsalin.sdatingapp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.calsalin.sdatingapp.databinding.ActivityUploadBinding;
import com.sobey.matisse.Matisse;
import com.sobey.matisse.MimeType;
import com.sobey.matisse.internal.entity.CaptureStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xw.privatelib.utils.Glide4Engine;
import com.xw.privatelib.utils.StatusBarHelper;

import java.util.List;

public class UploadActivity extends AppCompatActivity {

    private ActivityUploadBinding binding;
    private RxPermissions rxPermissions;
    /**
     * Requested together. The subscribed value is true only when every one of the three is
     * granted.
     */
    private String[] permission = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Lets onActivityResult recognise the picker's result among other returning requests.
     */
    public static final int REQUEST_IMAGE = 1002;

    /**
     * Local file path of the picked image. It stays null until a pick succeeds, which keeps the
     * choose button from moving on.
     */
    private String path;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.translucent(this);
        rxPermissions = new RxPermissions(this);

        binding.imagePhoto.setOnClickListener(view -> {
            rxPermissions.request(permission[0], permission[1], permission[2]).subscribe(granted -> {
                if (!granted){
                    Toast.makeText(this, "Please enable the necessary permissions", Toast.LENGTH_SHORT).show();
                }else {
                    Matisse.from(this)
                            .choose(MimeType.ofImage())
                            .showSingleMediaType(true)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, getPackageName() + ".XFileProvider"))
                            .maxSelectable(1)
                            .imageEngine(new Glide4Engine())
                            .forResult(REQUEST_IMAGE);
                }
            });
        });
        binding.btnChoose.setOnClickListener(view -> {
            if (TextUtils.isEmpty(path)){
                Toast.makeText(this, "Please choose a photo", Toast.LENGTH_SHORT).show();
            }else {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent nothing changes, and any path picked earlier is kept.
        if (data == null){
            return;
        }
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> pathResult = Matisse.obtainPathResult(data);
            // Only a non-empty first path replaces the stored one. With maxSelectable(1), the list
            // holds at most one entry.
            if (pathResult.size() > 0 && !TextUtils.isEmpty(pathResult.get(0))){
                path = pathResult.get(0);
                Glide.with(this).load(path).into(binding.imagePhoto);
            }
        }
    }
}
