/*
 * Shows one profile, passed in as a serialized HomeModel, and lets the user open a chat with it or
 * act on it through a management popup. The list position from the caller is kept for one purpose.
 * When the popup's callback fires, it posts a RefreshListModel event on EventBus naming that row,
 * then closes this screen.
 */
package com.calsalin.sdatingapp.activity;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.calsalin.sdatingapp.bean.HomeModel;
import com.calsalin.sdatingapp.databinding.ActivityProInfoBinding;
import com.xw.privatelib.ManagerDialog;
import com.xw.privatelib.data.ChatUser;
import com.xw.privatelib.data.RefreshListModel;
import com.xw.privatelib.ui.BaseActivity;
import com.xw.privatelib.ui.ChatActivity;
import com.xw.privatelib.utils.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public class ProInfoActivity extends BaseActivity {

    private ActivityProInfoBinding binding;
    private ManagerDialog managerDialog;
    private int position;
    private HomeModel model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.translucent(this);

        // Defaults to 0 when the caller sends no position, so the refresh event would then name
        // the first row.
        position = getIntent().getIntExtra("position", 0);

        model = (HomeModel) getIntent().getSerializableExtra("data");
        // When the "data" extra is missing, the views keep their layout defaults.
        if (model != null){
            setView();
        }

        managerDialog = new ManagerDialog(this);
        // The event is posted before finish, so subscribers get the row index while this screen
        // closes.
        managerDialog.setCallBack(() -> {
            EventBus.getDefault().post(new RefreshListModel(position));
            finish();
        });
        binding.imageBack.setOnClickListener(view -> finish());
        binding.imageManager.setOnClickListener(view -> managerDialog.showPopupwindow(view, "#3F51B5"));
        binding.linearChat.setOnClickListener(view -> gotoChat());
        binding.linearChat1.setOnClickListener(view -> gotoChat());
        binding.linearChat2.setOnClickListener(view -> gotoChat());
    }

    /**
     * Copies the profile's about text, image path and name into a ChatUser. ChatActivity then gets
     * that user, the same theme colour used for the popup, and a fixed string under the
     * "sql_string" key.
     */
    private void gotoChat(){
        ChatUser chatUser = new ChatUser();
        chatUser.about = model.about;
        chatUser.imageHead = model.imagePath;
        chatUser.name = model.name;

        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("theme_color", "#3F51B5");
        intent.putExtra("sql_string", "sql_save_chat_user_hundred_ninety_six");
        intent.putExtra("data", chatUser);
        startActivity(intent);
    }

    private void setView(){
        Glide.with(this).load(model.imagePath).into(binding.ivHead);
        binding.tvName.setText(model.name);
        binding.tvAge.setText(model.age);
        binding.tvCity.setText(model.address);
        binding.tvSkin.setText(model.skin);
    }

}
