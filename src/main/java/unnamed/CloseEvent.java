package unnamed;

/**
 * A page asks the screen that shows it to close.
 */
public class CloseEvent {
}
