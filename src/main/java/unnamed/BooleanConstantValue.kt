/*
 * Wraps a Boolean constant typed as the module's built-in boolean type.
 */
package unnamed

class BooleanConstantValue(value: Boolean) : ConstantValue<Boolean>(value) {
    override fun getType(module: NavigableDescriptor): SimpleType = module.builtIns.booleanType
}
