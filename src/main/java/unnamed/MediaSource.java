package unnamed;

/**
 * One meteor ad as the ad server sends it (read by {@link AdUtils#parse}): its video or picture,
 * the advertised app, its texts and how it is laid out.
 */
public class MediaSource implements PlaybackSource {

    /** Feed layout: 0, 1 or 2. */
    public int type;
    /** Interaction card shown over the video (0: none). */
    public int cardType;
    public String imageUrl;
    public String buttonText;
    public Video source;
    public Text mask;
    public Creative creative;
    public Text summary;
    public Text description;
    public AppInfo appInfo;

    public int getType() {
        return type;
    }

    @Override
    public Video getSource() {
        return source;
    }

    public Text getMask() {
        return mask;
    }

    public Creative getCreative() {
        return creative;
    }

    public Text getSummary() {
        return summary;
    }

    public Text getDescription() {
        return description;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public static class Text {
        public String text;

        public String getText() {
            return text;
        }
    }

    public static class Creative {
        public String imageUrl;
        public String title;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class AppInfo {
        public String iconUrl;
        public String title;
        public String rating;
        public int scoreCount;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getRating() {
            return rating;
        }
    }
}
