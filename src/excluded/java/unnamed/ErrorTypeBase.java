/*
 * Represents an error as a constant value. The constructor passes Unit.INSTANCE up to
 * ConstantValue, but getValue refuses to return it. The one concrete subclass stores a message
 * that toString and getRefinedType both use, and Companion.create builds that subclass.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ErrorTypeBase extends ConstantValue<Unit> {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public ErrorTypeBase() {
        super(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public Unit getValue() {
        // Reading the value always throws UnsupportedOperationException, so callers must not treat
        // an error constant as carrying data.
        throw new UnsupportedOperationException();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final ErrorTypeBase create(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return new ErrorTypeWithMessage(message);
        }
    }

    public static final class ErrorTypeWithMessage extends ErrorTypeBase {

        @NotNull
        public final String message;

        public ErrorTypeWithMessage(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @Override
        @NotNull
        public String toString() {
            return this.message;
        }

        @Override
        @NotNull
        public RenderableType getRefinedType(@NotNull ModuleDescriptor module) {
            Intrinsics.checkNotNullParameter(module, "module");
            // Apart from its null check, the module argument is ignored: the refined type comes
            // from the stored message alone.
            RenderableType createErrorType = KotlinTypeFactory.createErrorType(this.message);
            Intrinsics.checkNotNullExpressionValue(createErrorType, "createErrorType(message)");
            return createErrorType;
        }
    }
}
