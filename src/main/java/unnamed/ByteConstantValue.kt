/*
 * Wraps a Byte constant, typed as the module's built-in byte type.
 */
package unnamed

class ByteConstantValue(value: Byte) : ConstantValue<Byte>(value) {
    override fun getType(module: ModuleDescriptor): SimpleType = module.builtIns.byteType

    override fun toString() = "$value.toByte()"
}
