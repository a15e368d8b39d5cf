/*
 * Shared integer and string constants for the comm package; each integer constant's name spells
 * its own value.
 */
package wk.rtc.comm;

public class ProtocolConstants {
    public static final int VALUE_NEG_ONE = -1;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_25 = 25;
    public static final int VALUE_30000 = 30000;
    public static final int VALUE_100000 = 100000;
    public static final String SEPARATOR = ";";
    public static final String SEPARATOR_SUFFIX = "_;";
    public static final String SUFFIX_2002 = "_2002";
}
