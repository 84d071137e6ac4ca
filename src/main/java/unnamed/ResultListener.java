package unnamed;

/** Told the answer of a step of the launch (true: go on), or that it was dismissed. */
public interface ResultListener {

    void onResult(boolean result);

    void onDismiss();
}
