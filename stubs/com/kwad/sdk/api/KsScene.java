package com.kwad.sdk.api;

import java.util.Map;

/**
 * Stands in for the Kuaishou ad SDK's request description {@code KsScene}, which is not served.
 * Only the members the program calls.
 */
public class KsScene {

    private final long posId;
    private Map<String, String> rewardCallbackExtraData;
    private String bidResponse;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            scene.rewardCallbackExtraData = extraData;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            scene.bidResponse = bidResponse;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
