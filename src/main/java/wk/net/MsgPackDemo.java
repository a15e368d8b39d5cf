package wk.net;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

public class MsgPackDemo {
    public static void main(String[] args) {
        // Packs a string, a byte, an int and a short, then reads them back in the same order
        try {
            MessageBufferPacker packer = new MessagePack.PackerConfig().newBufferPacker();
            packer.packString("str");
            packer.packByte((byte)1);
            packer.packInt(100);
            packer.packShort((short)100);
            byte[] bytes = packer.toByteArray();
            packer.close();
            // Deserialize the packed binary
            MessageUnpacker unpacker = new MessagePack.UnpackerConfig()
                    .withBufferSize(bytes.length)
                    .newUnpacker(bytes);
            unpacker.unpackString();
            unpacker.unpackByte();
            unpacker.unpackInt();
            unpacker.unpackShort();
            unpacker.close();
        } catch (Exception e) {
        }
    }
}
