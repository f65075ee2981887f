/*
 * Room entity for one cached chat user, keyed by userId. Its timestamp decides whether later saves
 * may replace the row.
 */
package com.quavonex.common.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 聊天室用户的昵称和头像缓存，以环信用户名为主键
 */
@Entity(tableName = "im_user")
public class User {

    @PrimaryKey
    @NonNull
    public String userId = "";

    public String userName;

    public String nickname;

    public String avatarUrl;

    public long timestamp;
}
