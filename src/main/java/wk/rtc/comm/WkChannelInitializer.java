/*
 * Sets up each new socket channel's pipeline. Inbound bytes are split into frames by a two-byte
 * length prefix and then decoded into WkMessage objects, while outbound WkMessage objects are
 * encoded, encrypted and given the same prefix. Subclasses can swap the message codec through
 * createDecoder and createEncoder.
 */
package wk.rtc.comm;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;

public class WkChannelInitializer extends ChannelInitializer {
    @Override
    protected void initChannel(Channel channel) throws Exception {
        // The channel is cast to SocketChannel, so any other channel type fails here with
        // ClassCastException.
        initPipeline((SocketChannel) channel);
    }

    protected void initPipeline(SocketChannel channel) throws Exception {
        ChannelPipeline pp = channel.pipeline();
        // Reads a two-byte length at offset 0 and strips those two bytes, so the next decoder sees
        // only the body; bodies over 65535 bytes are rejected.
        pp.addLast("frameDecoder", new LengthFieldBasedFrameDecoder(65535, 0, 2, 0, 2));
        // Outbound handlers run from last to first, so the message encoder produces the body
        // before this prepends its length: a 300-byte body goes out as 0x01 0x2C followed by the
        // 300 bytes.
        pp.addLast("frameEncoder", new LengthFieldPrepender(2));
        pp.addLast("wkmsgDecoder", createDecoder());
        pp.addLast("wkmsgEncoder", createEncoder());
    }

    /**
     * Called once per channel setup, so each channel gets its own decoder; override it to decode
     * extra fields.
     */
    protected WkMessageDecoder createDecoder() {
        return new WkMessageDecoder();
    }

    protected WkMessageEncoder createEncoder() {
        return new WkMessageEncoder();
    }


}
