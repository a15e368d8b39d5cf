/*
 * Maps chat message kinds to fixed integer codes and back, so a kind can be stored or sent as a
 * plain int and rebuilt with valueOf. The codes run from -2 to 12 with no constant for 3.
 */
package io.vellenor.common.im.entity.enums;

public enum ChatMsgType {

    /**
     * 聊天提示（如：联系人已下线等）
     */
    Tip(-2),

    /**
     * 本地专用，别的地方不使用<br/>
     * 记录聊天进来的最近，手机本地用作记录历史时间用的
     */
    Time(-1),

    /**
     * 文本消息
     */
    Text(0),

    /**
     * 图片消息
     */
    Picture(1),

    /**
     * 礼物消息
     */
    Gift(2),

    /**
     * 语音
     */
    Audio(4),

    /**
     * 视频消息
     */
    Video(5),

    /**
     * 抖动窗口消息
     */
    ShakeWindow(6),

    /**
     * 地图消息
     */
    Map(7),

    /**
     * 名片消息
     */
    Card(8),

    /**
     * @自己
     */
    AtMe(9),

    /**
     * 输入中状态
     */
    InputStatus(10),

    /**
     * 摇一摇
     */
    ShakeByHand(11),

    /**
     * 呼叫
     */
    Call(12);

    /**
     * Integer code fixed per constant; value() returns it and valueOf reverses it, so the two must
     * be changed together.
     */
    private int value;

    ChatMsgType(int v) {
        value = v;
    }

    public int value() {
        return value;
    }

    /**
     * Reverses value() with an explicit switch. Any code with no constant falls to Text instead of
     * failing; for example 3, 13 or -5 all come back as Text, so an unknown incoming kind reads as
     * a text message.
     */
    public static ChatMsgType valueOf(int value) {
        switch (value) {
            case -2:
                return Tip;
            case -1:
                return Time;
            case 0:
                return Text;
            case 1:
                return Picture;
            case 2:
                return Gift;
            case 4:
                return Audio;
            case 5:
                return Video;
            case 6:
                return ShakeWindow;
            case 7:
                return Map;
            case 8:
                return Card;
            case 9:
                return AtMe;
            case 10:
                return InputStatus;
            case 11:
                return ShakeByHand;
            case 12:
                return Call;
            default:
                return Text;
        }
    }

}
