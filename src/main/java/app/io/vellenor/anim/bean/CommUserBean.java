/*
 * Two public String fields and no logic; both are null until assigned.
 */
package app.io.vellenor.anim.bean;

/**
 * 通用公共的 用户基本信息
 */
public class CommUserBean {

    public String nickname;
    public String pic_head_low;
}
