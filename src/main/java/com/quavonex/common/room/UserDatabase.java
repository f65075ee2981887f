/*
 * Room database holding only the im_user table at schema version 1; userDao returns its single
 * data access object.
 */
package com.quavonex.common.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * 聊天室用户缓存库（UserDatabase_Impl 与 UserDao_Impl 为 Room 生成形式的代码）
 */
@Database(entities = {User.class}, version = 1, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {
    public abstract UserDao userDao();
}
