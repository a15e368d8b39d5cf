/*
 * Serialises a WkMessage with MessagePack in the order WkMessageDecoder reads it: marker, version,
 * then the basic or extended field set chosen by the layout checks, then anything encodeExtra
 * adds. The packed bytes are encrypted with ErrorCodes.ENCRYPT_KEY and written to the outbound
 * buffer, where the frame encoder later adds the length prefix.
 */
package wk.rtc.comm;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;

public class WkMessageEncoder extends MessageToByteEncoder<Object> {
    /**
     * Called after the standard fields; whatever is packed here must be read back in the same
     * order by decodeExtra.
     */
    protected void encodeExtra(WkMessage message, MessageBufferPacker packer) {

    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        // Declared for Object, so any outbound object reaches here and a non-WkMessage fails this
        // cast with ClassCastException.
        WkMessage message = (WkMessage) msg;
        MessageBufferPacker packer = new MessagePack.PackerConfig().newBufferPacker();

        // Packs through the getters, so a remark, detail or toID flagged by
        // MessageUtils.isNullOrEmpty is packed as "".
        if (MessageUtils.isBasicLayout(message)) {
            packer.packString(WkMessages.getMarker());
            packer.packByte(message.getVersion());

            packer.packString(message.getAppKey());
            packer.packString(message.getMsgID());
            packer.packString(message.getFromID());
            packer.packShort(message.getType());

            packer.packShort(message.getErrCode());
            packer.packString(message.getRemark());
            packer.packString(message.getDetail());
        } else if (MessageUtils.isExtendedLayout(message)) {
            packer.packString(WkMessages.getMarker());
            packer.packByte(message.getVersion());

            packer.packString(message.getAppKey());
            packer.packString(message.getMsgID());
            packer.packString(message.getFromID());
            packer.packShort(message.getType());

            packer.packShort(message.getErrCode());
            packer.packString(message.getRemark());
            packer.packString(message.getDetail());

            packer.packByte(message.getSendKind());
            packer.packString(message.getToID());
        }
        encodeExtra(message, packer);

        byte[] bytes = packer.toByteArray();
        packer.close();

        // encrypt takes the key first, unlike MessageUtils.decrypt, which takes the data first.
        out.writeBytes(MessageUtils.encrypt(ErrorCodes.ENCRYPT_KEY, bytes));

    }

    /**
     * Passes the failure to the next handler in the pipeline.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        ctx.fireExceptionCaught(cause);
    }


}
