/*
 * Messages tab listing each partner with saved chats and opening ChatActivity for the tapped one.
 * The list is rebuilt from the chat database whenever the fragment resumes or is shown, so chats
 * saved meanwhile appear. users and adapter are filled in step, so a row position indexes its
 * ChatUser.
 */
package com.calsalin.sdatingapp.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.ListFragment;

import com.xw.privatelib.data.ChatUser;
import com.xw.privatelib.ui.ChatActivity;

import java.util.*;

public class MessageFragment extends ListFragment {

    private final List<ChatUser> users = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("theme_color", "#3F51B5");
        // Must match the database name queried in onHiddenChanged, or saved chats never show here.
        intent.putExtra("sql_string", "sql_save_chat_user_hundred_ninety_six");
        intent.putExtra("data", users.get(position));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming does not call onHiddenChanged by itself, so it is called here; while hidden,
        // nothing reloads.
        onHiddenChanged(isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            return;
        }
        users.clear();
        adapter.clear();
        try (SQLiteDatabase db = ChatActivity.openDatabase(requireContext(), "sql_save_chat_user_hundred_ninety_six");
             Cursor cursor = db.rawQuery("SELECT name, about, image_head FROM chat GROUP BY name", null)) {
            while (cursor.moveToNext()) {
                ChatUser user = new ChatUser();
                user.name = cursor.getString(0);
                user.about = cursor.getString(1);
                user.imageHead = cursor.getString(2);
                users.add(user);
                adapter.add(user.name);
            }
        }
    }
}
