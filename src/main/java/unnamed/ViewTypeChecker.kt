/*
 * Exposes ItemTypeRules.check as isSupported, which Java code can also call as a static method.
 */
package unnamed

object ViewTypeChecker {

    @JvmStatic
    fun isSupported(type: AbstractKotlinType): Boolean {
        return ItemTypeRules.check(type)
    }
}
