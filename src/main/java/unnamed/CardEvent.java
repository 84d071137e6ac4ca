package unnamed;

/** The interaction card of a meteor ad was shown or hidden. */
public final class CardEvent {

    public final int cardType;
    public final boolean visible;

    public CardEvent(int cardType, boolean visible) {
        this.cardType = cardType;
        this.visible = visible;
    }
}
