package com.brasabex.androidv4.util;

public class SuperPlayerDef {
    public enum PlayerState {
        /** 初始状态**/
        INIT,
        /** 正在播放**/
        PLAYING,
        /** 暂停状态**/
        PAUSE,
        /** 加载中状态** */
        LOADING,
        /** 播放结束** */
        END
    }

    public enum Orientation{
        /** landscape**/
        LANDSCAPE,
        /** portrait**/
        PORTRAIT
    }

    /**
     * 播放器播放类型
     */
    public enum PlayerType{
        VOD,//点播
        LIVE,//直播
        LIVE_SHIFT//随时看直播
    }
    public enum PlayerMode {
        /** 小窗式播放**/
        WINDOW,
        /** 全屏播放**/
        FULLSCREEN,
        /** 悬浮窗播放**/
        FLOAT
    }
}
