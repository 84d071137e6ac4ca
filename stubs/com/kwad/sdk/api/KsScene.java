package com.kwad.sdk.api;

import java.util.Map;

/**
 * Stands in for the Kuaishou ad SDK's request description {@code KsScene}, which is not served.
 * Only the members the program calls.
 */
public class KsScene {

    private KsScene() {
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene();
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
