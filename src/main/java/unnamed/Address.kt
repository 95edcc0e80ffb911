/*
 * Immutable value type holding a name, its short form and a list of type labels.
 */
package unnamed

data class Address(
    val name: String,
    val shortName: String,
    val types: List<String>
)
