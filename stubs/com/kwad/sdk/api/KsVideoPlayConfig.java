package com.kwad.sdk.api;

/**
 * Stands in for the Kuaishou ad SDK's playback settings {@code KsVideoPlayConfig}, which are not served.
 * Only the members the program calls.
 */
public class KsVideoPlayConfig {

    public void setVideoSoundEnable(boolean enable) {
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
