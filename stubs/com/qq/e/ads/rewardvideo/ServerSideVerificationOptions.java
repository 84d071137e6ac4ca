package com.qq.e.ads.rewardvideo;

/**
 * Stands in for the GDT SDK's {@code ServerSideVerificationOptions}, which are not served.
 * Only the members the program calls.
 */
public class ServerSideVerificationOptions {

    public static class Builder {
        private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return options;
        }
    }
}
