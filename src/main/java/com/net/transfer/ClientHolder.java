package com.net.transfer;

/** The SDK's database ({@link AnalyticsChannel}) and the encrypted key/value store kept in it. */
public class ClientHolder {
    public final AnalyticsChannel channel = new AnalyticsChannel();
    public final EncryptedStore state = new EncryptedStore();

    public ClientHolder() {
        state.manager = channel;
        channel.instances.put(EncryptedStore.class, state);
    }

    public static final class Holder {
        public static final ClientHolder INSTANCE = new ClientHolder();
    }
}
