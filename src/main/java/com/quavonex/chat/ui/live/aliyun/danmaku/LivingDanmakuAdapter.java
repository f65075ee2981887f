/*
 * Turns chat messages into danmaku rows for a live stream. Only text messages supply a sender
 * name, role and body; every other type renders with empty strings. The name falls back to the
 * sender ID when the nickname attribute is empty, and it is masked when it looks like a mobile
 * number. A non-empty role shows the role label and colors the name #3CCF93; an empty role hides
 * the label and uses #86BEF8.
 */
package com.quavonex.chat.ui.live.aliyun.danmaku;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quavonex.chat.R;
import com.quavonex.common.util.Utils;

import java.util.List;

public class LivingDanmakuAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {

    public LivingDanmakuAdapter(List<EMMessage> data) {
        super(R.layout.item_living_danmaku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMMessage message) {
        EMMessage.Type type = message.getType();
        String name = "";
        String content = "";
        String role = "";
        // Image, video, location, voice and file messages keep all three strings empty, so their
        // row has a blank name and content and a hidden role label.
        switch (type) {
            case TXT:
                name = message.getStringAttribute("nickname", "");
                role = message.getStringAttribute("role", "");
                if (TextUtils.isEmpty(name)) {
                    name = message.getFrom();
                }
                content = ((EMTextMessageBody) message.getBody()).getMessage();
                break;
            case IMAGE:
            case VIDEO:
            case LOCATION:
            case VOICE:
            case FILE:
                break;
        }
        int roleVisibility = View.VISIBLE;
        int nameColor;
        // Role presence alone decides both the label visibility and the name color.
        if (TextUtils.isEmpty(role)) {
            nameColor = Color.parseColor("#86BEF8");
            roleVisibility = View.GONE;
        } else {
            nameColor = Color.parseColor("#3CCF93");
        }
        helper.setText(R.id.item_living_danmaku_name, getNickname(name))
                .setTextColor(R.id.item_living_danmaku_name, nameColor)
                .setGone(R.id.item_living_danmaku_role, roleVisibility == View.GONE)
                .setText(R.id.item_living_danmaku_role, role)
                .setText(R.id.item_living_danmaku_content, content);
    }

    private String getNickname(String nickname) {
        // When Utils.isMobile accepts the value, the first three characters and everything from
        // index 7 on are kept, with four asterisks replacing indices 3 to 6; an 11-character value
        // becomes its first 3 and last 4 characters around "****".
        if (Utils.isMobile(nickname)) {
            return nickname.substring(0, 3) + "****" + nickname.substring(7);
        }
        return nickname;
    }
}
