// Stand-in for the JDK's old sun.misc.BASE64Encoder (gone from JDK 17 and Android): the member WkUtils calls.
// Compiled apart and patched into module jdk.unsupported (javac/java --patch-module), see the build.
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(data);
    }
}
