/*
 * Turns Kotlin function, property and class references into reflection objects and strings by
 * delegating every call to one factory chosen once, when the object initializes.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2

object ReflectionHelper {

    // Falls back to the plain factory when the implementation cannot be created.
    @JvmField
    val factory: u7a = try {
        // Only these four exceptions select the fallback; any other exception thrown while loading
        // or creating the instance fails the initialization of ReflectionHelper.
        v7a::class.java.newInstance() as u7a
    } catch (e: ClassCastException) {
        u7a()
    } catch (e: ClassNotFoundException) {
        u7a()
    } catch (e: InstantiationException) {
        u7a()
    } catch (e: IllegalAccessException) {
        u7a()
    }

    @JvmStatic
    fun functionType(reference: FunctionReference): FunctionType = factory.a(reference)

    @JvmStatic
    fun kotlinClass(c: Class<*>): Declaration = factory.b(c)

    /**
     * This behaves the same as declarationContainerWithName called with an empty name.
     */
    @JvmStatic
    fun declarationContainer(c: Class<*>): DeclarationContainer =
        factory.c(c, "")

    @JvmStatic
    fun declarationContainerWithName(c: Class<*>, name: String): DeclarationContainer =
        factory.c(c, name)


    /**
     * A single shared zero-length array, so callers that need an empty result do not have to
     * allocate one.
     */
    @JvmField
    val emptyKClassArray: Array<Declaration?> = arrayOfNulls(0)

    /**
     * Each property method sends one reference kind, mutable or read-only with zero to two
     * receivers, to its own factory method.
     */
    @JvmStatic
    fun mutableProperty0(reference: MutablePropertyReference0): SetterProperty =
        factory.d(reference)

    @JvmStatic
    fun mutableProperty1(reference: MutablePropertyReference1): WritableProperty =
        factory.e(reference)

    @JvmStatic
    fun mutableProperty2(reference: MutablePropertyReference2): MutableProperty2 =
        factory.f(reference)

    @JvmStatic
    fun property0(reference: PropertyReference0): Delegate =
        factory.g(reference)

    @JvmStatic
    fun property1(reference: PropertyReference1): PropertyAccessor =
        factory.h(reference)

    @JvmStatic
    fun property2(reference: PropertyReference2): Property2 =
        factory.i(reference)

    /**
     * Both render methods return the factory's String form of the given function or lambda.
     */
    @JvmStatic
    fun renderType(function: ArityFunction<*>): String =
        factory.j(function)

    @JvmStatic
    fun renderLambda(lambda: Lambda<*>): String =
        factory.k(lambda)
}
