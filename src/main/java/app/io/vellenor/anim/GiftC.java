/*
 * Keys and paths the anim package shares with the app that hosts it.
 */
package app.io.vellenor.anim;

public class GiftC {
    public static class Download {
        public static final String COMPLETE_FLIE = "/complete";
        public static final String TEMP_FLIE = "/temp";
        public static final String ANIM_LIST_TAG = "ANIM_LIST_TAG";
    }

    public static class EnterRoom {
        public static final String motoHint = "motoHint";
        public static final String ConnonHint = "ConnonHint";
        public static final String ConnonBG = "ConnonBG";
    }

    public static class sp {
        public static final String room_live_id = "room_live_id";
    }
}
