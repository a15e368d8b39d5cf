/*
 * Envelope for one chat message: an access token, a numeric message type, a target id, the
 * ChatMessage itself as im_data, and an api version. It only stores values through getters and
 * setters; nothing is checked or derived.
 */
package io.vellenor.common.im.entity;

public class MessageSend {

	private String access_token;

	// 消息类型
	private int msg_type;
	private String to_id;
	private ChatMessage im_data;

	private String api_version;

	public MessageSend() {
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setMsg_type(int msg_type) {
		this.msg_type = msg_type;
	}

	public void setTo_id(String to_id) {
		this.to_id = to_id;
	}

	public void setIm_data(ChatMessage im_data) {
		this.im_data = im_data;
	}

	public String getAccess_token() {
		return access_token;
	}

	public int getMsg_type() {
		return msg_type;
	}

	public String getTo_id() {
		return to_id;
	}

	public ChatMessage getIm_data() {
		return im_data;
	}

	public String getApi_version() {
		return api_version;
	}

	public void setApi_version(String api_version) {
		this.api_version = api_version;
	}
}
