/*
 * Wraps a list of constant values and defers its type to a callback that maps a ModuleDescriptor
 * to a KotlinType. getType runs the callback on every call, so nothing is cached.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ArrayConstantValue extends ConstantValue<List<? extends ConstantValue<?>>> {
    @NotNull
    public final Callback2<ModuleDescriptor, KotlinType> computeTypeFunction;

    public ArrayConstantValue(@NotNull List<? extends ConstantValue<?>> value,
                              @NotNull Callback2<? super ModuleDescriptor, ? extends KotlinType> computeType) {
        super(value);
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(computeType, "computeType");
        computeTypeFunction = (Callback2<ModuleDescriptor, KotlinType>)computeType;
    }

    @Override
    @NotNull
    public KotlinType getType(@NotNull ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        KotlinType invoke = computeTypeFunction.invoke(module);
        // Error and dynamic types are returned without the ensureNullable check.
        if (!TypeChecks.isError(invoke) && !TypeChecks.isDynamic(invoke)) {
            TypeChecks.ensureNullable(invoke);
        }
        return invoke;
    }
}
