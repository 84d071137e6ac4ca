package unnamed;

/**
 * A page turns a switch of the app on or off.
 */
public class ToggleEvent {

    private boolean value;

    public void setValue(boolean value) {
        this.value = value;
    }
}
