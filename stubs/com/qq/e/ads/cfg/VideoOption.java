package com.qq.e.ads.cfg;

/**
 * Stands in for the GDT SDK's video settings {@code VideoOption}, which are not served.
 * Only the members the program calls.
 */
public class VideoOption {

    public static final class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
