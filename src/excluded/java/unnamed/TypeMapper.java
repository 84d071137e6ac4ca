/*
 * Lets callers adjust the RenderableType computed for an AdRequest. DefaultTypeMapper is shared
 * through INSTANCE, ignores the request and returns the computed type unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypeMapper {
    @NotNull
    RenderableType mapType(@NotNull AdRequest classId, @NotNull RenderableType computedType);

    public final static class DefaultTypeMapper implements TypeMapper {
        @NotNull
        public static final TypeMapper.DefaultTypeMapper INSTANCE = new TypeMapper.DefaultTypeMapper();

        @Override
        @NotNull
        public RenderableType mapType(@NotNull AdRequest classId, @NotNull RenderableType computedType) {
            return computedType;
        }
    }
}
