package unnamed;

/** What the host screen of the splash flow does at the flow's turns. */
public interface ActivityContract {

    /** Whether the host can still go on. */
    boolean canContinue();

    /** Loads the splash ad. */
    void loadAd();

    /** The privacy step ended without consent. */
    void handleAdResult(AdResult2 result);
}
