/*
 * A gift of the gift list: id, name, price, pictures, animation zip and upgrade levels;
 * isDownloadSuccess and selected are kept on the device.
 */
package app.io.vellenor.anim.bean;

/**
 * Fields are public and are read and written directly as well as through the getters; count,
 * gift_image, isDownloadSuccess and selected have no getter, and no field has a setter.
 */
public class Gift {
    public int gift_id;
    public String name;
    public int price;
    public int type;
    public int count;
    public String pic_url;
    public String gift_image;
    public String download_url;
    public String tag;
    public int is_upgrade;
    public int gift_level;
    public int max_gift_level;
    public int upgrade_gift_num;
    public int next_upgrade_gift_num;
    /**
     * Neither constructor sets these two flags, so every new Gift starts with both false until
     * code sets them.
     */
    public boolean isDownloadSuccess;
    public boolean selected;

    public Gift() {
    }

    /**
     * Sets only type and count; every other field keeps its Java default, so ids and prices are 0
     * and strings are null.
     */
    public Gift(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getTag() {
        return tag;
    }

    public int getIs_upgrade() {
        return is_upgrade;
    }

    public int getGift_level() {
        return gift_level;
    }

    public int getMax_gift_level() {
        return max_gift_level;
    }

    public int getUpgrade_gift_num() {
        return upgrade_gift_num;
    }

    public int getNext_upgrade_gift_num() {
        return next_upgrade_gift_num;
    }
}
