/*
 * Callback that receives an EventType2 result code with an accompanying object.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(EventType2 resultCode, Object beacon);
}
