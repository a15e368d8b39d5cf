// Stand-in for small-video-record2 (not served here; FFmpeg is native): "compressing" hands back the input video.
package com.mabeijianxi.smallvideorecord2.model;

public class OnlyCompressOverBean {
    private final boolean succeed;
    private final String videoPath;
    private final String picPath;
    private final String videoDirPath;

    public OnlyCompressOverBean(boolean succeed, String videoPath, String picPath, String videoDirPath) {
        this.succeed = succeed;
        this.videoPath = videoPath;
        this.picPath = picPath;
        this.videoDirPath = videoDirPath;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getVideo_dir_path() {
        return videoDirPath;
    }
}
