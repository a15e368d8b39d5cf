// Stand-in for XXPermissions (not served here): the members this app calls.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
}
