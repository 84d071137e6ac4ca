package unnamed;

public class AdRequestReporter {
}
