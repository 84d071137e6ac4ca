/*
 * Handle that can also report whether it is still active.
 */
package unnamed;

public interface Cancellable extends Handle {
    boolean isActive();
}
