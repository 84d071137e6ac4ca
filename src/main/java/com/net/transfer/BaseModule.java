package com.net.transfer;

/** Base of the SDK's senders: the id the SDK's requests carry (the SAID once the server gave one, else the vendor id). */
public class BaseModule {

    public static String getBaseId() {
        String said = SessionConfig.sessionId;
        return said != null ? said : SaidClient.InstanceHolder.instance.deviceId;
    }
}
