/*
 * Holds two distinct sentinel objects, each a Label with its own name, so reference comparison
 * tells them apart.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class DecisionState {

    @JvmField
    @NotNull
    public static final Object NO_DECISION = new Label("NO_DECISION");

    @JvmField
    @NotNull
    public static final Object RETRY_ATOMIC = new Label("RETRY_ATOMIC");
}
