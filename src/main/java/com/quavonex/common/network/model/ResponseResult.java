/*
 * Generic envelope each API reply is parsed into: a status code, a message and a typed payload.
 */
package com.quavonex.common.network.model;

/**
 * 接口返回的统一结构：code 为 0 表示成功，1000 表示未登录
 *
 * @param <T> data 的类型
 */
public class ResponseResult<T> {

    public int code;

    public String msg;

    public T data;
}
