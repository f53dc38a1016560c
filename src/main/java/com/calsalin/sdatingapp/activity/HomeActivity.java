/*
 * Hosts three tab fragments in one frame and switches between them from a bottom navigation bar.
 * Each fragment is created the first time its tab is selected. After that it is hidden or shown
 * rather than replaced, so its state survives tab switches. mTargetFragment and mTargetFragmentId
 * track which fragment is visible and which menu item it belongs to.
 */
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
    /**
     * The fragment now visible; it is hidden at the start of every switch before the new one is
     * added or shown.
     */
    private Fragment mTargetFragment = null;
    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    /**
     * Menu item id of the visible tab. Selecting it again makes the listener return false and do
     * nothing.
     */
    private int mTargetFragmentId = 0;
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
        // The first fragment goes in with replace, which clears whatever the container held. Later
        // tabs are added next to it and toggled by visibility. The commit still goes through after
        // state has been saved, but the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, homeFragment).commitAllowingStateLoss();
        mTargetFragment = homeFragment;
        binding.navigation.getMenu().getItem(0).setChecked(true);
        mTargetFragmentId = R.id.item_home;
        binding.navigation.setOnNavigationItemSelectedListener(item -> {
            // Reselecting the current tab skips building an empty transaction. Returning false
            // leaves the menu selection as it is.
            if (item.getItemId() != mTargetFragmentId){
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mTargetFragment != null){
                    transaction.hide(mTargetFragment);
                }
                if (item.getItemId() == R.id.item_home){
                    if (homeFragment == null){
                        homeFragment = new HomeFragment();
                        transaction.add(R.id.frameLayout, homeFragment);
                    }else {
                        transaction.show(homeFragment);
                    }
                    mTargetFragment = homeFragment;
                    mTargetFragmentId = R.id.item_home;
                }else if (item.getItemId() == R.id.item_message){
                    if (messageFragment == null){
                        messageFragment = new MessageFragment();
                        transaction.add(R.id.frameLayout, messageFragment);
                    }else {
                        transaction.show(messageFragment);
                    }
                    mTargetFragment = messageFragment;
                    mTargetFragmentId = R.id.item_message;
                }else {
                    if (mineFragment == null){
                        mineFragment = new MineFragment();
                        transaction.add(R.id.frameLayout, mineFragment);
                    }else {
                        transaction.show(mineFragment);
                    }
                    mTargetFragment = mineFragment;
                    mTargetFragmentId = R.id.item_usercenter;
                }
                transaction.commitAllowingStateLoss();
                return true;
            }
            return false;
        });
    }
}
