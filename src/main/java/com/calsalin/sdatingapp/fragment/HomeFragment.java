/*
 * Home tab listing the sample profiles from DataUtils; tapping a row opens ProInfoActivity with
 * the row's position and profile. It listens on the default EventBus from onCreate until
 * onDestroy, and each RefreshListModel it receives removes the row at that model's position.
 */
package com.calsalin.sdatingapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.ListFragment;

import com.calsalin.sdatingapp.activity.ProInfoActivity;
import com.calsalin.sdatingapp.bean.HomeModel;
import com.calsalin.sdatingapp.utils.DataUtils;
import com.xw.privatelib.data.RefreshListModel;

import org.greenrobot.eventbus.*;

public class HomeFragment extends ListFragment {

    private ArrayAdapter<HomeModel> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new DataUtils().getHomeList());
        setListAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        Intent intent = new Intent(getContext(), ProInfoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("data", adapter.getItem(position));
        startActivity(intent);
    }

    @Subscribe
    public void onRefreshList(RefreshListModel model) {
        // The position indexes the current adapter, not the original list: after Olivia at 1 is
        // removed, Sophia moves up to 1.
        adapter.remove(adapter.getItem(model.position));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
