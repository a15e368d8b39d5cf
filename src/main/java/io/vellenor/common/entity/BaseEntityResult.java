/*
 * A plain mutable holder with getters and setters, so code and msg can be filled by a caller or a
 * deserializer.
 */
package io.vellenor.common.entity;

/**
 * 接口返回的公共部分：code 为0表示成功，msg 为提示
 */
public class BaseEntityResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
