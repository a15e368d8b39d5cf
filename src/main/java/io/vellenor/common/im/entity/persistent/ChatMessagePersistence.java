/*
 * Flat, storable form of a chat message, with the enum kind, direction and status held as plain
 * int codes. It is filled either from a ChatMessage, which converts each enum through value(), or
 * from the short constructor plus setters. initDataWithFriend then overwrites the contact profile
 * fields from a Friend. The image, link and gift fields are copied from a ChatMessage but have no
 * matching slot in the short constructor, so they stay null there unless set.
 */
package io.vellenor.common.im.entity.persistent;

import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.Gift;

public class ChatMessagePersistence {
    private String message_id;//消息主键（文本 图片 视频 音频 地理位置文本 可用作转发）  否
    private int business_type;//消息类型（文本 图片 视频 音频 地理位置）    是，
    private String account;//接收方账号   否
    private String nickname;//	接收方昵称 否
    private String head_url;//	头像地址   否
    private int sex;//	性别     否
    private int age;//年龄     否
    private int auth_state;//认证转态 0 等待审核 1 已认证 2 未认证 3 已拒绝 否
    private long time;//发送时间     否
    private String message;//消息内容 否
    private int source_type;//消息类型 1 发送 2接受  是
    private int chatMsgStatus;//消息转态 0 发送失败 1 正在发送 2 已发送 3已读 4 未读   是

    private String image_url;
    private String image_path;
    private String link_url;
    private Gift gift;

    public ChatMessagePersistence() {

    }

    /**
     * Sets only the id, the three int codes and the text. Account, profile fields and time keep
     * their defaults of null or 0 until initDataWithFriend or the setters fill them.
     */
    public ChatMessagePersistence(String message_id, int business_type, int source_type, int chatMsgStatus, String message) {
        this.message_id = message_id;
        this.business_type = business_type;
        this.source_type = source_type;
        this.chatMsgStatus = chatMsgStatus;
        this.message = message;
    }

    /**
     * Converts the kind, direction and status enums to ints by calling value() on each getter's
     * result, so a ChatMessage whose getBusiness_type, getSource_type or getChatMsgStatus returns
     * null makes this constructor throw NullPointerException. The head URL comes from
     * getPic_head_url, and the Gift reference is assigned directly rather than rebuilt.
     */
    public ChatMessagePersistence(ChatMessage chat) {
        this.message_id = chat.getMessage_id();
        this.business_type = chat.getBusiness_type().value();
        this.account = chat.getAccount();
        this.nickname = chat.getNickname();
        this.head_url = chat.getPic_head_url();
        this.sex = chat.getSex();
        this.age = chat.getAge();
        this.auth_state = chat.getAuth_state();
        this.time = chat.getTime();
        this.message = chat.getMessage();

        this.source_type = chat.getSource_type().value();
        this.chatMsgStatus = chat.getChatMsgStatus().value();
        this.image_url = chat.getImage_url();
        this.image_path = chat.getImage_path();

        this.link_url = chat.getLink_url();
        this.gift = chat.getGift();
    }

    /**
     * Replaces the account, profile fields and time with the friend's values, so it also
     * overwrites any send time already taken from a ChatMessage. The head URL here comes from
     * getPic_head_low, not from the field used by the ChatMessage constructor. Message content,
     * codes, image, link and gift are left untouched.
     */
    public void initDataWithFriend(Friend friend) {
        this.account = friend.getAccount();
        this.nickname = friend.getNickname();
        this.head_url = friend.getPic_head_low();
        this.sex = friend.getSex();
        this.age = friend.getAge();
        this.auth_state = friend.getAuth_state();
        this.time = friend.getTime();
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAuth_state(int auth_state) {
        this.auth_state = auth_state;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setChatMsgStatus(int chatMsgStatus) {
        this.chatMsgStatus = chatMsgStatus;
    }

    public String getMessage_id() {
        return message_id;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getAuth_state() {
        return auth_state;
    }

    public long getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public int getSource_type() {
        return source_type;
    }

    public int getChatMsgStatus() {
        return chatMsgStatus;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }
}
