package unnamed;

/**
 * A value that may be null, mapped step by step without null checks at each step.
 */
public final class ScanResultMapper<T> {

    public interface Mapper<T, R> {
        R map(T value);
    }

    private final T value;

    private ScanResultMapper(T value) {
        this.value = value;
    }

    public static <T> ScanResultMapper<T> ofNullable(T value) {
        return new ScanResultMapper<>(value);
    }

    public <R> ScanResultMapper<R> map(Mapper<? super T, ? extends R> mapper) {
        return new ScanResultMapper<>(value == null ? null : mapper.map(value));
    }

    public T orNull() {
        return value;
    }
}
