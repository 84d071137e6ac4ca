package com.qq.e.ads.cfg;

/**
 * Stands in for the GDT SDK's video settings {@code VideoOption}, which are not served.
 * Only the members the program calls.
 */
public class VideoOption {

    private boolean autoPlayMuted = true;
    private boolean detailPageMuted;

    public static final class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            option.detailPageMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
