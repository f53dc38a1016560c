// Stand-in (not served): a chat, saved in SQLite.
package com.xw.privatelib.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.*;

import com.bumptech.glide.Glide;
import com.xw.privatelib.data.ChatUser;

public class ChatActivity extends BaseActivity {
    private SQLiteDatabase db;

    public static SQLiteDatabase openDatabase(Context context, String sqlString) {
        SQLiteDatabase db = context.openOrCreateDatabase(sqlString, MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS chat (name TEXT, about TEXT, image_head TEXT, message TEXT)");
        return db;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatUser user = (ChatUser) getIntent().getSerializableExtra("data");
        db = openDatabase(this, getIntent().getStringExtra("sql_string"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView head = new ImageView(this);
        Glide.with(this).load(user.imageHead).into(head);
        layout.addView(head, 150, 150);
        TextView name = new TextView(this);
        name.setText(user.name);
        name.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("theme_color")));
        layout.addView(name);
        ListView messages = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        messages.setAdapter(adapter);
        messages.setId(android.R.id.list);
        layout.addView(messages, new LinearLayout.LayoutParams(-1, 0, 1));
        try (Cursor cursor = db.rawQuery("SELECT message FROM chat WHERE name = ?", new String[]{user.name})) {
            while (cursor.moveToNext()) {
                adapter.add(cursor.getString(0));
            }
        }
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        layout.addView(input);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("Send");
        send.setOnClickListener(view -> {
            String message = input.getText().toString().trim();
            if (!message.isEmpty()) {
                db.execSQL("INSERT INTO chat VALUES (?, ?, ?, ?)", new Object[]{user.name, user.about, user.imageHead, message});
                adapter.add(message);
                input.setText("");
            }
        });
        layout.addView(send);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
