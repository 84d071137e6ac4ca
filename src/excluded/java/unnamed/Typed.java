/*
 * Adds a non-null DataType and an enabled flag to Described.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Typed extends Described {
   @NotNull
   DataType getType();

   boolean isEnabled();
}
