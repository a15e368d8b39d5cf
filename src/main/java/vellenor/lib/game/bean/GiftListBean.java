/*
 * A gift as the games show it.
 */
package vellenor.lib.game.bean;

public class GiftListBean {
    public int gift_id;
    public String name;
    public String pic_url;
    public int price;
    public int type;
}
