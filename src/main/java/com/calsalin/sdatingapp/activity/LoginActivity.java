/*
 * Entry screen for returning users. Sign In goes to HomeActivity when email and password are both
 * non-empty. Sign Up starts the registration chain at WelComeActivity. The credentials are not
 * checked for anything beyond being blank.
 */
package com.calsalin.sdatingapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calsalin.sdatingapp.databinding.ActivityLoginBinding;
import com.xw.privatelib.utils.StatusBarHelper;

public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.translucent(this);
        binding.btnSignIn.setOnClickListener(view -> {
            String email = binding.etEmail.getText().toString().trim();
            String password = binding.etPassword.getText().toString().trim();
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)){
                startActivity(new Intent(this, HomeActivity.class));
                // Finishing here removes the login screen, so Back from HomeActivity does not
                // return to it.
                finish();
            }else {
                Toast.makeText(this, "The email and password cannot be null!", Toast.LENGTH_SHORT).show();
            }
        });
        binding.btnSignUp.setOnClickListener(view -> {
            startActivity(new Intent(this, WelComeActivity.class));
            // The login screen also closes when registration starts; the chain ends at
            // HomeActivity, not back here.
            finish();
        });
    }
}
