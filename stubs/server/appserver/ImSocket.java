// Stand-in for the app's IM socket server (see AppServer): the protocol of wk.rtc (WkChannelInitializer framing,
// WkMessage, the ACK of each WkRTCService request). A client validates with the seed's im_appkey and its account;
// private messages go to the target client, room messages to the room's other members, global ones to everyone else.
// Other areas push with ImSocket.sendPrivate/sendRoom/sendGlobal. Port: -Dappserver.imPort (default: any free port).
// It also stands for the Tencent IM server: the IM stand-in (stubs/tencent-imsdk) relays here, a group as a room,
// a C2C message as a private one.
package appserver;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.AttributeKey;
import wk.rtc.comm.ErrorCodes;
import wk.rtc.comm.ProtocolConstants;
import wk.rtc.comm.WkChannelInitializer;
import wk.rtc.comm.WkClientStatus;
import wk.rtc.comm.WkMessage;
import wk.rtc.comm.WkMessages;
import wk.rtc.tclient.WkRTCService;

class ImSocket implements AppServer.Area {
    private static final short NOT_VALIDATED = ErrorCodes.CODE_2001;
    private static final short BAD_CLIENT = ErrorCodes.CODE_2002;
    private static final short OFFLINE = ErrorCodes.CODE_2003;
    /** The server's own id as sender of pushed messages. */
    private static final String SERVER_ID = "0";
    private static final AttributeKey<String> CLIENT = AttributeKey.valueOf("client");
    /** Open, validated connections of each account (one per device). */
    private static final Map<String, Set<Channel>> clients = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> rooms = new ConcurrentHashMap<>();
    private static String appKey = "";
    private static int port;
    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        appKey = server.seed.get("im_appkey").getAsString();
        Channel ch = new ServerBootstrap().group(new NioEventLoopGroup()).channel(NioServerSocketChannel.class)
                .childHandler(new WkChannelInitializer() {
                    @Override
                    protected void initPipeline(SocketChannel ch) throws Exception {
                        super.initPipeline(ch);
                        ch.pipeline().addLast(new IdleStateHandler(ProtocolConstants.VALUE_25 * 3, 0, 0), new ClientHandler());
                    }
                })
                .bind(Integer.getInteger("appserver.imPort", 0)).syncUninterruptibly().channel();
        port = ((InetSocketAddress) ch.localAddress()).getPort();
        AppServer.say("IM socket on port " + port);
    }

    static int port() {
        return port;
    }

    /** False when the client is not connected. */
    static boolean sendPrivate(String clientID, String json) {
        return forward(pushed(WkRTCService.PRIVATE_MSG, clientID, json), clientID);
    }

    static void sendRoom(String room, String json) {
        WkMessage msg = pushed(WkRTCService.ROOM_MSG, room, json);
        for (String member : rooms.getOrDefault(room, Set.of())) {
            forward(msg, member);
        }
    }

    /** The server puts a client into a room (a viewer entering a live) or takes it out. */
    static void member(String room, String clientID, boolean in) {
        Set<String> members = rooms.computeIfAbsent(room, r -> ConcurrentHashMap.newKeySet());
        if (in) {
            members.add(clientID);
        } else {
            members.remove(clientID);
        }
    }

    static void sendGlobal(String json) {
        WkMessage msg = pushed(WkRTCService.GLOBAL_MSG, "", json);
        for (String client : clients.keySet()) {
            forward(msg, client);
        }
    }

    private static WkMessage pushed(short type, String toID, String json) {
        WkMessage msg = WkMessages.newMessageWithRandomId(appKey, SERVER_ID, type);
        msg.setToID(toID);
        msg.setDetail(json);
        return msg;
    }

    private static boolean forward(WkMessage msg, String clientID) {
        Set<Channel> channels = clients.getOrDefault(clientID, Set.of());
        for (Channel ch : channels) {
            ch.writeAndFlush(msg);
        }
        return !channels.isEmpty();
    }

    private static void status(String clientID, WkClientStatus status) {
        WkMessage msg = WkMessages.newMessageWithRandomId(appKey, clientID, WkRTCService.CLIENT_STATUS);
        msg.setRemark(status.name());
        for (String other : clients.keySet()) {
            if (!other.equals(clientID)) {
                forward(msg, other);
            }
        }
    }

    private class ClientHandler extends SimpleChannelInboundHandler<WkMessage> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, WkMessage msg) {
            if (msg.getType() == WkRTCService.HEARTBEAT) {
                return;
            }
            String client = ctx.channel().attr(CLIENT).get();
            short result = 0;
            if (msg.getType() == WkRTCService.VALIDATE) {
                result = validate(ctx.channel(), msg);
            } else if (client == null) {
                result = NOT_VALIDATED;
            } else {
                msg.setFromID(client);
                String to = msg.getToID();
                switch (msg.getType()) {
                    case WkRTCService.JOIN_ROOM:
                        rooms.computeIfAbsent(to, r -> ConcurrentHashMap.newKeySet()).add(client);
                        break;
                    case WkRTCService.LEAVE_ROOM:
                        rooms.computeIfPresent(to, (r, members) -> {
                            members.remove(client);
                            return members;
                        });
                        break;
                    case WkRTCService.DELETE_ROOM:
                        rooms.remove(to);
                        break;
                    case WkRTCService.PRIVATE_MSG:
                        result = forward(msg, to) ? 0 : OFFLINE;
                        break;
                    case WkRTCService.ROOM_MSG:
                        for (String member : rooms.getOrDefault(to, Set.of())) {
                            if (!member.equals(client)) {
                                forward(msg, member);
                            }
                        }
                        break;
                    case WkRTCService.GLOBAL_MSG:
                        for (String other : clients.keySet()) {
                            if (!other.equals(client)) {
                                forward(msg, other);
                            }
                        }
                        break;
                    default:
                        result = BAD_CLIENT;
                }
            }
            WkMessage ack = WkMessages.newMessageWithId(appKey, SERVER_ID, WkRTCService.ACK, msg.getMsgID());
            ack.setErrCode(result);
            ctx.writeAndFlush(ack);
        }

        private short validate(Channel ch, WkMessage msg) {
            String client = msg.getFromID();
            if (!appKey.equals(msg.getAppKey()) || !server.users.containsKey(client)) {
                AppServer.say("IM: refused " + client);
                return BAD_CLIENT;
            }
            ch.attr(CLIENT).set(client);
            Set<Channel> channels = clients.computeIfAbsent(client, c -> ConcurrentHashMap.newKeySet());
            if (channels.isEmpty()) {
                status(client, WkClientStatus.Online);
            }
            channels.add(ch);
            return 0;
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            String client = ctx.channel().attr(CLIENT).get();
            Set<Channel> channels = client == null ? null : clients.get(client);
            if (channels != null && channels.remove(ctx.channel()) && channels.isEmpty()) {
                clients.remove(client);
                for (Set<String> members : rooms.values()) {
                    members.remove(client);
                }
                status(client, WkClientStatus.Offline);
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
            if (evt instanceof IdleStateEvent) {
                ctx.close();
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            AppServer.say("IM: " + cause);
            ctx.close();
        }
    }
}
