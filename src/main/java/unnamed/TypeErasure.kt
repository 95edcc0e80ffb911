/*
 * Computes the JVM erasure class for a classifier or type, resolving type parameters through their
 * upper bounds.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

fun erasureOf(receiver: KClassifier): KClass<*> {
    if (receiver is KClass<*>) return receiver
    // Any classifier that is neither a class nor a type parameter is rejected with an internal
    // reflection error.
    if (receiver !is KTypeParameter) throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $receiver")

    val upperBounds = receiver.upperBounds
    // Prefers the first bound that is a real class (not an interface or annotation)
    val bound = upperBounds.firstOrNull {
        val classifier = (it as KTypeImpl).type.constructor.declarationDescriptor
        classifier is ClassDescriptor && classifier.kind != ClassKind.INTERFACE && classifier.kind != ClassKind.ANNOTATION_CLASS
    } ?: upperBounds.firstOrNull()
    // A parameter with no bounds erases to Any. A bound that is itself a type parameter recurses
    // through erasureOfType, so T : U, U : Number gives Number.
    return bound?.let { erasureOfType(it) } ?: Any::class
}

/**
 * A type with no classifier throws instead of defaulting to Any.
 */
fun erasureOfType(receiver: KType): KClass<*> =
    receiver.classifier?.let { erasureOf(it) }
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $receiver")
