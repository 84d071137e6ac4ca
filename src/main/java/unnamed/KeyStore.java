package unnamed;

/**
 * Holder of hidden strings (keys, names, messages). Their payloads are not part of the sources,
 * so every accessor hands its argument back unchanged: nothing is decoded here.
 */
public final class KeyStore {

    private KeyStore() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String key(String s) {
        return s;
    }

    public static String getKey(String s) {
        return s;
    }
}
