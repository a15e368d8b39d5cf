/*
 * Has the same code and msg shape as BaseEntityResult but is a separate type. Values set through
 * the setters are returned unchanged.
 */
package io.vellenor.common.entity;

/**
 * 好友等接口返回的公共部分：code（2001、2002 为登录失效类）与 msg
 */
public class BaseRespond {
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
