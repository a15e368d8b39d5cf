// Stand-in for small-video-record2 (not served here; FFmpeg is native): "compressing" hands back the input video.
package com.mabeijianxi.smallvideorecord2.model;

public final class LocalMediaConfig {
    private final int captureThumbnailsTime;

    private LocalMediaConfig(Buidler b) {
        captureThumbnailsTime = b.captureThumbnailsTime;
    }

    public int getCaptureThumbnailsTime() {
        return captureThumbnailsTime;
    }

    public static final class Buidler {
        private String videoPath;
        private int captureThumbnailsTime;
        private BaseMediaBitrateConfig compressConfig;
        private int frameRate;
        private float scale;

        public Buidler setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            this.captureThumbnailsTime = seconds;
            return this;
        }

        public Buidler doH264Compress(BaseMediaBitrateConfig compressConfig) {
            this.compressConfig = compressConfig;
            return this;
        }

        public Buidler setFramerate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Buidler setScale(float scale) {
            this.scale = scale;
            return this;
        }

        /**
         * build() keeps only the thumbnail capture time in this stub; the video path, compression
         * config, frame rate and scale set on the builder are dropped, whereas the library's
         * config carries them.
         */
        public LocalMediaConfig build() {
            return new LocalMediaConfig(this);
        }
    }
}
