/*
 * Wraps one string, kept in a public final field and returned unchanged by toString.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Label {
    @NotNull
    public final String value;

    public Label(@NotNull String value) {
        super();
        this.value = value;
    }

    @Override
    @NotNull
    public String toString() {
        return this.value;
    }
}
