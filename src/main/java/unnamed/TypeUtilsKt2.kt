/*
 * Type checks on AbstractKotlinType: the definitely-not-null test also looks inside a flexible
 * type's delegate, and the nullability test is delegated.
 */
package unnamed

fun AbstractKotlinType.isDefinitelyNotNullType(): Boolean {
    val unwrapped = unwrappedType()
    return unwrapped is DefinitelyNotNullType || (unwrapped is FlexibleType && unwrapped.getDelegate() is DefinitelyNotNullType)
}

fun AbstractKotlinType.isNullableType(): Boolean {
    return kotlin.reflect.jvm.internal.impl.types.p.l(this)
}
