/*
 * Converts a suspend function type into its plain function type with Kotlin reflection's internal
 * descriptor API. A Continuation interface descriptor, built once when the file loads, supplies
 * the type of an added last parameter. That parameter carries the suspend function's return type.
 * The conversion keeps the receiver, context receivers, value parameters, annotations and
 * nullability, and sets the return type to nullable Any.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.createFunctionType
import kotlin.reflect.jvm.internal.impl.builtins.getContextReceiverTypesFromFunctionType
import kotlin.reflect.jvm.internal.impl.builtins.getReceiverTypeFromFunctionType
import kotlin.reflect.jvm.internal.impl.builtins.getReturnTypeFromFunctionType
import kotlin.reflect.jvm.internal.impl.builtins.getValueParameterTypesFromFunctionType
import kotlin.reflect.jvm.internal.impl.builtins.isSuspendFunctionType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.MutableClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.typeUtil.asTypeProjection
import kotlin.reflect.jvm.internal.impl.types.typeUtil.builtIns

/**
 * Builds an abstract public interface descriptor named Continuation, declared in an empty
 * coroutines package fragment under the error module, with no source and no locking.
 */
val FAKE_CONTINUATION_CLASS_DESCRIPTOR = MutableClassDescriptor(
    EmptyPackageFragmentDescriptor(ErrorUtils.errorModule, StandardNames.COROUTINES_PACKAGE_FQ_NAME),
    ClassKind.INTERFACE,
    false,
    false,
    StandardNames.CONTINUATION_INTERFACE_FQ_NAME.shortName(),
    SourceElement.NO_SOURCE,
    LockBasedStorageManager.NO_LOCKS
).apply {
    this.setModality(Modality.ABSTRACT)
    this.setVisibility(DescriptorVisibilities.PUBLIC)
    // One contravariant type parameter T at index 0 with the default bound, so the type built
    // below takes exactly one argument, the function's return type.
    this.setTypeParameterDescriptors(listOf(
        TypeParameterDescriptorImpl.createWithDefaultBound(
            this,
            Annotations.EMPTY,
            false,
            Variance.IN_VARIANCE,
            Name.identifier("T"),
            0,
            LockBasedStorageManager.NO_LOCKS,
        )
    ))
    // Builds the constructor from the type parameters set just above, so it must come after them;
    // toNonSuspendFunctionType reads typeConstructor.
    this.createTypeConstructor()
}

// Builds the plain function type of a suspend function type, with a trailing continuation parameter.
fun toNonSuspendFunctionType(suspendFunType: KotlinType): SimpleType {
    // Checked only when JVM assertions are enabled; otherwise any type goes on to the conversion.
    assert(suspendFunType.isSuspendFunctionType)
    // For suspend (Int) -> String this gives (Int, Continuation<String>) -> Any?. The null
    // argument means no parameter names, and a nullable input stays nullable.
    return createFunctionType(
        suspendFunType.builtIns,
        suspendFunType.annotations,
        suspendFunType.getReceiverTypeFromFunctionType(),
        suspendFunType.getContextReceiverTypesFromFunctionType(),
        suspendFunType.getValueParameterTypesFromFunctionType().map { it.type } + KotlinTypeFactory.simpleType(
            TypeAttributes.Empty,
            FAKE_CONTINUATION_CLASS_DESCRIPTOR.typeConstructor,
            listOf(suspendFunType.getReturnTypeFromFunctionType().asTypeProjection()),
            nullable = false
        ),
        null,
        suspendFunType.builtIns.nullableAnyType
    ).makeNullableAsSpecified(suspendFunType.isMarkedNullable)
}
