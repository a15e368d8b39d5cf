// Stand-in for the JDK's old sun.misc.BASE64Decoder (gone from JDK 17 and Android): the member WkUtils calls.
// Compiled apart and patched into module jdk.unsupported (javac/java --patch-module), see the build.
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String s) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
