/*
 * Extends ConfigProvider with getConfig, which is annotated to return a non-null ConfigResult.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface FloatConfigSource extends ConfigProvider {
    @NotNull
    ConfigResult getConfig();
}
