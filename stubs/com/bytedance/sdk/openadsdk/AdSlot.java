package com.bytedance.sdk.openadsdk;

/**
 * Stands in for the CSJ (Pangle) SDK's request description {@code AdSlot}, which is not served.
 * Keeps the code id the program sets. Only the members the program calls.
 */
public class AdSlot {

    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            return this;
        }

        public Builder setAdloadSeq(int seq) {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder withBid(String adm) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
