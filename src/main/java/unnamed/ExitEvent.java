package unnamed;

/**
 * A page asks the app to quit.
 */
public class ExitEvent {
}
