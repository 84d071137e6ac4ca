package unnamed;

/** A meteor ad ready to show: the ad, the position it was loaded for and the listener of its host. */
public final class AdSlot {

    public final MediaSource ad;
    public final String position;
    public final InteractionListener listener;

    public AdSlot(MediaSource ad, String position, InteractionListener listener) {
        this.ad = ad;
        this.position = position;
        this.listener = listener;
    }
}
