/*
 * Immutable result given to IWkRTCMsgHandler; errCode comes from the server's ACK or from
 * WkRTCService itself, e.g. on a lost connection.
 */
package wk.rtc.tclient;

/**
 * 请求结果: 消息id和错误码(0为成功)
 */
public class WkRTCHandlerArgs {
    private final String msgID;
    private final short errCode;

    public WkRTCHandlerArgs(String msgID, short errCode) {
        this.msgID = msgID;
        this.errCode = errCode;
    }

    public String getMsgID() {
        return msgID;
    }

    public short getErrCode() {
        return errCode;
    }
}
