/*
 * Substitutes type arguments for type parameters by position: the key's parameter index selects
 * from parallel parameter and argument arrays.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.n

class ArrayTypeSubstitution constructor(
    val parameters: Array<TypeParameter>,
    val arguments: Array<TypeProjection>,
    private val nullable: Boolean = false
) : n() {

    constructor(
        parameters: List<TypeParameter>,
        arguments: List<TypeProjection>
    ) : this(parameters.toTypedArray(),
        arguments.toTypedArray()
    )

    override fun f(): Boolean = arguments.isEmpty()

    override fun e(key: AbstractKotlinType): TypeProjection? {
        val prm = key.constructor.declarationDescriptor as? TypeParameter
            ?: return null
        val index = prm.index
        return when {
            // The index must be in range and the stored parameter's type constructor must match,
            // so a parameter at the same index from another declaration yields null.
            index < parameters.size && parameters[index].typeConstructor == prm.typeConstructor ->
                arguments[index]
            else -> null
        }
    }

    override fun b(): Boolean = nullable
}
