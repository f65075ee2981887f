/*
 * Carries a student's profile as four strings with getters only; nothing here sets them, so
 * unfilled fields stay null.
 */
package com.telnovel.ycme.bean.person;

/**
 * 学员资料：昵称、性别、生日（yyyy-MM-dd）、头像
 */
public class PersonDataBean {

    private String name;
    private String gender;
    private String birthday;
    private String profilePath;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
