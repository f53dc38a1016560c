/*
 * First registration screen. Four text fields open single-choice lists, two for gender and two for
 * an age range, and write the chosen item back into the tapped field. Continue moves on to
 * InformationActivity without checking any of the choices.
 */
package com.calsalin.sdatingapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calsalin.sdatingapp.databinding.ActivityWelComeBinding;
import com.calsalin.sdatingapp.utils.DataUtils;
import com.xw.privatelib.ui.BaseActivity;
import com.xw.privatelib.utils.StatusBarHelper;

public class WelComeActivity extends BaseActivity {

    private ActivityWelComeBinding binding;
    private DataUtils dataUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWelComeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.translucent(this);
        dataUtils = new DataUtils();
        binding.tvGender.setOnClickListener(view -> showDialogs(binding.tvGender, dataUtils.getGender()));
        // The seek field offers the same gender list as the field above.
        binding.tvSeek.setOnClickListener(view -> showDialogs(binding.tvSeek, dataUtils.getGender()));

        binding.tvStart.setOnClickListener(view -> showDialogs(binding.tvStart, dataUtils.getAges()));
        binding.tvEnd.setOnClickListener(view -> showDialogs(binding.tvEnd, dataUtils.getAges()));
        binding.btnContinue.setOnClickListener(view -> {
            startActivity(new Intent(this, InformationActivity.class));
            finish();
        });
    }

    /**
     * Lists the strings in a dialog. The tapped row's index picks the entry, so tapping the third
     * row sets strings[2] as the field's text.
     */
    private void showDialogs(TextView textView, String[] strings){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(strings, (dialogInterface, i) -> {
            textView.setText(strings[i]);
            dialogInterface.dismiss();
        });
        builder.create().show();
    }
}
