/*
 * Carries two preference flags and optional unit and UOM names.
 */
package unnamed

data class ContainerProps(
    val preferredUnit: Boolean,
    val preferredUOM: Boolean,
    val nameUnit: String?,
    val nameUOM: String?
) : BaseProps()
