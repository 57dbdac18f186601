// Stand-in for Tencent's ad SDK (com.qq.e): how ad videos play. The stand-in plays none.
package com.qq.e.ads.cfg;

public class VideoOption {
    int autoPlayPolicy;
    boolean autoPlayMuted, detailPageMuted;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayPolicy(int policy) { option.autoPlayPolicy = policy; return this; }
        public Builder setAutoPlayMuted(boolean muted) { option.autoPlayMuted = muted; return this; }
        public Builder setDetailPageMuted(boolean muted) { option.detailPageMuted = muted; return this; }

        public VideoOption build() { return option; }
    }
}
