package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

/**
 * Base class for holders of a value, built on {@link ConstantValue}.
 *
 * @param <T> the value type.
 */
public abstract class AbstractValueHolder<T> extends ConstantValue<T> {
    public AbstractValueHolder(T value) { super(value); }
}
