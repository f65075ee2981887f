/*
 * Shows one system message passed in the intent. If the message is unread, it reports it to the
 * server as read. On success it posts "event_update_mine_data" so other screens can refresh their
 * data.
 */
package com.telnovel.ycme.ui.study.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnovel.ycme.databinding.ActivityMessageDetailBinding;
import com.telnovel.ycme.network.Network;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageDetailActivity extends BaseActivity {
    public static void start(Context context,SystemMessage message){
        Intent intent = new Intent(context,MessageDetailActivity.class);
        // The message travels under the key "message", which onCreate reads back.
        intent.putExtra("message",message);
        context.startActivity(intent);
    }

    private ActivityMessageDetailBinding binding;
    private SystemMessage message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageDetailBinding.inflate(getLayoutInflater());
        // Read before showData and setRead, both of which use it.
        message = (SystemMessage) getIntent().getSerializableExtra("message");
        setContentView(binding.getRoot());
        setListener();
        showData();
        // Only unread messages trigger the network call, so reopening a read message sends
        // nothing.
        if (message.isUnread()){
            setRead();
        }
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());
    }

    private void showData() {
        binding.tvTitle.setText(message.getTitle());
        binding.tvDate.setText(message.getTime());
        binding.tvContent.setText(message.getContent());
    }

    private void setRead(){
        Network.getInstance()
                .getAppApi()
                .setMessageRead(0,message.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSuccess(Object result) {
                        // Runs on the main thread because of observeOn. On failure nothing happens
                        // and no event is posted.
                        EventUtils.postEvent("event_update_mine_data");
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }
}
