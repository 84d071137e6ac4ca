package unnamed;

/** Ad data that carries a video to play. */
public interface PlaybackSource {

    Video getSource();

    class Video {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
