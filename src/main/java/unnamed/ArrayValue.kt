/*
 * Exposes an array's entries as containers built by ClassBasedContainer.create; null entries
 * throw.
 */
package unnamed

class ArrayValue(
    name: if7?,
    val values: Array<*>,
) : ClassBasedContainer(name, null), ElementGroup {
    override fun getElements(): List<ClassBasedContainer> =
        values.map { value -> ClassBasedContainer.create(value!!, null) }
}
