/*
 * Maps a non-null ad request to a result, or to null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdResolver {

    @Nullable
    AdResult resolve(@NotNull AdRequest req);

}
