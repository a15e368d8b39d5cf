/*
 * Runs one connection at a time on a single Netty event-loop thread: start schedules connect,
 * ClientHandler sends VALIDATE when the socket opens, and the matching ACK lets validated rejoin
 * rooms and send queued requests, or stops the service if it is refused. Each public call becomes
 * a Request in requests, keyed by its message id, until an ACK with that id, a disconnect after
 * sending, or stop hands it to finish. finish and deliver pass results and incoming events to
 * callers through post. A failed or lost connection schedules connect again unless stop has run.
 */
package wk.rtc.tclient;

import android.os.Handler;
import android.os.Looper;

import com.brasabex.androidv4.util.SpUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import wk.rtc.comm.ErrorCodes;
import wk.rtc.comm.MessageUtils;
import wk.rtc.comm.ProtocolConstants;
import wk.rtc.comm.WkChannelInitializer;
import wk.rtc.comm.WkClientStatus;
import wk.rtc.comm.WkMessage;
import wk.rtc.comm.WkMessages;

/**
 * 即时通讯客户端: 连接登录保存的 SERVER_IP (host:port), 用 appKey/clientID 验证, 收发私聊、房间和全局消息。
 * 断线后重连并重新加入房间; 验证前的请求排队, 验证后发出。服务端对每个请求回 ACK (同一 msgID, errCode 0 为成功)。
 * 所有状态只在 Netty 的单线程里改动; 回调默认在主线程。
 */
public class WkRTCService {
    /**
     * finish treats every type whose value lies between PRIVATE_MSG and GLOBAL_MSG as a chat send,
     * so no other message type may take a value inside that range.
     */
    public static final short VALIDATE = ErrorCodes.CODE_1000;
    public static final short HEARTBEAT = ErrorCodes.CODE_1001;
    public static final short JOIN_ROOM = ErrorCodes.CODE_1002;
    public static final short LEAVE_ROOM = ErrorCodes.CODE_1003;
    public static final short DELETE_ROOM = ErrorCodes.CODE_1004;
    public static final short PRIVATE_MSG = ErrorCodes.CODE_1005;
    public static final short ROOM_MSG = ErrorCodes.CODE_1006;
    public static final short GLOBAL_MSG = ErrorCodes.CODE_1007;
    /** From the server: fromID went Online/Offline (remark). */
    public static final short CLIENT_STATUS = ErrorCodes.CODE_1008;
    public static final short ACK = ErrorCodes.CODE_2000;
    /**
     * Codes this class itself puts into WkRTCHandlerArgs: CONNECTION_LOST for requests dropped by
     * stop or a disconnect, TOO_LONG for detail that WkMessages.isDetailValid rejects.
     */
    private static final short CONNECTION_LOST = ErrorCodes.CODE_2004;
    private static final short TOO_LONG = ErrorCodes.CODE_2005;
    private static final int RECONNECT_SECONDS = 5;

    private final String appKey;
    private final String clientID;
    private final Handler mainHandler;
    /**
     * Single thread: connect, every ClientHandler callback and every queued request task run on
     * it, so requests, rooms and the non-volatile fields are touched only there.
     */
    private final EventLoopGroup group = new NioEventLoopGroup(1);
    /**
     * Keyed by msgID in insertion order, so queued requests go out in the order they were made; an
     * entry leaves on its ACK, on a disconnect once sent, or on stop.
     */
    private final Map<String, Request> requests = new LinkedHashMap<>();
    /**
     * Rooms joined and not since left or deleted, in join order; changed when a request is queued,
     * before any answer, and replayed by validated after each validation.
     */
    private final Set<String> rooms = new LinkedHashSet<>();
    private volatile IWkRTCServiceHandler serviceHandler;
    private volatile boolean stopped;
    private Channel channel;
    private String validateId;
    private boolean validated;

    private static class Request {
        final WkMessage msg;
        final IWkRTCMsgHandler handler;
        /**
         * Set once the message is written; on a disconnect sent requests fail with CONNECTION_LOST
         * while unsent ones stay for the next validation.
         */
        boolean sent;

        Request(WkMessage msg, IWkRTCMsgHandler handler) {
            this.msg = msg;
            this.handler = handler;
        }
    }

    /** ioThreadCallbacks: call the handlers on the socket thread instead of the main thread. */
    public WkRTCService(String appKey, String clientID, boolean ioThreadCallbacks) {
        this.appKey = appKey;
        this.clientID = clientID;
        // Without a main-thread Handler, post runs callbacks inline on whatever thread reports
        // them, mostly the event loop, where a slow callback holds up all socket work.
        mainHandler = ioThreadCallbacks ? null : new Handler(Looper.getMainLooper());
    }

    public void setServiceHandler(IWkRTCServiceHandler handler) {
        serviceHandler = handler;
    }

    public void start() {
        group.execute(this::connect);
    }

    public void stop() {
        // stopped is set on the caller's thread before any cleanup, so requests made from then on
        // fail at once with CONNECTION_LOST; repeat calls return here.
        if (stopped) {
            return;
        }
        stopped = true;
        // Runs on the loop so it cannot race channel callbacks; every remaining request, sent or
        // not, fails with CONNECTION_LOST.
        group.execute(() -> {
            if (channel != null) {
                channel.close();
            }
            for (Request r : requests.values()) {
                finish(r, CONNECTION_LOST);
            }
            requests.clear();
        });
        // No quiet period and a one-second limit; the cleanup task was submitted first, so it runs
        // before the loop ends.
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    public void joinRoom(String room, IWkRTCMsgHandler handler) {
        request(JOIN_ROOM, room, "", handler);
    }

    public void leaveRoom(String room, IWkRTCMsgHandler handler) {
        request(LEAVE_ROOM, room, "", handler);
    }

    public void deleteRoom(String room, IWkRTCMsgHandler handler) {
        request(DELETE_ROOM, room, "", handler);
    }

    /** The returned id comes back in onRevMsgSendStateNotify. */
    public String sendPrivateMsg(String toClientID, String msg, IWkRTCMsgHandler handler) {
        return request(PRIVATE_MSG, toClientID, msg, handler);
    }

    public String sendRoomMsg(String room, String msg, IWkRTCMsgHandler handler) {
        return request(ROOM_MSG, room, msg, handler);
    }

    public String sendGlobalMsg(String msg, IWkRTCMsgHandler handler) {
        return request(GLOBAL_MSG, "", msg, handler);
    }

    /**
     * Protected so a subclass can supply the address; it is read again before every connection
     * attempt.
     */
    protected String serverAddress() {
        return SpUtil.getStringValue("SERVER_IP", "");
    }

    private String request(short type, String toID, String detail, IWkRTCMsgHandler handler) {
        // The id is made on the caller's thread so it can be returned at once, before the request
        // is queued or sent.
        Request r = new Request(WkMessages.newMessageWithRandomId(appKey, clientID, type), handler);
        r.msg.setToID(toID);
        r.msg.setDetail(detail);
        // Refused requests never enter the map: the handler, and for chat types the send-state
        // notice, get the error while the id is still returned.
        if (stopped || !WkMessages.isDetailValid(r.msg)) {
            finish(r, stopped ? CONNECTION_LOST : TOO_LONG);
        } else {
            group.execute(() -> {
                // Room bookkeeping happens at queueing, before any ACK, so validated can rejoin
                // rooms whose joins went out on an earlier connection.
                if (type == JOIN_ROOM) {
                    rooms.add(toID);
                } else if (type == LEAVE_ROOM || type == DELETE_ROOM) {
                    rooms.remove(toID);
                }
                requests.put(r.msg.getMsgID(), r);
                if (validated) {
                    send(r);
                }
            });
        }
        return r.msg.getMsgID();
    }

    private void send(Request r) {
        r.sent = true;
        channel.writeAndFlush(r.msg);
    }

    private void finish(Request r, short errCode) {
        boolean ok = errCode == 0;
        WkRTCHandlerArgs args = new WkRTCHandlerArgs(r.msg.getMsgID(), errCode);
        if (r.handler != null) {
            post(() -> {
                if (ok) {
                    r.handler.onSuccss(args);
                } else {
                    r.handler.onFailture(args);
                }
            });
        }
        short type = r.msg.getType();
        // Only private, room and global sends raise onRevMsgSendStateNotify, with the id their
        // send method returned; an ACK with errCode 0 for a room message gives (id, true).
        if (type >= PRIVATE_MSG && type <= GLOBAL_MSG) {
            deliver(h -> h.onRevMsgSendStateNotify(args.getMsgID(), ok));
        }
    }

    private interface Callback {
        void call(IWkRTCServiceHandler handler);
    }

    private void post(Runnable r) {
        if (mainHandler == null) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /** To the service handler, if one is set. */
    private void deliver(Callback callback) {
        // The handler is captured now, so a posted callback reaches the one set when the event
        // happened, even if it is replaced before the post runs.
        IWkRTCServiceHandler h = serviceHandler;
        if (h != null) {
            post(() -> callback.call(h));
        }
    }

    private void connect() {
        if (stopped) {
            return;
        }
        String address = serverAddress();
        // Splits at the last colon: "h:9000" gives host h and port 9000; a non-numeric port makes
        // parseInt throw, so neither a connection nor a retry follows.
        int colon = address.lastIndexOf(':');
        // With no colon nothing is retried; start must be called again once an address is stored.
        if (colon < 0) {
            MessageUtils.log("WkRTCService: no server address");
            return;
        }
        new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new WkChannelInitializer() {
                    @Override
                    protected void initPipeline(SocketChannel ch) throws Exception {
                        super.initPipeline(ch);
                        // ClientHandler comes last and takes only WkMessage objects; reader and
                        // all-idle checks are off, and a writer-idle event fires after
                        // ProtocolConstants.VALUE_25 seconds with nothing written.
                        ch.pipeline().addLast(new IdleStateHandler(0, ProtocolConstants.VALUE_25, 0), new ClientHandler());
                    }
                })
                .connect(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)))
                .addListener((ChannelFutureListener) f -> {
                    if (!f.isSuccess()) {
                        MessageUtils.log("WkRTCService: connect failed " + f.cause());
                        reconnect();
                    }
                });
    }

    private void reconnect() {
        if (!stopped) {
            // Scheduled on the same loop, so a retry never overlaps other work; after stop none is
            // scheduled, and one already pending returns at the top of connect.
            group.schedule(this::connect, RECONNECT_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void validated(WkMessage ack) {
        boolean ok = ack.getErrCode() == 0;
        deliver(h -> h.onValidate(ok));
        if (!ok) {
            MessageUtils.log("WkRTCService: validation refused " + ack.getErrCode());
            stop();
            return;
        }
        validated = true;
        // Each rejoin is a fresh JOIN_ROOM outside requests, so its ACK matches no entry and is
        // ignored; a room whose own join is still unsent is skipped, as that join goes out in the
        // next loop.
        for (String room : rooms) {
            if (pendingJoin(room)) {
                continue;
            }
            WkMessage join = WkMessages.newMessageWithRandomId(appKey, clientID, JOIN_ROOM);
            join.setToID(room);
            // write only buffers; the rejoins leave with the next flush, from send or the final
            // call, ahead of the queued requests.
            channel.write(join);
        }
        for (Request r : requests.values()) {
            if (!r.sent) {
                send(r);
            }
        }
        channel.flush();
    }

    private boolean pendingJoin(String room) {
        for (Request r : requests.values()) {
            if (!r.sent && r.msg.getType() == JOIN_ROOM && room.equals(r.msg.getToID())) {
                return true;
            }
        }
        return false;
    }

    private class ClientHandler extends SimpleChannelInboundHandler<WkMessage> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            // If stop ran while this connection was being made, the new channel is closed at once
            // and channelInactive then clears it.
            channel = ctx.channel();
            if (stopped) {
                channel.close();
                return;
            }
            deliver(IWkRTCServiceHandler::onConnected);
            WkMessage msg = WkMessages.newMessageWithRandomId(appKey, clientID, VALIDATE);
            validateId = msg.getMsgID();
            channel.writeAndFlush(msg);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            channel = null;
            // Cleared first so requests made from here on wait in the map instead of writing to a
            // dead channel.
            validated = false;
            for (Iterator<Request> it = requests.values().iterator(); it.hasNext(); ) {
                Request r = it.next();
                // Only sent requests fail: with A sent and B still queued, A gets CONNECTION_LOST
                // and B goes out after the next validation.
                if (r.sent) {
                    it.remove();
                    finish(r, CONNECTION_LOST);
                }
            }
            deliver(IWkRTCServiceHandler::onDisconnected);
            reconnect();
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, WkMessage msg) {
            String from = msg.getFromID();
            String text = msg.getDetail();
            switch (msg.getType()) {
                case ACK:
                    if (msg.getMsgID().equals(validateId)) {
                        validated(msg);
                    } else {
                        Request r = requests.remove(msg.getMsgID());
                        if (r != null) {
                            finish(r, msg.getErrCode());
                        }
                    }
                    break;
                case PRIVATE_MSG:
                    deliver(h -> h.onRevPrivateMsg(from, text));
                    break;
                case ROOM_MSG:
                    String room = msg.getToID();
                    deliver(h -> h.onRevRoomMsg(room, from, text));
                    break;
                case GLOBAL_MSG:
                    deliver(h -> h.onRevGlobalMsg(from, text));
                    break;
                case CLIENT_STATUS:
                    // valueOf accepts only the exact names Online and Offline; other text throws
                    // IllegalArgumentException, which reaches exceptionCaught and closes the
                    // channel, leading to a reconnect.
                    WkClientStatus status = WkClientStatus.valueOf(msg.getRemark());
                    deliver(h -> h.onRevClientStatusChange(from, status));
                    break;
                default:
                    MessageUtils.log("WkRTCService: unknown " + msg);
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
            if (evt instanceof IdleStateEvent) {
                ctx.writeAndFlush(WkMessages.newMessageWithRandomId(appKey, clientID, HEARTBEAT));
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            MessageUtils.log("WkRTCService: " + cause);
            // Closing leads to channelInactive, which fails sent requests and schedules a
            // reconnect.
            ctx.close();
        }
    }
}
