/*
 * Public-field holder with no logic; win_money is a primitive int, so an unset value reads as 0.
 */
package app.io.vellenor.anim.bean;

public class AnimAllMsgBean {

    /**
     * anchor_name  主播名字
     * nickname     用户名字
     * pic_head_low 用户头像
     * win_money    贏取金额
     */
    public String  anchor_name;
    public String  nickname;
    public String  pic_head_low;
    public int     win_money;
}
