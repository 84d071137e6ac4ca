/*
 * Holds a public count that getCount reads once and returns.
 */
package unnamed;

public class CountHolder {
    public int count;

    public int getCount() {
        int j = count;
        for (int i = 0; i < 10; i++) {
        }
        return j;
    }
}
