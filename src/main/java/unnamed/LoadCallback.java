/*
 * Reports a load's outcome: the loaded object, or an error message.
 */
package unnamed;

public interface LoadCallback<T> {
    void onSuccess(T object);
    void onError(String msg);
}
