/*
 * Registration step that requires a name, email and password before moving on to CompleteActivity.
 * The values are only checked for emptiness and are not kept. Two text links open bundled HTML
 * pages, for terms and for privacy, in ProtectWebActivity, passing the page through the "load_url"
 * extra.
 */
package com.calsalin.sdatingapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.calsalin.sdatingapp.databinding.ActivityInformationBinding;
import com.xw.privatelib.ui.BaseActivity;
import com.xw.privatelib.ui.ProtectWebActivity;
import com.xw.privatelib.utils.StatusBarHelper;

public class InformationActivity extends BaseActivity {

    private ActivityInformationBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarHelper.translucent(this);
        binding.btnContinue.setOnClickListener(view -> {
            String name = binding.etName.getText().toString().trim();
            String email = binding.etEmail.getText().toString().trim();
            String password = binding.etPassword.getText().toString().trim();
            // All three fields must be non-empty after trimming. A single blank field is enough to
            // show the one combined message.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)){
                startActivity(new Intent(this, CompleteActivity.class));
                finish();
            }else {
                Toast.makeText(this, "The name、email and password cannot be null!", Toast.LENGTH_SHORT).show();
            }
        });
        binding.tvService.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProtectWebActivity.class);
            // The URL points into the app's asset folder, so the page is read from the installed
            // package rather than fetched over the network.
            intent.putExtra("load_url", "file:android_asset/terms.html");
            startActivity(intent);
        });
        binding.tvPrivacy.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProtectWebActivity.class);
            intent.putExtra("load_url", "file:android_asset/policy.html");
            startActivity(intent);
        });
    }
}
