/*
 * Reply of trendInfo (post/getPostInfo), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.brasabex.androidv4.util.ListItem;

import java.util.List;

/**
 * A feed post with author, media, counts, flags and comments that plays three roles: an item of
 * the app's own ListItem type, a visibility-tracked item of the visibility_utils list, and a
 * Parcelable that can be passed between components. The Parcel constructor and writeToParcel move
 * the same 29 data fields in the same order. The callback is transient and is never parcelled, so
 * Gson-built and parcelled copies carry none. setActive forwards to the callback when one is set,
 * and getVisibilityPercents reports how much of the row is on screen.
 */
public class TrendsItem implements ListItem, com.volokh.danylo.visibility_utils.items.ListItem, Parcelable {

    /**
     * Field names match the reply's JSON keys, since Gson maps by field name here; renaming one
     * would leave it at its default after parsing.
     */
    public String post_content;
    public int type;
    /**
     * post_images and post_video share the ImageBean type; either is null when the reply omits it.
     */
    public List<ImageBean> post_images;
    public List<ImageBean> post_video;
    public String avatar;
    public String nickname;
    public int comment_count;
    public int like_count;
    private int dislike_count;
    private String city;
    public int follow_state;
    /**
     * Flag and count live in separate fields with separate setters; nothing here keeps is_like and
     * like_count in step, so a caller toggling a like updates both.
     */
    private boolean is_like;
    private boolean dislike;
    public String post_time;
    /**
     * createTypedArrayList and writeTypedList need CommentItem to be Parcelable with a CREATOR,
     * which the Parcel constructor uses.
     */
    private List<CommentListResult.CommentItem> comment_list;
    public int post_id;
    public String account;
    private int level;
    private int sex;
    public String post_title;
    public String nicknameInfo;
    public int share_count;
    private boolean haveNotExpiryPost;
    private boolean liveState;
    public boolean isCollect;
    private int notExpiryPostId;
    public boolean isBeBlack;
    private boolean is_expiry_post;
    private int code;

    public String getPost_content() {
        return post_content;
    }

    public int getType() {
        return type;
    }

    public List<ImageBean> getPost_images() {
        return post_images;
    }

    public List<ImageBean> getPost_video() {
        return post_video;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getDislike_count() {
        return dislike_count;
    }

    public void setDislike_count(int dislike_count) {
        this.dislike_count = dislike_count;
    }

    public String getCity() {
        return city;
    }

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    /**
     * Named is_like rather than isIs_like; Gson reads fields, not getters, so the name does not
     * affect parsing.
     */
    public boolean is_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public boolean isDislike() {
        return dislike;
    }

    public void setDislike(boolean dislike) {
        this.dislike = dislike;
    }

    public String getPost_time() {
        return post_time;
    }

    public List<CommentListResult.CommentItem> getComment_list() {
        return comment_list;
    }

    public int getPost_id() {
        return post_id;
    }

    public String getAccount() {
        return account;
    }

    public int getLevel() {
        return level;
    }

    public int getSex() {
        return sex;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getNicknameInfo() {
        return nicknameInfo;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public boolean isHaveNotExpiryPost() {
        return haveNotExpiryPost;
    }

    public boolean isLiveState() {
        return liveState;
    }

    public int getNotExpiryPostId() {
        return notExpiryPostId;
    }

    public boolean isIs_expiry_post() {
        return is_expiry_post;
    }

    public int getCode() {
        return code;
    }

    /**
     * transient, so neither Gson nor Java serialization touches it, and writeToParcel skips it;
     * only the two constructors taking an ItemCallback set it.
     */
    private transient ItemCallback callback;

    /**
     * Used by Gson; callback stays null, so setActive does nothing for such items.
     */
    public TrendsItem() {
    }

    /**
     * Creates an item with only a callback; every data field keeps its default until set.
     */
    public TrendsItem(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Copies every data field from item and attaches the given callback. The three lists are
     * shared by reference, so adding a comment to one item's comment_list shows in the other,
     * while counts and flags are independent afterward: raising like_count here from 5 to 6 leaves
     * item at 5.
     */
    public TrendsItem(TrendsItem item, ItemCallback callback) {
        post_content = item.post_content;
        type = item.type;
        post_images = item.post_images;
        post_video = item.post_video;
        avatar = item.avatar;
        nickname = item.nickname;
        comment_count = item.comment_count;
        like_count = item.like_count;
        dislike_count = item.dislike_count;
        city = item.city;
        follow_state = item.follow_state;
        is_like = item.is_like;
        dislike = item.dislike;
        post_time = item.post_time;
        comment_list = item.comment_list;
        post_id = item.post_id;
        account = item.account;
        level = item.level;
        sex = item.sex;
        post_title = item.post_title;
        nicknameInfo = item.nicknameInfo;
        share_count = item.share_count;
        haveNotExpiryPost = item.haveNotExpiryPost;
        liveState = item.liveState;
        isCollect = item.isCollect;
        notExpiryPostId = item.notExpiryPostId;
        isBeBlack = item.isBeBlack;
        is_expiry_post = item.is_expiry_post;
        code = item.code;
        this.callback = callback;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other at the same position makes every later field read shifted data. callback stays null.
     */
    protected TrendsItem(Parcel in) {
        post_content = in.readString();
        type = in.readInt();
        // A null list written by writeTypedList comes back as null, so null-ness survives the
        // trip.
        post_images = in.createTypedArrayList(ImageBean.CREATOR);
        post_video = in.createTypedArrayList(ImageBean.CREATOR);
        avatar = in.readString();
        nickname = in.readString();
        comment_count = in.readInt();
        like_count = in.readInt();
        dislike_count = in.readInt();
        city = in.readString();
        follow_state = in.readInt();
        // readByte() != 0 reverses the 1 or 0 byte written for each boolean.
        is_like = in.readByte() != 0;
        dislike = in.readByte() != 0;
        post_time = in.readString();
        comment_list = in.createTypedArrayList(CommentListResult.CommentItem.CREATOR);
        post_id = in.readInt();
        account = in.readString();
        level = in.readInt();
        sex = in.readInt();
        post_title = in.readString();
        nicknameInfo = in.readString();
        share_count = in.readInt();
        haveNotExpiryPost = in.readByte() != 0;
        liveState = in.readByte() != 0;
        isCollect = in.readByte() != 0;
        notExpiryPostId = in.readInt();
        isBeBlack = in.readByte() != 0;
        is_expiry_post = in.readByte() != 0;
        code = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format the Parcel constructor reads back: strings, ints, typed
        // lists and booleans as single bytes.
        dest.writeString(post_content);
        dest.writeInt(type);
        dest.writeTypedList(post_images);
        dest.writeTypedList(post_video);
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeInt(comment_count);
        dest.writeInt(like_count);
        dest.writeInt(dislike_count);
        dest.writeString(city);
        dest.writeInt(follow_state);
        dest.writeByte((byte) (is_like ? 1 : 0));
        dest.writeByte((byte) (dislike ? 1 : 0));
        dest.writeString(post_time);
        dest.writeTypedList(comment_list);
        dest.writeInt(post_id);
        dest.writeString(account);
        dest.writeInt(level);
        dest.writeInt(sex);
        dest.writeString(post_title);
        dest.writeString(nicknameInfo);
        dest.writeInt(share_count);
        dest.writeByte((byte) (haveNotExpiryPost ? 1 : 0));
        dest.writeByte((byte) (liveState ? 1 : 0));
        dest.writeByte((byte) (isCollect ? 1 : 0));
        dest.writeInt(notExpiryPostId);
        dest.writeByte((byte) (isBeBlack ? 1 : 0));
        dest.writeByte((byte) (is_expiry_post ? 1 : 0));
        dest.writeInt(code);
    }

    /**
     * Parcel looks up this public static CREATOR to rebuild a TrendsItem, which goes through the
     * Parcel constructor; newArray gives typed arrays of the requested size.
     */
    public static final Creator<TrendsItem> CREATOR = new Creator<TrendsItem>() {
        @Override
        public TrendsItem createFromParcel(Parcel in) {
            return new TrendsItem(in);
        }

        @Override
        public TrendsItem[] newArray(int size) {
            return new TrendsItem[size];
        }
    };

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        // callback is null after Gson parsing or unparcelling, so activation is ignored for such
        // items.
        if (callback != null) {
            callback.onActiveViewChangedActive(newActiveView, newActiveViewPosition);
        }
    }

    @Override
    public int getVisibilityPercents(View currentView) {
        Rect rect = new Rect();
        // The height check runs first, so a view of height 0 returns 0 without dividing by zero
        // and without calling getLocalVisibleRect.
        int height = currentView.getHeight();
        // getLocalVisibleRect fills rect with the shown part and returns false when none shows;
        // the result is shown height over full height as a whole percent, e.g. 300 of 400 gives
        // 75, and 199 of 400 gives 49 since integer division truncates 49.75.
        return height > 0 && currentView.getLocalVisibleRect(rect) ? rect.height() * 100 / height : 0;
    }

    @Override
    public void deactivate(View currentView, int position) {
    }

    /**
     * Receives setActive's view and position; implementations must also implement Parcelable.
     */
    public interface ItemCallback extends Parcelable {

        void onActiveViewChangedActive(View view, int position);
    }

    /**
     * One media entry with url, low_url, video_url and h/w size, Parcelable like the outer class;
     * the public no-arg constructor lets Gson and code create it.
     */
    public static class ImageBean implements Parcelable {

        private String url;
        /**
         * Public with no accessor, and parcelled along with the other fields.
         */
        public boolean isSelect;
        private String video_url;
        private String low_url;
        /**
         * Both read 0 when absent, so code deriving a ratio from them guards against 0.
         */
        private int h;
        private int w;

        public ImageBean() {
        }

        /**
         * Reads in the same order writeToParcel below writes: url, isSelect, video_url, low_url,
         * h, w.
         */
        protected ImageBean(Parcel in) {
            url = in.readString();
            isSelect = in.readByte() != 0;
            video_url = in.readString();
            low_url = in.readString();
            h = in.readInt();
            w = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeByte((byte) (isSelect ? 1 : 0));
            dest.writeString(video_url);
            dest.writeString(low_url);
            dest.writeInt(h);
            dest.writeInt(w);
        }

        /**
         * Referenced by the outer Parcel constructor as ImageBean.CREATOR to rebuild post_images
         * and post_video.
         */
        public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
            @Override
            public ImageBean createFromParcel(Parcel in) {
                return new ImageBean(in);
            }

            @Override
            public ImageBean[] newArray(int size) {
                return new ImageBean[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getLow_url() {
            return low_url;
        }

        public void setLow_url(String low_url) {
            this.low_url = low_url;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }
    }
}
