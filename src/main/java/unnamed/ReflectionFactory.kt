/*
 * Builds basic Kotlin reflection objects for lambdas, callable references, classes and packages.
 * Function and property references already implement their K interfaces, so those methods return
 * the argument unchanged. Classes and packages are wrapped in ClassReference and PackageReference.
 * Every method is open, so a subclass may replace any of them.
 */
package unnamed

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

open class ReflectionFactory {
    open fun lambdaClassName(kv: FunctionBase<*>): String {
        // Takes the string of the first generic interface, such as
        // kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>, and drops the
        // 21-character kotlin.jvm.functions. prefix, giving Function1<java.lang.String,
        // kotlin.Unit>. Any other string is returned whole.
        val s = kv.javaClass.genericInterfaces[0].toString()
        return if (s.startsWith("kotlin.jvm.functions.")) s.substring(21) else s
    }

    /**
     * A lambda gets the same name as any other FunctionBase.
     */
    open fun lambdaName(lambda: Lambda<*>): String =
            lambdaClassName(lambda)

    open fun function(c: FunctionReference): KFunction<*> =
            c

    open fun property0(c: PropertyReference0): KProperty0<*> =
            c

    open fun property1(c: PropertyReference1): KProperty1<*, *> =
            c

    open fun property2(c: PropertyReference2): KProperty2<*, *, *> =
            c

    open fun mutableProperty0(c: MutablePropertyReference0): KMutableProperty0<*> =
            c

    open fun mutableProperty1(c: MutablePropertyReference1): KMutableProperty1<*, *> =
            c

    open fun mutableProperty2(c: MutablePropertyReference2): KMutableProperty2<*, *, *> =
            c

    open fun kotlinClass(c: Class<*>): KClass<*> =
            ClassReference(c)

    open fun kotlinPackage(c: Class<*>, internalName: String): KDeclarationContainer =
            PackageReference(c, internalName)
}
