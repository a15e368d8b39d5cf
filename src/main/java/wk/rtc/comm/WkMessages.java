/*
 * Creates WkMessage instances with fixed defaults, supplies and checks the marker string that
 * opens every encoded message, generates random IDs, copies messages and checks detail size. All
 * four public factories go through newMessage. They differ only in whether appKey and fromID are
 * given and whether the ID is supplied or random.
 */
package wk.rtc.comm;

import java.util.UUID;

/**
 * 消息工厂
 */
public class WkMessages {

    /**
     * Defaults are error code 0, empty remark, detail and toID, version 2 and send kind online;
     * msgID is left for the caller to set.
     */
    private static final WkMessage newMessage(String appKey, String frmId, short msgType) {
        WkMessage wkmsg = new WkMessage();
        wkmsg.setAppKey(appKey);
        wkmsg.setFromID(frmId);
        wkmsg.setType(msgType);
        wkmsg.setErrCode((short) 0);
        wkmsg.setRemark("");
        wkmsg.setDetail("");
        wkmsg.setVersion(Byte.valueOf("2"));
        wkmsg.setSendKind(SendKind.toByte(SendKind.online));
        wkmsg.setToID("");
        return wkmsg;
    }

    public static final WkMessage newMessageWithId(String appKey, String frmId, short msgType, String msgId) {
        WkMessage msg = newMessage(appKey, frmId, msgType);
        msg.setMsgID(msgId);
        return msg;
    }

    public static final WkMessage newMessageWithRandomId(String appKey, String frmId, short msgType) {
        WkMessage msg = newMessage(appKey, frmId, msgType);
        msg.setMsgID(randomId());
        return msg;
    }

    /**
     * appKey and fromID are set to "".
     */
    public static final WkMessage newMessageOfTypeWithId(short msgType, String msgId) {
        WkMessage msg = newMessage("", "", msgType);
        msg.setMsgID(msgId);
        return msg;
    }

    public static final WkMessage newMessageOfType(short msgType) {
        WkMessage msg = newMessage("", "", msgType);
        msg.setMsgID(randomId());
        return msg;
    }

    public static String getMarker() {
        return "$_";
    }

    /**
     * Case-insensitive match; null gives false because equalsIgnoreCase rejects null.
     */
    public static final boolean isMarker(String marker) {
        String pattern = getMarker();
        return pattern.equalsIgnoreCase(marker);
    }

    /**
     * A random UUID in its 36-character text form: 32 hex digits in groups of 8-4-4-4-12 joined by
     * hyphens.
     */
    public static String randomId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Reads through the getters, so a flagged toID, remark or detail becomes "" in both the copy
     * and the source.
     */
    public static WkMessage copyMessage(WkMessage msg) {
        WkMessage wkmsg = new WkMessage();
        wkmsg.setMsgID(msg.getMsgID());
        wkmsg.setAppKey(msg.getAppKey());
        wkmsg.setFromID(msg.getFromID());
        wkmsg.setToID(msg.getToID());
        wkmsg.setType(msg.getType());
        wkmsg.setVersion(msg.getVersion());
        wkmsg.setErrCode(msg.getErrCode());
        wkmsg.setSendKind(msg.getSendKind());
        wkmsg.setRemark(msg.getRemark());
        wkmsg.setDetail(msg.getDetail());
        return wkmsg;
    }

    /**
     * True for a null message or detail; otherwise true only below 16 * 1024 = 16384 characters,
     * so a 16384-character detail fails and 16383 passes. getDetail here may also replace a
     * flagged detail with "".
     */
    public static boolean isDetailValid(WkMessage msg) {
        if (msg == null || msg.getDetail() == null) {
            return true;
        }
        return msg.getDetail().length() < 16 * 1024 ;
    }

}
