/*
 * A LengthFieldBasedFrameDecoder subclass whose constructor passes all six settings straight to
 * Netty and whose decode returns the parent's result as is: a complete frame, or null while bytes
 * are still missing.
 */
package wk.rtc.comm;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

public class WkFrameDecoder extends LengthFieldBasedFrameDecoder {
    /**
     * 2 + 1 + 1 + 2 = 6 bytes.
     */
    private static final int HEADER_SIZE = 2 + 1 + 1 + 2;
    private int length;
    private byte type;
    private byte frameType;
    private String frameName;

    public WkFrameDecoder(int maxFrameLength, int lengthFieldOffset, int lengthFieldLength, int lengthAdjustment,
            int initialBytesToStrip, boolean failFast) {
        super(maxFrameLength, lengthFieldOffset, lengthFieldLength, lengthAdjustment, initialBytesToStrip, failFast);
    }

    @Override
    protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {

        return super.decode(ctx, in);
    }
}
