/*
 * Response for a page of comments: a total count, the general list and a second list, mylist, both
 * made of CommentItem. CommentItem is Parcelable so a single comment can be handed between Android
 * components. Its writeToParcel and its Parcel constructor must list the same fields in the same
 * order, and the CREATOR field is how the platform reaches that constructor. The outer result
 * holds no logic, only getters and setters.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class CommentListResult extends BaseResultEntity {

    /**
     * A count kept apart from the list sizes; nothing here keeps it in step with list or mylist.
     */
    private int commentNums;
    private List<CommentItem> list;
    /**
     * Null, not empty, when never set, so callers should check before iterating.
     */
    private List<CommentItem> mylist;


    public List<CommentItem> getMylist() {
        return mylist;
    }

    public int getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(int commentNums) {
        this.commentNums = commentNums;
    }

    public void setMylist(List<CommentItem> mylist) {
        this.mylist = mylist;
    }

    public List<CommentItem> getList() {
        return list;
    }

    public void setList(List<CommentItem> list) {
        this.list = list;
    }

    /**
     * Plain holder for one comment; its private state changes only through setters, the
     * constructors or unparceling.
     */
    public static class CommentItem implements Parcelable {
        private String post_content;
        private String reply_nickname;
        private String nickname;
        private String avatar;
        private String account;
        private String post_time;
        private int post_id;
        private int level;
        private int sex;
        private int comment_id;
        private int like_count;
        private boolean is_Like;
        private int check_status;
        private int follow_state;

        /**
         * Leaves every field at its default (null strings, zero ints, false) so it can be filled
         * in through setters.
         */
        public CommentItem() {

        }

        public int getCheck_status() {
            return check_status;
        }

        public void setCheck_status(int check_status) {
            this.check_status = check_status;
        }

        public int getFollow_state() {
            return follow_state;
        }

        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
        }

        /**
         * Sets eleven fields. reply_nickname, comment_id and is_Like are not parameters, so they
         * keep null, 0 and false.
         */
        public CommentItem(String post_content, String nickname, String avatar, String account, String post_time, int post_id, int level, int sex, int like_count, int check_status, int follow_state) {
            this.post_content = post_content;
            this.nickname = nickname;
            this.avatar = avatar;
            this.account = account;
            this.post_time = post_time;
            this.post_id = post_id;
            this.level = level;
            this.sex = sex;
            this.like_count = like_count;
            this.check_status = check_status;
            this.follow_state = follow_state;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        /**
         * Boolean getter named after the field itself rather than isIs_Like; setIs_Like is its
         * matching setter.
         */
        public boolean is_Like() {
            return is_Like;
        }

        public void setIs_Like(boolean is_Like) {
            this.is_Like = is_Like;
        }

        public String getPost_content() {
            return post_content;
        }

        public void setPost_content(String post_content) {
            this.post_content = post_content;
        }

        public String getReply_nickname() {
            return reply_nickname;
        }

        public void setReply_nickname(String reply_nickname) {
            this.reply_nickname = reply_nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPost_time() {
            return post_time;
        }

        public void setPost_time(String post_time) {
            this.post_time = post_time;
        }

        public int getPost_id() {
            return post_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        @Override
        public int describeContents() {
            // Zero means the flattened data holds no file descriptors.
            return 0;
        }

        /**
         * Writes the six strings, then post_id, level, sex, comment_id and like_count, then the
         * is_Like byte, and finally check_status and follow_state. Adding a field means adding it
         * at the same position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.post_content);
            dest.writeString(this.reply_nickname);
            dest.writeString(this.nickname);
            dest.writeString(this.avatar);
            dest.writeString(this.account);
            dest.writeString(this.post_time);
            dest.writeInt(this.post_id);
            dest.writeInt(this.level);
            dest.writeInt(this.sex);
            dest.writeInt(this.comment_id);
            dest.writeInt(this.like_count);
            // Stored as a byte, 1 for true and 0 for false; any nonzero byte reads back as true.
            dest.writeByte(this.is_Like ? (byte) 1 : (byte) 0);
            dest.writeInt(this.check_status);
            dest.writeInt(this.follow_state);
        }

        /**
         * Reads back in the exact write order; reading an int where a string was written would
         * misalign every later field.
         */
        protected CommentItem(Parcel in) {
            this.post_content = in.readString();
            this.reply_nickname = in.readString();
            this.nickname = in.readString();
            this.avatar = in.readString();
            this.account = in.readString();
            this.post_time = in.readString();
            this.post_id = in.readInt();
            this.level = in.readInt();
            this.sex = in.readInt();
            this.comment_id = in.readInt();
            this.like_count = in.readInt();
            this.is_Like = in.readByte() != 0;
            this.check_status = in.readInt();
            this.follow_state = in.readInt();
        }

        /**
         * Must be public, static and named CREATOR for the platform to rebuild CommentItem objects
         * and arrays from a Parcel.
         */
        public static final Parcelable.Creator<CommentItem> CREATOR = new Parcelable.Creator<CommentItem>() {
            @Override
            public CommentItem createFromParcel(Parcel source) {
                return new CommentItem(source);
            }

            @Override
            public CommentItem[] newArray(int size) {
                return new CommentItem[size];
            }
        };
    }

}
