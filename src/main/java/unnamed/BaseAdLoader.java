package unnamed;

/**
 * Base of the app's ad loader events: the ad platform they are for.
 */
public class BaseAdLoader {

    protected final int platformId;

    public BaseAdLoader(int platformId) {
        this.platformId = platformId;
    }
}
