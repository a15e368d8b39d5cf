/*
 * Holds one chat message: its business type, sender and receiver accounts, sender profile, text,
 * image or link, gift and send time, plus display flags. It is passed between Android components
 * as a Parcelable, where writeToParcel and the Parcel constructor must list fields in exactly the
 * same order. Two messages are equal when their message ids are equal.
 */
package io.vellenor.common.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.vellenor.common.im.entity.enums.ChatMsgStatus;
import io.vellenor.common.im.entity.enums.ChatMsgType;
import io.vellenor.common.im.entity.enums.ChatSourceType;

public class ChatMessage implements Parcelable {

	//消息类型
	private ChatMsgType business_type;

	//消息id
	private String message_id;

	//用户id
	private String account;

	//接收人
	private String receive_account;
	
	//用户昵称
	private String nickname;

	//用户头像(小图)
	private String pic_head_url;
	
	//用户头像(大图)
	private String head_url;

	//图片地址
	private String image_url;

	//本地图片地址
	private String image_path;

	//链接地址
	private String link_url;

	//性别
	private int sex;

	//用户年龄
	private int age;
	
	//用户认证状态
	private int auth_state;

	//发送时间戳
	private long time;

	//消息内容
	private String message;

	//数据源标识
	private ChatSourceType source_type;

	private Gift gift;//礼物

	// 消息显示内容
	public boolean isShowTime = true;
	/**
	 * A public display flag with no accessor; it is carried through the parcel just like
	 * isShowTime.
	 */
	public boolean isShowImage;

	private int im_code;

	/**
	 * Starts as Default and changes only through setChatMsgStatus; it is not part of the parcel.
	 */
	private ChatMsgStatus chatMsgStatus = ChatMsgStatus.Default;

	public ChatMessage(){

	}

	/**
	 * Reads fields in the order writeToParcel writes them, so a new field must be added at the
	 * same place in both. source_type, im_code and chatMsgStatus are not parceled, so a copy comes
	 * back with null, 0 and ChatMsgStatus.Default.
	 */
	protected ChatMessage(Parcel in) {

		message_id = in.readString();
		isShowImage = in.readByte() != 0;
		isShowTime = in.readByte() != 0;
		// business_type uses readValue and writeValue, which record the value's kind, so a null
		// type survives the round trip.
		business_type = (ChatMsgType)in.readValue(ChatMsgType.class.getClassLoader());
		account = in.readString();
		receive_account = in.readString();
		nickname = in.readString();
		pic_head_url = in.readString();
		head_url = in.readString();
		sex = in.readInt();
		age = in.readInt();
		auth_state = in.readInt();
		time = in.readLong();
		message = in.readString();
		image_url = in.readString();
		image_path = in.readString();
		link_url = in.readString();
		// Gift is nested as its own Parcelable, and a null gift reads back as null.
		gift = in.readParcelable(Gift.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(message_id);
		// Each boolean travels as one byte, 1 for true, and reads back as true when non-zero.
		dest.writeByte((byte) (isShowImage ? 1 : 0));
		dest.writeByte((byte) (isShowTime ? 1 : 0));
		dest.writeValue(business_type);
		dest.writeString(account);
		dest.writeString(receive_account);
		dest.writeString(nickname);
		dest.writeString(pic_head_url);
		dest.writeString(head_url);
		dest.writeInt(sex);
		dest.writeInt(age);
		dest.writeInt(auth_state);
		dest.writeLong(time);
		dest.writeString(message);
		dest.writeString(image_url);
		dest.writeString(image_path);
		dest.writeString(link_url);
		dest.writeParcelable(gift, flags);
	}

	@Override
	public int describeContents() {
		// No file descriptors are carried, so the content flags are 0.
		return 0;
	}

	/**
	 * Android uses this CREATOR to rebuild messages, and arrays of them, from a Parcel.
	 */
	public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
		@Override
		public ChatMessage createFromParcel(Parcel in) {
			return new ChatMessage(in);
		}

		@Override
		public ChatMessage[] newArray(int size) {
			return new ChatMessage[size];
		}
	};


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

	public void setChatMsgStatus(ChatMsgStatus chatMsgStatus) {
		this.chatMsgStatus = chatMsgStatus;
	}

	public ChatMsgStatus getChatMsgStatus() {
		return chatMsgStatus;
	}

	public void setReceive_account(String receive_account) {
		this.receive_account = receive_account;
	}

	public String getReceive_account() {
		return receive_account;
	}


	public void setMessage_id(String message_id) { this.message_id = message_id; }

	public String getMessage_id() { return this.message_id; }


	public void setSource_type(ChatSourceType source_type) { this.source_type = source_type; }

	public ChatSourceType getSource_type() { return this.source_type; }


	public void setBusiness_type(ChatMsgType business_type) {
		this.business_type = business_type;
	}
	public ChatMsgType getBusiness_type() { return this.business_type; }

	public void setAccount(String account) { this.account = account; }

	public void setNickname(String nickname) { this.nickname = nickname; }
	
	public void setPic_head_url(String pic_head_url) { this.pic_head_url = pic_head_url; }

	public void setSex(int sex) { this.sex = sex; }

	public void setAge(int age) { this.age = age; }

	public void setAuth_state(int auth_state) { this.auth_state = auth_state; }

	public void setTime(long time) { this.time = time; }

	public void setGift(Gift gift){ this.gift = gift; }

	public String getAccount() { return account; }

	public String getNickname() { return nickname; }
	
	public String getPic_head_url() { return pic_head_url; }

	public String getHead_url() { return head_url;}

	public void setHead_url(String head_url) { this.head_url = head_url;}
	
	public int getSex() { return sex; }

	public int getAge() { return age; }

	public int getAuth_state() { return auth_state; }

	public long getTime() { return time; }

	public void setMessage(String message) { this.message = message; }

	public String getMessage() { return message;	}

	public Gift getGift() {
		return gift;
	}

	/**
	 * Equality rests only on message_id, so two objects with different content but the same id are
	 * equal. An exact class match is required, so a subclass instance never equals a ChatMessage.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		ChatMessage other = (ChatMessage) o;
		if (getMessage_id() == null ? other.getMessage_id() != null : !getMessage_id().equals(other.getMessage_id()))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		return message_id == null ? 0 : message_id.hashCode();
	}
}
