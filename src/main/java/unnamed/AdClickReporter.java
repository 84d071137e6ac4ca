package unnamed;

public class AdClickReporter {
}
