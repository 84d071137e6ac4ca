package unnamed;

/**
 * The answer to a page's request: the result, or why it failed.
 */
public interface JsResultCallback<T> {

    void onSuccess(T result);

    void onFailure(String msg);
}
