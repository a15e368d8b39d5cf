/*
 * A room-wide notice: head picture and HTML message.
 */
package app.io.vellenor.anim.bean;

public class BaseAllBean {
    private String head_url;
    private String msg;

    public String getHead_url() {
        return head_url;
    }

    public String getMsg() {
        return msg;
    }
}
