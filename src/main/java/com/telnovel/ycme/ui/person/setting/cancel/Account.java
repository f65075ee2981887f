/*
 * Read-only holder of a single account string.
 */
package com.telnovel.ycme.ui.person.setting.cancel;

/**
 * 注销账号页显示的账户名（与学员资料同一接口）
 */
public class Account {

    private String account;

    public String getAccount() {
        return account;
    }
}
