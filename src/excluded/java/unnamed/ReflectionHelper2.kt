/*
 * Supplies overridable factories for reflection objects. Lambdas and functions are rendered as the
 * name of their first generic interface. Classes and packages are wrapped in new reference
 * objects. Property and function references are returned unchanged as their H-suffixed types.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2

open class ReflectionHelper2 {

    @SinceKotlin("1.1")
    open fun renderLambda(lambda: Lambda<*>): String? {
        // Lambdas are rendered exactly like any other FunctionBase, so overriding renderFunction
        // also changes this result.
        return renderFunction(lambda)
    }

    @SinceKotlin("1.3")
    open fun renderFunction(functionBase: FunctionBase<*>): String? {
        // Names the first generic interface, without the "kotlin.jvm.functions." prefix.
        val returnedTypeName = functionBase.javaClass.genericInterfaces[0].toString()
        // The prefix is 21 characters, so "kotlin.jvm.functions.Function1<java.lang.String,
        // kotlin.Unit>" becomes "Function1<java.lang.String, kotlin.Unit>", while other names pass
        // through whole; genericInterfaces[0] throws ArrayIndexOutOfBoundsException when the class
        // implements no interfaces.
        return if (returnedTypeName.startsWith("kotlin.jvm.functions.")) returnedTypeName.substring(21) else returnedTypeName
    }

    open fun createKotlinClass(c: Class<*>): KClassH {
        // Each call builds a new ClassReference around c, so two calls give distinct objects.
        return ClassReference(c)
    }

    open fun createPackage(c: Class<*>, f: String): DeclarationContainer {
        // The package is represented by a NamedClassReference pairing c with the name f.
        return NamedClassReference(c, f)
    }

    open fun mutableProperty2(p: MutablePropertyReference2): MutablePropertyReference2H {
        // This and the property and function methods below return their argument as is, since each
        // reference type is also its H-suffixed interface.
        return p
    }

    open fun mutableProperty0(p: MutablePropertyReference0): MutablePropertyReference0H {
        return p
    }

    open fun property2(p: PropertyReference2): PropertyReference2H {
        return p
    }

    open fun mutableProperty1(p: MutablePropertyReference1): MutablePropertyReference1H {
        return p
    }

    open fun property0(p: PropertyReference0): PropertyReference0H {
        return p
    }

    open fun property1(p: PropertyReference1): PropertyReference1H {
        return p
    }

    open fun function(f: FunctionReference): KFunctionH {
        return f
    }
}
