/*
 * Collects two free-text answers. Once both are non-empty after trimming, it moves on to
 * UploadActivity and closes itself. The text is only checked, never stored or passed on.
 */
package com.calsalin.sdatingapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.calsalin.sdatingapp.databinding.ActivityCompleteBinding;
import com.xw.privatelib.ui.BaseActivity;
import com.xw.privatelib.utils.StatusBarHelper;

public class CompleteActivity extends BaseActivity {

    private ActivityCompleteBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.translucent(this);
        binding.btnStart.setOnClickListener(view -> {
            String about = binding.etAbout.getText().toString().trim();
            String match = binding.etMatch.getText().toString().trim();
            // Whitespace-only input counts as empty because of the trim, so an entry of just
            // spaces shows the toast.
            if (!TextUtils.isEmpty(about) && !TextUtils.isEmpty(match)){
                startActivity(new Intent(this, UploadActivity.class));
                finish();
            }else {
                Toast.makeText(this, "The information cannot be null", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
