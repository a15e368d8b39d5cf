/*
 * Carries one poke event: a live session id, the host's account, nickname and two avatar links, an
 * im_code, a poke id, and the list of gifts attached to it. Both PokeMeBean and its nested
 * PokeGiftListBean implement Parcelable, so they can be passed between Android components. The
 * Parcel constructor and writeToParcel must read and write the fields in exactly the same order
 * and with the same types. The outer bean writes the gift list with writeTypedList and reads it
 * back through PokeGiftListBean.CREATOR.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PokeMeBean implements Parcelable {

    private String live_avatar_high;
    private int im_code;
    private int live_id;
    private String account;
    private int poke_id;
    private String live_avatar_low;
    private String live_nickname;

    /**
     * May be null. writeTypedList records a null list as a marker, and createTypedArrayList then
     * returns null, so null survives a parcel round trip.
     */
    private List<PokeGiftListBean> poke_gift_list;

    /**
     * Leaves every field at its default, so an instance can be built and then filled through the
     * setters.
     */
    public PokeMeBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, not in declaration order: im_code,
     * live_id, nickname, low avatar, high avatar, account, poke_id, then the gifts. Reordering
     * either method on its own shifts every later read onto the wrong data.
     */
    protected PokeMeBean(Parcel in) {
        im_code = in.readInt();
        live_id = in.readInt();
        live_nickname = in.readString();
        live_avatar_low = in.readString();
        live_avatar_high = in.readString();
        account = in.readString();
        poke_id = in.readInt();
        // After unparceling, the list is always an ArrayList built with PokeGiftListBean.CREATOR,
        // or null, whatever List type was written.
        poke_gift_list = in.createTypedArrayList(PokeGiftListBean.CREATOR);
    }

    /**
     * Must be a public static field named exactly CREATOR, because Android locates it by that name
     * when it recreates a PokeMeBean from a Parcel.
     */
    public static final Creator<PokeMeBean> CREATOR = new Creator<PokeMeBean>() {
        @Override
        public PokeMeBean createFromParcel(Parcel in) {
            return new PokeMeBean(in);
        }

        @Override
        public PokeMeBean[] newArray(int size) {
            return new PokeMeBean[size];
        }
    };

    /**
     * The write order here is the contract for the Parcel constructor above. A new field must be
     * added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(im_code);
        dest.writeInt(live_id);
        dest.writeString(live_nickname);
        dest.writeString(live_avatar_low);
        dest.writeString(live_avatar_high);
        dest.writeString(account);
        dest.writeInt(poke_id);
        // Writes the element count and then each gift through PokeGiftListBean.writeToParcel. A
        // null list is written as a marker rather than skipped.
        dest.writeTypedList(poke_gift_list);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getIm_code() {
        return im_code;
    }

    public void setIm_code(int im_code) {
        this.im_code = im_code;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public String getLive_nickname() {
        return live_nickname;
    }

    public void setLive_nickname(String live_nickname) {
        this.live_nickname = live_nickname;
    }

    public String getLive_avatar_low() {
        return live_avatar_low;
    }

    public void setLive_avatar_low(String live_avatar_low) {
        this.live_avatar_low = live_avatar_low;
    }

    public String getLive_avatar_high() {
        return live_avatar_high;
    }

    public void setLive_avatar_high(String live_avatar_high) {
        this.live_avatar_high = live_avatar_high;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getPoke_id() {
        return poke_id;
    }

    public void setPoke_id(int poke_id) {
        this.poke_id = poke_id;
    }

    public List<PokeGiftListBean> getPoke_gift_list() {
        return poke_gift_list;
    }

    public void setPoke_gift_list(List<PokeGiftListBean> poke_gift_list) {
        this.poke_gift_list = poke_gift_list;
    }

    /**
     * One gift offered with a poke. It can be built three ways: empty, from a Parcel through the
     * protected constructor, or by filling an existing instance with readFromParcel.
     */
    public static class PokeGiftListBean implements Parcelable {

        private int gift_id;
        private String name;
        private String pic_url;
        private String gift_image;
        private String download_url;
        private int price;

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getGift_image() {
            return gift_image;
        }

        public void setGift_image(String gift_image) {
            this.gift_image = gift_image;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Writes gift_id, name, pic_url, gift_image, download_url and then price. The constructor
         * and readFromParcel read the values back in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.gift_id);
            dest.writeString(this.name);
            dest.writeString(this.pic_url);
            dest.writeString(this.gift_image);
            dest.writeString(this.download_url);
            dest.writeInt(this.price);
        }

        /**
         * Overwrites every field of an existing instance, starting at the parcel's current
         * position. It repeats the constructor's read sequence, so both must change whenever
         * writeToParcel changes.
         */
        public void readFromParcel(Parcel source) {
            this.gift_id = source.readInt();
            this.name = source.readString();
            this.pic_url = source.readString();
            this.gift_image = source.readString();
            this.download_url = source.readString();
            this.price = source.readInt();
        }

        public PokeGiftListBean() {
        }

        protected PokeGiftListBean(Parcel in) {
            this.gift_id = in.readInt();
            this.name = in.readString();
            this.pic_url = in.readString();
            this.gift_image = in.readString();
            this.download_url = in.readString();
            this.price = in.readInt();
        }

        /**
         * createTypedArrayList in the outer bean uses this creator to rebuild each gift in the
         * list.
         */
        public static final Creator<PokeGiftListBean> CREATOR = new Creator<PokeGiftListBean>() {
            @Override
            public PokeGiftListBean createFromParcel(Parcel source) {
                return new PokeGiftListBean(source);
            }

            @Override
            public PokeGiftListBean[] newArray(int size) {
                return new PokeGiftListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
