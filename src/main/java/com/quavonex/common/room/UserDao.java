/*
 * Room access to im_user. insert replaces any row with the same userId, update rewrites the
 * matching row, and query returns one user or null.
 */
package com.quavonex.common.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(User... users);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(User user);

    @Query("SELECT * FROM im_user WHERE userId == :userId")
    User query(String userId);
}
