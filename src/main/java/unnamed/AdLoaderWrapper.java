/*
 * Concrete BaseAdLoader that only passes the platform id to its parent.
 */
package unnamed;

public class AdLoaderWrapper extends BaseAdLoader {

    public AdLoaderWrapper(int platformId) {
        super(platformId);
    }
}
