package unnamed;

/**
 * Takes one value: fills in request parameters, or receives a request's result.
 */
public interface Callback2<T> {

    void accept(T t);
}
