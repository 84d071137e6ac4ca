package unnamed;

/**
 * A page asks the main screen to switch to a tab (its index).
 */
public class TabSwitchEvent {

    private final int index;

    public TabSwitchEvent(int index) {
        this.index = index;
    }
}
