package unnamed;

/**
 * Result of a request made through {@code RequestUtil}: the parsed model, or a failure with none.
 */
public final class NetResult<T> {

    private final boolean success;
    private final T data;

    private NetResult(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public static <T> NetResult<T> success(T data) {
        return new NetResult<>(true, data);
    }

    public static <T> NetResult<T> failure() {
        return new NetResult<>(false, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
