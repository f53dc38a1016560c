/*
 * Settings tab with two rows that open the terms or privacy page from app assets in
 * ProtectWebActivity.
 */
package com.calsalin.sdatingapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.ListFragment;

import com.xw.privatelib.ui.ProtectWebActivity;

public class MineFragment extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                new String[]{"Terms of Service", "Privacy Policy"}));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        Intent intent = new Intent(getContext(), ProtectWebActivity.class);
        // Row 0 is Terms of Service; every other position gets the policy, so a third row would
        // need its own branch.
        intent.putExtra("load_url", position == 0 ? "file:android_asset/terms.html" : "file:android_asset/policy.html");
        startActivity(intent);
    }
}
