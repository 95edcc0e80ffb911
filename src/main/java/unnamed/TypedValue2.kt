/*
 * A wrapper whose type is the wrapped descriptor's own type, whichever module is passed.
 */
package unnamed

internal class TypedValue2(value: TypedDescriptor) : ValueWrapper<TypedDescriptor>(value) {
    override fun getType(module: ModuleContext): AbstractKotlinType = value.type
}
