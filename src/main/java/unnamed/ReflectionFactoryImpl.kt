/*
 * Turns callable references, classes and lambdas into Kotlin reflection objects. Each function and
 * property factory first resolves the owner through ownerOf, then builds the matching Impl from
 * the reference's name and signature. The bound receiver is passed for functions and for zero- and
 * one-receiver properties, but not for two-receiver properties. Class and package lookups go to
 * CachesKt. Lambda names come from a reflected function when one can be found; otherwise the
 * superclass default is used.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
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
import kotlin.reflect.jvm.ReflectLambdaKt
import kotlin.reflect.jvm.internal.CachesKt
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer

internal open class ReflectionFactoryImpl : ReflectionFactory() {
    /**
     * Keeps the reference's owner when it is already a KDeclarationContainerImpl. Any other owner,
     * null included, is replaced by kotlin.reflect.jvm.internal.a.e.
     */
    private fun ownerOf(callable: CallableReference): KDeclarationContainerImpl {
        val owner = callable.owner
        return if (owner is KDeclarationContainerImpl)
            owner
        else
            kotlin.reflect.jvm.internal.a.e
    }

    override fun function(f: FunctionReference): KFunction<*> =
            KFunctionImpl(ownerOf(f), f.name, f.signature, f.boundReceiver)

    override fun kotlinClass(jClass: Class<*>): KClass<*> = CachesKt.a(jClass)

    // The module name is not used to look up the package.
    override fun kotlinPackage(jClass: Class<*>, moduleName: String): KDeclarationContainer =
            CachesKt.b(jClass)

    override fun mutableProperty0(p: MutablePropertyReference0): KMutableProperty0<*> =
            KMutableProperty0Impl<Any?>(ownerOf(p), p.name, p.signature, p.boundReceiver)

    override fun mutableProperty1(p: MutablePropertyReference1): KMutableProperty1<*, *> =
            KMutableProperty1Impl<Any?, Any?>(ownerOf(p), p.name, p.signature, p.boundReceiver)

    /**
     * No bound receiver is passed for two-receiver properties, either here or in property2.
     */
    override fun mutableProperty2(p: MutablePropertyReference2): KMutableProperty2<*, *, *> =
            KMutableProperty2Impl<Any?, Any?, Any?>(ownerOf(p), p.name, p.signature)

    override fun property0(p: PropertyReference0): KProperty0<*> =
            KProperty0Impl<Any?>(ownerOf(p), p.name, p.signature, p.boundReceiver)

    override fun property1(p: PropertyReference1): KProperty1<*, *> =
            KProperty1Impl<Any?, Any?>(ownerOf(p), p.name, p.signature, p.boundReceiver)

    override fun property2(p: PropertyReference2): KProperty2<*, *, *> =
            KProperty2Impl<Any?, Any?, Any?>(ownerOf(p), p.name, p.signature)

    /**
     * First resolves kv to a reflected function, then that function to an impl through
     * asFunctionImpl. Only when both steps succeed is the name rendered from impl.y(); otherwise
     * the superclass's name is returned.
     */
    override fun lambdaClassName(kv: FunctionBase<*>): String {
        val function = ReflectLambdaKt.a(kv)
        if (function != null) {
            val impl = asFunctionImpl(function)
            if (impl != null) {
                return ReflectionObjectRenderer.e(impl.y())
            }
        }
        return super.lambdaClassName(kv)
    }

    /**
     * Lambda is a FunctionBase, so lambda names take the same path as lambdaClassName.
     */
    override fun lambdaName(lambda: Lambda<*>): String = lambdaClassName(lambda)
}
