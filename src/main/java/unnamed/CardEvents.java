package unnamed;

/**
 * The bodies of {@link CardListener}'s default methods (an implementation calls them for "super"):
 * a listener that does not override an event ignores it.
 */
public final class CardEvents {

    private CardEvents() {
    }

    public static void notifyShow(CardListener listener, int cardType) {
    }

    public static void notifyEvent(CardListener listener, CardEvent event) {
    }

    public static void notifyClose(CardListener listener, int cardType) {
    }

    public static void notifyFinish(CardListener listener, int cardType) {
    }
}
