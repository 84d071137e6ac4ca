/*
 * Declares no members of its own; everything comes from EventSinkBase.
 */
package unnamed;

public interface EventSink extends EventSinkBase {
}
