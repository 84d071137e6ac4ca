/*
 * Holds one shared marker object, a Label named REMOVE_PREPARED.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class LockFreeSymbols {
    @JvmField
    @NotNull
    public static final Object removePreparedMarker = new Label("REMOVE_PREPARED");
}
