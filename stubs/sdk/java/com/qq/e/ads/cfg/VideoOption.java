// Stand-in for Tencent's ad SDK (com.qq.e): how ad videos play. The stand-in plays none, so it
// keeps none of it.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setDetailPageMuted(boolean muted) { return this; }

        public VideoOption build() { return new VideoOption(); }
    }
}
