/*
 * Provides a function descriptor for an erroneous function. It is named with the special name
 * built from ErrorEntity.ERROR_FUNCTION's debug text, has no source, and is set up once in init.
 * Every override that would copy, rebuild or attach data either returns this instance or discards
 * its input, so callers that copy or substitute it get the same object back.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.e
import kotlin.reflect.jvm.internal.impl.descriptors.g
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

/** Function descriptor standing in for an erroneous function; every copy of it is this instance. */
class ErrorFunctionDescriptor(containingDeclaration: ClassDescriptor) :
    SimpleFunctionDescriptorImpl(
        containingDeclaration,
        null,
        Annotations.Companion.getEMPTY(),
        Name2.special(ErrorEntity.ERROR_FUNCTION.debugText),
        CallableMemberDescriptor.Kind.DECLARATION,
        SourceElement.NO_SOURCE
    ) {
    init {
        // The arguments are two nulls, three empty lists, an error type of kind
        // RETURN_TYPE_FOR_FUNCTION, OPEN modality and PUBLIC visibility.
        O0(
            null,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            BuiltInsProvider.createErrorType(ErrorTypeKind.RETURN_TYPE_FOR_FUNCTION),
            Modality.OPEN,
            DescriptorVisibility.PUBLIC
        )
    }

    /**
     * Ignores the given descriptors, so nothing overridden is recorded through this call.
     */
    override fun C0(overriddenDescriptors: Collection<out CallableMemberDescriptor>) {
    }

    /**
     * Ignores the new owner, original, kind, name, annotations and source, and returns this same
     * descriptor.
     */
    override fun I0(
        newOwner: DeclarationDescriptor,
        original: e?,
        kind: CallableMemberDescriptor.Kind,
        newName: Name2?,
        annotations: Annotations,
        source: SourceElement
    ): kotlin.reflect.jvm.internal.impl.descriptors.impl.a {
        return this
    }

    /**
     * Likewise returns this, whatever owner, modality, visibility, kind or copyOverrides flag is
     * asked for.
     */
    override fun h0(
        newOwner: DeclarationDescriptor,
        modality: Modality,
        visibility: Visibility,
        kind: CallableMemberDescriptor.Kind,
        copyOverrides: Boolean
    ): g {
        return this
    }

    override fun isSuspend(): Boolean {
        return false
    }

    /**
     * The returned object answers every call by returning itself, whatever the argument. Its build
     * gives back this descriptor, so any chain of calls ending in build yields the original
     * unchanged.
     */
    override fun t(): e.a<g> {
        return object : e.a<g> {
            override fun a(): e.a<g> {
                return this
            }

            override fun b(parameters: List<ReceiverParameterDescriptor>): e.a<g> {
                return this
            }

            override fun c(receiverParameter: ReceiverParameterDescriptor?): e.a<g> {
                return this
            }

            override fun d(visibility: Visibility): e.a<g> {
                return this
            }

            override fun e(receiverParameter: ReceiverParameterDescriptor?): e.a<g> {
                return this
            }

            override fun f(): e.a<g> {
                return this
            }

            override fun g(additionalAnnotations: Annotations): e.a<g> {
                return this
            }

            override fun h(substitution: kotlin.reflect.jvm.internal.impl.types.n): e.a<g> {
                return this
            }

            override fun i(
                userDataKey: kotlin.reflect.jvm.internal.impl.descriptors.a.a<*>,
                value: Any?
            ): e.a<g> {
                return this
            }

            override fun j(): e.a<g> {
                return this
            }

            override fun k(owner: DeclarationDescriptor): e.a<g> {
                return this
            }

            override fun l(name: Name2): e.a<g> {
                return this
            }

            override fun m(modality: Modality): e.a<g> {
                return this
            }

            override fun n(): e.a<g> {
                return this
            }

            override fun o(descriptor: CallableMemberDescriptor?): e.a<g> {
                return this
            }

            override fun p(value: Boolean): e.a<g> {
                return this
            }

            override fun q(parameters: List<TypeParameterDescriptor>): e.a<g> {
                return this
            }

            override fun r(type: AbstractKotlinType): e.a<g> {
                return this
            }

            override fun s(kind: CallableMemberDescriptor.Kind): e.a<g> {
                return this
            }

            override fun t(): e.a<g> {
                return this
            }

            override fun build(): g {
                return this@ErrorFunctionDescriptor
            }
        }
    }

    /**
     * No user data is kept, so every key reads as null.
     */
    override fun <V> t0(key: kotlin.reflect.jvm.internal.impl.descriptors.a.a<V>): V? {
        return null
    }
}
