/*
 * Turns one length-stripped frame into a WkMessage. The bytes are decrypted with
 * ErrorCodes.ENCRYPT_KEY, unpacked with MessagePack, checked for the marker from WkMessages, and
 * read field by field in the order WkMessageEncoder writes them. The version byte, read second,
 * decides whether the basic or the extended field set follows, and decodeExtra lets subclasses
 * read anything after that. Frames that decrypt to nothing or lack the marker are logged and
 * dropped with no output.
 */
package wk.rtc.comm;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

public class WkMessageDecoder extends MessageToMessageDecoder<ByteBuf> {
    /**
     * Override to produce a WkMessage subclass that decodeExtra can fill.
     */
    protected WkMessage createMessage() {
        return new WkMessage();
    }

    /**
     * Called after the standard fields with the unpacker at the next value; it must read exactly
     * what the matching encodeExtra wrote.
     */
    protected void decodeExtra(WkMessage message, MessageUnpacker unpacker) {
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        int readableBytes = in.readableBytes();
        byte[] bbuf = new byte[readableBytes];
        // getBytes with an explicit index copies the body without moving readerIndex.
        in.getBytes(in.readerIndex(), bbuf, 0, readableBytes);
        byte[] decrypt = MessageUtils.decrypt(bbuf, ErrorCodes.ENCRYPT_KEY);
        // Null or empty output from decrypt ends decoding with nothing added to out.
        if (decrypt == null || decrypt.length < 1) {
            MessageUtils.log("decoder and get 0 bytes");
            return;
        }

        // The buffer size is the frame length plus 10 bytes.
        MessageUnpacker unpacker = new MessagePack.UnpackerConfig().withBufferSize(readableBytes + 10).newUnpacker(decrypt);

        // 逐个读取字段
        WkMessage message = createMessage();
        try {
            // The first value must be a string equal to the marker, ignoring case; a mismatch or
            // an unpack failure here is logged and the frame is dropped.
            if (!WkMessages.isMarker(unpacker.unpackString())) {
                throw new Exception("BAD vellenor MSG!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.logException(e);
            unpacker.close();
            return;
        }

        // Only the version is set at this point, so the layout checks below can depend only on it
        // and on the new message's defaults; unpack failures from here on are not caught and leave
        // decode.
        message.setVersion(unpacker.unpackByte());

        // Basic layout: seven fields in the encoder's order.
        if (MessageUtils.isBasicLayout(message)) {
            message.setAppKey(unpacker.unpackString());
            message.setMsgID(unpacker.unpackString());
            message.setFromID(unpacker.unpackString());
            message.setType(unpacker.unpackShort());
            message.setErrCode(unpacker.unpackShort());
            message.setRemark(unpacker.unpackString());
            message.setDetail(unpacker.unpackString());
        } else if (MessageUtils.isExtendedLayout(message)) {
            message.setAppKey(unpacker.unpackString());
            message.setMsgID(unpacker.unpackString());
            message.setFromID(unpacker.unpackString());
            message.setType(unpacker.unpackShort());
            message.setErrCode(unpacker.unpackShort());
            message.setRemark(unpacker.unpackString());
            message.setDetail(unpacker.unpackString());
            message.setSendKind(unpacker.unpackByte());
            message.setToID(unpacker.unpackString());
        }


        decodeExtra(message, unpacker);
        unpacker.close();

        out.add(message);

    }
}
