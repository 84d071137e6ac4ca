package unnamed;

public class ShowTracker {
}
