package wendu.dsbridge;

/**
 * Stands in for DSBridge's wendu.dsbridge.CompletionHandler (DSBridge is not served): what an
 * asynchronous bridge method uses to answer the page. Only the members the program calls.
 */
public interface CompletionHandler {

    /** Answers the call with no value; the page's callback is then dropped. */
    void complete();

    /** Answers the call with a value; the page's callback is then dropped. */
    void complete(String retValue);

    /** Sends a value to the page's callback and keeps it for later values. */
    void setProgressData(String value);
}
