/*
 * Two connection states, with helpers to list them and to look one up by exact name.
 */
package wk.rtc.comm;

/**
 * 连接状态
 */
public enum ConnectionState {
    Connected,
    Disconnected;

    public static ConnectionState[] getAll() {
        return values().clone();
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
     * for null.
     */
    public static ConnectionState fromName(String name) {
        return Enum.valueOf(ConnectionState.class, name);
    }

}
