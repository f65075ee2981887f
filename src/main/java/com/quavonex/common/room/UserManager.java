/*
 * Keeps one Room store of chat users' names and avatars for the whole app, opened on the first
 * getInstance through the application. getUser reads a row by id. updateUser reads the saved row
 * first, then inserts a new user or replaces the saved one, but only when the incoming timestamp
 * is not older.
 */
package com.quavonex.common.room;

import androidx.room.Room;

import com.quavonex.common.app.App;

/**
 * 聊天室用户的昵称、头像缓存（按环信用户名保存）
 */
public class UserManager {
    private static UserManager instance;
    private final UserDao userDao;

    private UserManager() {
        // The chat list reads and writes while binding its rows, so queries run on the main thread.
        userDao = Room.databaseBuilder(App.getInstance(), UserDatabase.class, "im_user.db")
                .allowMainThreadQueries()
                .build()
                .userDao();
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Null when the user was never saved.
     */
    public User getUser(String userId) {
        return userDao.query(userId);
    }

    /**
     * Saves the user unless the saved row comes from a later message: rows bound from older
     * history messages don't overwrite a newer nickname or avatar.
     */
    public void updateUser(User user) {
        User saved = userDao.query(user.userId);
        if (saved == null) {
            userDao.insert(user);
        } else if (user.timestamp >= saved.timestamp) {
            userDao.update(user);
        }
    }
}
