/*
 * Constant that keeps an Int but is typed and printed as UInt.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.findClassAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

class UIntValue(value: Int) : ConstantValue<Int>(value) {
    override fun getType(module: NavigableDescriptor): AbstractKotlinType {
        val uIntClass = module.findClassAcrossModuleDependencies(StandardNames.FqNames.uInt)
        // If UInt is not found across the module's dependencies, an error type of kind
        // NOT_FOUND_UNSIGNED_TYPE is returned instead.
        return uIntClass?.defaultType ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt")
    }

    /**
     * For example, 5 prints as 5.toUInt().
     */
    override fun toString(): String = "$value.toUInt()"
}
