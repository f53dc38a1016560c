/*
 * Waits behind a loading dialog for two values from SplashViewModel, a config and a network check
 * result, and routes the user once both have arrived. observeAll wires both LiveData streams to
 * checkData. checkData runs on every emission but acts only when both values are non-null and
 * isInSplash is still true. turn then picks a target from the config's versions field: the login
 * screen, a web page named by the config, or an upgrade prompt.
 */
package com.calsalin.sdatingapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calsalin.sdatingapp.bean.SplashModel;
import com.calsalin.sdatingapp.databinding.ActivitySplashBinding;
import com.calsalin.sdatingapp.viewModel.SplashViewModel;
import com.xw.privatelib.LoadingDialog;
import com.xw.privatelib.data.VpnModel;
import com.xw.privatelib.ui.BaseActivity;
import com.xw.privatelib.ui.WebViewActivity;
import com.xw.privatelib.utils.StatusBarHelper;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;
    private LoadingDialog loadingDialog;
    private SplashViewModel mViewModel;
    private VpnModel mVpnData;
    private SplashModel mConfig;

    /**
     * Cleared just before each finishing route, so a later emission from either LiveData cannot
     * start a second screen.
     */
    private boolean isInSplash = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.translucent(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SplashViewModel.class);
        mViewModel.initSP(this);
        observeAll();
        mViewModel.getIp();
    }

    private void observeAll(){
        mViewModel.mConfig.observe(this, new Observer<SplashModel>() {
            @Override
            public void onChanged(SplashModel splashModel) {
                mConfig = splashModel;
                checkData();
            }
        });
        mViewModel.mVpnData.observe(this, new Observer<VpnModel>() {
            @Override
            public void onChanged(VpnModel vpnModel) {
                mVpnData = vpnModel;
                checkData();
            }
        });
    }
    private void checkData(){
        // Whichever value arrives second triggers the routing. For example, if the config comes
        // first, this check fails and nothing happens. When the network result follows, both are
        // set and routing proceeds.
        if (mConfig != null && mVpnData != null && isInSplash){
            if (mConfig.sensor == 1){
                //sensor为1时跳过VPN检测,直接按版本配置跳转
                turn();
            }else {
                if (mVpnData.data != null){
                    if (mVpnData.data.block == 1){
                        //如果是VPN就直接弹框不让使用
                        showVPNDialog();
                    }else if (mVpnData.data.block == 2){
                        startActivity(new Intent(this, LoginActivity.class));
                        isInSplash = false;
                        finish();
                    }else {
                        //都不满足就正常往下判断
                        turn();
                    }
                }else {
                    turn();
                }
            }
        }
    }

    private void turn(){
        // A versions value other than 1, 2 or 3 matches no branch, so the user stays on the splash
        // with the loading dialog showing.
        if (mConfig.versions == 1){
            startActivity(new Intent(this, LoginActivity.class));
            isInSplash = false;
            finish();
        }else if (mConfig.versions == 2){
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("load_url", mConfig.versionsUrl);
            startActivity(intent);
            isInSplash = false;
            finish();
        }else if (mConfig.versions == 3){
            // This branch neither clears isInSplash nor finishes, so the splash stays underneath
            // the dialog.
            showUpgradeDialog(mConfig.upgradeUrl);
        }
    }

    private void showUpgradeDialog(String upgradeUrl){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Tips").setMessage("A new and more useful version has been released, please upgrade\uff01");
        // Yes keeps the app running. With an empty URL, only a toast appears and the splash stays
        // in place.
        builder.setPositiveButton("yes", (dialogInterface, i) -> {
            if (TextUtils.isEmpty(upgradeUrl)){
                Toast.makeText(this, "The upgradeUrl cannot be empty", Toast.LENGTH_SHORT).show();
            }else {
                // ACTION_VIEW hands the URL to whichever installed app handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upgradeUrl)));
            }
        });
        builder.setNegativeButton("no", (dialog, which) -> {
            // No ends the whole process, not just this activity.
            System.exit(0);
        });

        builder.create().show();
    }

    private void showVPNDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Tips").setMessage("VPN detected! Please turn off VPN to resume").setPositiveButton("yes", (dialogInterface, i) -> System.exit(0));

        Dialog dialog = builder.create();
        // A tap outside does not close the dialog; setCancelable is left at its default, so the
        // back key still can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops the loading dialog from outliving the activity's window.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
