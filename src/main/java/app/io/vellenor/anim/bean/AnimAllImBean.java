/*
 * Mutable holder of public fields with no behaviour; send_time is a boxed Long and may be null,
 * while the int fields default to 0.
 */
package app.io.vellenor.anim.bean;

/**
 * AnimAll 的 IM bean
 */
public class AnimAllImBean {

    public String  anchor_name;
    public String  pic_head_low;
    public String  nickname;
    public int     anchor_tickets;
    public int     gift_id;
    public String  im_code;
    public String  gift_name;
    public String  gift_img;
    public int     count_num;
    public int     type;
    public String  account;
    public Long    send_time;
}
