/*
 * A high-grade user entering the room.
 */
package app.io.vellenor.anim.bean;

public class TallGradeBean {
    public String nickname;
    public String level;
    public String pic_head_low;
}
