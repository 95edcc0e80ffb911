package unnamed

class ConstantDoubleValue(value: Double): ConstantValue<Double>(value) {
    override fun resolve(module: NavigableDescriptor): SimpleType {
        return module.builtIns.doubleType
    }

    override fun toString() = "${this.value.toDouble()}.toDouble()"
}
