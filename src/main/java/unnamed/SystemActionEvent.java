package unnamed;

/**
 * Posted by {@code SystemActionReceiver} when the system broadcast it listens for arrives.
 */
public final class SystemActionEvent {
}
