/*
 * A singleton CallableBase whose call always throws UnsupportedOperationException, reporting a
 * void return type, no type parameters and a null default.
 */
package unnamed

import java.lang.reflect.Type

object UnsupportedCallable : CallableBase {
    override fun call(args: Array<Any?>): Any? {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }

    override val returnType: Type get() = Void.TYPE
    override val typeParameters: List<Type> get() = emptyList()
    override val defaultValue: Nothing? get() = null
}
