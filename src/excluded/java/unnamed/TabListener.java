/*
 * Marker interface that adds no methods to BaseListener.
 */
package unnamed;

public interface TabListener extends BaseListener {

}
