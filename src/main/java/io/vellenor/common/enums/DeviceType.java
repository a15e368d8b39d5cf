package io.vellenor.common.enums;

/** The kind of device the app runs on, as the server's device_type field takes it. */
public enum DeviceType {
    Android(1);

    private final int value;

    DeviceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public String getName() {
        return name();
    }
}
