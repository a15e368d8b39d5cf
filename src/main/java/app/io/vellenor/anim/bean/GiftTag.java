/*
 * A tab of the gift panel, as the gift list reply sends it.
 */
package app.io.vellenor.anim.bean;

public class GiftTag {
    public int id;
    public String name;
}
