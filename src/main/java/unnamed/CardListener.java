package unnamed;

/** What a {@link RewardCardView} tells its page; each event is optional. */
public interface CardListener {

    /** The user opened the ad from the card. */
    default void onShow(int cardType) {
        CardEvents.notifyShow(this, cardType);
    }

    default void onEvent(CardEvent event) {
        CardEvents.notifyEvent(this, event);
    }

    /** The card was taken away. */
    default void onClose(int cardType) {
        CardEvents.notifyClose(this, cardType);
    }

    /** The card is fully in. */
    default void onFinish(int cardType) {
        CardEvents.notifyFinish(this, cardType);
    }
}
