package unnamed;

/**
 * A pull-to-refresh of a web page (handed to its {@link RefreshListener}), and the event on the
 * app's EventBus that asks the current page to refresh.
 */
public class RefreshEvent {
}
