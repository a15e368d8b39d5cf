/*
 * Represents one entry of the user list: a user's profile, the latest message exchanged with them
 * and its time, read state, unread count and friend type. It is built from a ChatMessage, from
 * database rows or from a Parcel. Its parcel form must write and read fields in the same order.
 */
package io.vellenor.common.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.vellenor.common.im.entity.enums.FriendType;

public class Friend implements Parcelable{
	
	//在线状态
	private String video_chat;
	
	/**
	 * Defaults to NotFriend. It is not parceled, so a Friend rebuilt from a Parcel always has
	 * NotFriend.
	 */
	private FriendType type = FriendType.NotFriend;
	
	//未读条数（插入的是0）
	public int unReadCount = 0;
	
	//发送时间戳
	private long time;
	
	//用户id
	private String account;
	
	//用户昵称
	private String nickname;
	
	//性别
	private int sex;
	
	//用户年龄
	private int age;
	
	//用户头像(小图)
	private String pic_head_low;
	
	//消息内容
	private String message;
	
	//阅读状态
	private int read_state;
	
	//用户认证状态
	private int auth_state;

	// 主播级别
	private int anchor_level;


	public Friend() {

	}

	/**
	 * The order must mirror writeToParcel field for field; type is the only field left out.
	 */
	protected Friend(Parcel in) {
		unReadCount = in.readInt();
		time = in.readLong();
		account = in.readString();
		nickname = in.readString();
		sex = in.readInt();
		age = in.readInt();
		pic_head_low = in.readString();
		message = in.readString();
		auth_state = in.readInt();
		// video_chat sits after auth_state in the parcel, unlike its place among the fields, and
		// both sides must keep this order.
		video_chat = in.readString();
		read_state = in.readInt();
		anchor_level = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(unReadCount);
		dest.writeLong(time);
		dest.writeString(account);
		dest.writeString(nickname);
		dest.writeInt(sex);
		dest.writeInt(age);
		dest.writeString(pic_head_low);
		dest.writeString(message);
		dest.writeInt(auth_state);
		dest.writeString(video_chat);
		dest.writeInt(read_state);
		dest.writeInt(anchor_level);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Lets Android rebuild Friend objects and arrays from a Parcel.
	 */
	public static final Creator<Friend> CREATOR = new Creator<Friend>() {
		@Override
		public Friend createFromParcel(Parcel in) {
			return new Friend(in);
		}

		@Override
		public Friend[] newArray(int size) {
			return new Friend[size];
		}
	};

	/**
	 * Turns a message into a list entry: the type becomes Friend, and the message's head_url fills
	 * pic_head_low. read_state, unReadCount, video_chat and anchor_level keep their defaults.
	 */
	public Friend(ChatMessage message){
		
		this.type = FriendType.Friend;
		this.time = message.getTime();
		this.account = message.getAccount();
		this.nickname = message.getNickname();
		this.sex = message.getSex();
		this.age = message.getAge();
		this.pic_head_low = message.getHead_url();
		this.message = message.getMessage();
		this.auth_state = message.getAuth_state();
	}

	public void setType(FriendType type) { this.type = type; }

	public FriendType getType() { return type; }

	public void setVideo_chat(String video_chat) { this.video_chat = video_chat; }
	
	public String getVideo_chat() {return video_chat;}

	public int getUnReadCount() { return unReadCount; }
	
	public int getRead_state() { return read_state; }

	/**
	 * UserListDbHelper does not store unReadCount, so it lives only in memory and in the parcel.
	 */
	public void setUnReadCount(int unReadCount) { this.unReadCount = unReadCount; }
	
	public void setRead_state(int read_state) { this.read_state = read_state; }
	
	public void setTime(long time) { this.time = time; }
	
	public void setAccount(String account) { this.account = account; }

	public void setNickname(String nickname) { this.nickname = nickname; }
	
	public void setSex(int sex) { this.sex = sex; }
	
	public void setAge(int age) { this.age = age; }
	
	public void setPic_head_low(String pic_head_low) { this.pic_head_low = pic_head_low; }
	
	public void setMessage(String message) {this.message = message; }

	public void setAuth_state(int auth_state) { this.auth_state = auth_state; }
	
	public long getTime() { return time;}
	
	public String getAccount() { return account;	}

	public String getNickname() { return nickname; }
	
	public int getSex() { return sex; }
	
	public int getAge() { return age; }
	
	public String getPic_head_low() { return pic_head_low; }

	public String getMessage() {return message;	}

	public int getAuth_state() {return auth_state;}

	public int getAnchor_level() {
		return anchor_level;
	}

	public void setAnchor_level(int anchor_level) {
		this.anchor_level = anchor_level;
	}
}
