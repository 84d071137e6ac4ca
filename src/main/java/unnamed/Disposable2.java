package unnamed;

/**
 * A resource that can be disposed; it offers no isDisposed check.
 */
public interface Disposable2 {

	/**
	 * Disposes the resource.
	 */
	void dispose();
}
