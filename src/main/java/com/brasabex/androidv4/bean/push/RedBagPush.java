/*
 * Carries a red packet push for a live room: timing values for the room and a list of RedPacket
 * entries, each with its own id, count, start and end times.
 */
package com.brasabex.androidv4.bean.push;

import java.util.List;

public class RedBagPush extends vellenor.lib.game.bean.push.BasePush {
    public long live_id;//直播间id
    public int intervalTime;//两次发送间隔时间
    public int countdownTime;//剩余时间
    public int lootTime;//抢红包时间
    public long enterTime;//上次进入直播间的时间

    public List<RedPacket> redPacket;

    public class RedPacket {
        public long redPacketId;//红包id
        public int packetCount;//红包数量
        public long startTime;//开始时间
        public long endTime;//结束倒计时
        public int sendEmo;//发送红包表情
    }

    public int sendEmo;//发送红包表情

}
