package unnamed;

/** Follows the privacy step of the launch. */
public interface AdLoadListener3 {

    /** The user agreed (now or at an earlier start). */
    void onAccepted();

    /** The user refused. */
    void onAdResult(AdResult2 result);

    /** Whether the host can still go on (its screen is not finishing). */
    boolean canContinue();

    /** The step could not run. */
    void onError(int code);
}
