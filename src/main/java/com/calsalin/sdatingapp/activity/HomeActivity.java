package com.calsalin.sdatingapp.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calsalin.sdatingapp.R;
import com.calsalin.sdatingapp.databinding.ActivityHomeBinding;
import com.calsalin.sdatingapp.fragment.HomeFragment;
import com.calsalin.sdatingapp.fragment.MessageFragment;
import com.calsalin.sdatingapp.fragment.MineFragment;
import com.xw.privatelib.ui.BaseActivity;
import com.xw.privatelib.utils.StatusBarHelper;

public class HomeActivity extends BaseActivity {

    private ActivityHomeBinding binding;
    private Fragment mTargetFragment = null;
    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    private int mTargeFragmentId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.translucent(this);
        initBottomMenu();
    }

    private void initBottomMenu(){
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, homeFragment).commitAllowingStateLoss();
        mTargetFragment = homeFragment;
        binding.navigation.getMenu().getItem(0).setChecked(true);
        mTargeFragmentId = R.id.item_home;
        binding.navigation.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() != mTargeFragmentId){
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                if (mTargetFragment != null){
                    beginTransaction.hide(mTargetFragment);
                }
                if (item.getItemId() == R.id.item_home){
                    if (homeFragment == null){
                        homeFragment = new HomeFragment();
                        beginTransaction.add(R.id.frameLayout, homeFragment);
                    }else {
                        beginTransaction.show(homeFragment);
                    }
                    mTargetFragment = homeFragment;
                    mTargeFragmentId = R.id.item_home;
                }else if (item.getItemId() == R.id.item_message){
                    if (messageFragment == null){
                        messageFragment = new MessageFragment();
                        beginTransaction.add(R.id.frameLayout, messageFragment);
                    }else {
                        beginTransaction.show(messageFragment);
                    }
                    mTargetFragment = messageFragment;
                    mTargeFragmentId = R.id.item_message;
                }else {
                    if (mineFragment == null){
                        mineFragment = new MineFragment();
                        beginTransaction.add(R.id.frameLayout, mineFragment);
                    }else {
                        beginTransaction.show(mineFragment);
                    }
                    mTargetFragment = mineFragment;
                    mTargeFragmentId = R.id.item_usercenter;
                }
                beginTransaction.commitAllowingStateLoss();
                return true;
            }
            return false;
        });
    }
}
