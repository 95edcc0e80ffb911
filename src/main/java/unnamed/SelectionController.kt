/*
 * Maps an AbstractKotlinType to a refined type and reports emptiness.
 */
package unnamed

interface SelectionController {
    fun refineType(type: AbstractKotlinType): AbstractKotlinType

    fun isEmpty(): Boolean
}
