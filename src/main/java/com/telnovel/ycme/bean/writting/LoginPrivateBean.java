/*
 * Holds a policy's title and body, exposed only through getters.
 */
package com.telnovel.ycme.bean.writting;

/**
 * 协议政策：typeName 标题，info 正文（HTML）
 */
public class LoginPrivateBean {

    private String info;
    private String typeName;

    public String getInfo() {
        return info;
    }

    public String getTypeName() {
        return typeName;
    }
}
