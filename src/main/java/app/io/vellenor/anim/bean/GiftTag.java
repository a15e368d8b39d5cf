/*
 * A tab of the gift panel, as the gift list reply sends it.
 */
package app.io.vellenor.anim.bean;

public class GiftTag {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
