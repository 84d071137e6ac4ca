package unnamed;

/**
 * A count a page reports to the app's screens.
 */
public class CountEvent {

    private int count;

    public void setCount(int count) {
        this.count = count;
    }
}
