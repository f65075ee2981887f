// Stand-in for the Easemob helpdesk (customer service) SDK (not served here): an in-process service chat.
// The chat screen: a title (extra "extra_title_name"), the list of messages the signed-in user has sent to the
// service number (extra "extra_service_im_number"), kept for the process, and an input with a send button.
// A sent message appears in the list; nothing answers, as no agent is reachable here.
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.ChatClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseChatActivity extends Activity {
    private static final Map<String, List<String>> chats = new HashMap<>();

    private List<String> messages;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String service = getIntent().getStringExtra("extra_service_im_number");
        String key = ChatClient.getInstance().currentUserName() + "->" + service;
        synchronized (chats) {
            messages = chats.computeIfAbsent(key, k -> new ArrayList<>());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("extra_title_name"));
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        input.setHint("请输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            if (!ChatClient.getInstance().isLoggedInBefore()) {
                Toast.makeText(this, "未登录客服", Toast.LENGTH_SHORT).show();
                return;
            }
            // The text only goes into a list kept in memory for the process and is lost when the
            // process ends, whereas the helpdesk SDK sends it to its service.
            messages.add(text);
            adapter.notifyDataSetChanged();
            list.setSelection(messages.size() - 1);
            input.setText("");
        });
        bar.addView(send, new LinearLayout.LayoutParams(-2, -2));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }
}
