/*
 * One barrage line: sender head, name and message.
 */
package app.io.vellenor.anim.bean;

public class BarrageBean {
    public String pic_head_low;
    public String nickname;
    public String msg;
}
