package unnamed;

/** What the meteor video player tells its page. */
public interface PlayerListener {

    /** Playback started the first time. */
    void onStart();

    /**
     * @param restart true on the first report after playback (re)started
     * @param ended   true when the video reached its end (the position went back)
     * @param current position in ms
     * @param total   duration in ms
     */
    void onProgress(boolean restart, boolean ended, long current, long total);

    void onComplete();

    void onError(int what, String extra);

    /** The user tapped the video. */
    void onVideoClick();
}
