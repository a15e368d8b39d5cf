/*
 * Holds one protocol message: identifiers, a short type and error code, a text remark and detail,
 * a version byte, a send-kind byte and a target ID. The codec writes and reads these fields in a
 * fixed order. getToID, getRemark and getDetail never return a value that
 * MessageUtils.isNullOrEmpty flags; they store and return "" instead.
 */
package wk.rtc.comm;

/**
 * 消息结构
 */
public class WkMessage {

    private String msgID;
    private String appKey;
    private String fromID;
    private short type;
    private short errCode;
    private String remark;
    private String detail;
    private byte version;

    public final byte getVersion() {
        return version;
    }

    /**
     * Takes a boxed Byte, so passing null throws NullPointerException when it is unboxed into the
     * primitive field.
     */
    public final void setVersion(Byte value) {
        version = value;
    }

    public final String getMsgID() {
        return msgID;
    }

    public final void setMsgID(String value) {
        msgID = value;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final void setAppKey(String value) {
        appKey = value;
    }

    public final String getFromID() {
        return fromID;
    }

    public final void setFromID(String value) {
        fromID = value;
    }

    private String toID;

    /**
     * Writes "" back into the field when MessageUtils.isNullOrEmpty flags it, so a read changes
     * stored state and later reads and toString see "".
     */
    public final String getToID() {
        if (MessageUtils.isNullOrEmpty(toID)) {
            toID = "";
        }
        return toID;
    }

    public final void setToID(String value) {
        toID = value;
    }

    public final short getType() {
        return type;
    }

    public final void setType(short value) {
        type = value;
    }

    public final void setErrCode(short value) {
        errCode = value;
    }

    public final short getErrCode() {
        return errCode;
    }

    public final void setRemark(String value) {
        remark = value;
    }

    public final String getRemark() {
        if (MessageUtils.isNullOrEmpty(remark)) {
            remark = "";
        }
        return remark;
    }

    public final void setDetail(String value) {
        detail = value;
    }

    public final String getDetail() {
        if (MessageUtils.isNullOrEmpty(detail)) {
            detail = "";
        }
        return detail;
    }

    private byte sendKind;

    public final byte getSendKind() {
        return sendKind;
    }

    public final void setSendKind(byte value) {
        sendKind = value;
    }

    /**
     * Reads the fields directly rather than through the getters, so a toID, remark or detail that
     * is still null prints as null.
     */
    @Override
    public String toString() {
        String formatString = "wkmsg appKey:%s fromID:%s toID:%s msgType=%d errCode=%d  remark=%s detail=%s sendKind=%d msgId:%s v:%d";
        return String.format(formatString, appKey, fromID, toID, type, errCode, remark,
                detail, sendKind, msgID, version);
    }
}
