/*
 * Reads and sets the JVM accessibility flag of Kotlin reflection callables by mapping each one to
 * the Java field, getter, setter, method or constructor behind it. Both functions dispatch through
 * the same when order, so a given callable touches the same set of Java members whether it is
 * queried or changed. A backing member that is absent, such as a property with no field, is
 * skipped rather than counted as inaccessible. Callable kinds outside the listed branches raise
 * UnsupportedOperationException.
 */
package unnamed

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaGetter
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaSetter

/**
 * Returns false as soon as any present backing member has its flag off, and true only when every
 * present member is accessible; a callable with no Java members at all yields true.
 */
internal fun KCallable<*>.isAccessible(): Boolean {
    // Branch order matters: a mutable property is also a KProperty, and property getters and
    // setters are also KFunctions, so the narrower branches must come first or a wider branch
    // would handle them.
    when (this) {
        is KMutableProperty<*> -> {
            javaField?.let { if (!it.isAccessible) return false }
            javaGetter?.let { if (!it.isAccessible) return false }
            javaSetter?.let { if (!it.isAccessible) return false }
        }
        is KProperty<*> -> {
            javaField?.let { if (!it.isAccessible) return false }
            javaGetter?.let { if (!it.isAccessible) return false }
        }
        is KProperty.Getter<*> -> {
            property.javaField?.let { if (!it.isAccessible) return false }
            javaMethod?.let { if (!it.isAccessible) return false }
        }
        is KMutableProperty.Setter<*> -> {
            property.javaField?.let { if (!it.isAccessible) return false }
            javaMethod?.let { if (!it.isAccessible) return false }
        }
        is KFunction<*> -> {
            javaMethod?.let { if (!it.isAccessible) return false }
            // Also checks the Java member held by the internal caller; a member that is null or
            // not an AccessibleObject does not fail the check.
            asKCallableImpl()?.let { calableImpl ->
                val member = calableImpl.caller.member as? AccessibleObject
                if (member?.isAccessible == false) return false
            }
            javaConstructor?.let { if (!it.isAccessible) return false }
        }
        else -> {
            throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
        }
    }
    return true
}

/**
 * Applies the flag to every present backing member through the same branches as isAccessible, so a
 * later isAccessible call reads back the value set here.
 */
internal fun KCallable<*>.setAccessible(value: Boolean) {
    when (this) {
        is KMutableProperty<*> -> {
            javaField?.isAccessible = value
            javaGetter?.isAccessible = value
            javaSetter?.isAccessible = value
        }
        is KProperty<*> -> {
            javaField?.isAccessible = value
            javaGetter?.isAccessible = value
        }
        is KProperty.Getter<*> -> {
            property.javaField?.isAccessible = value
            javaMethod?.isAccessible = value
        }
        is KMutableProperty.Setter<*> -> {
            property.javaField?.isAccessible = value
            javaMethod?.isAccessible = value
        }
        is KFunction<*> -> {
            javaMethod?.isAccessible = value
            asKCallableImpl()?.let {
                (it.caller.member as? AccessibleObject)?.isAccessible = value
            }
            javaConstructor?.isAccessible = value
        }
        else -> {
            throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
        }
    }
}
