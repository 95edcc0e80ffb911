/*
 * Groups three boolean search options, each defaulting to false.
 */
package unnamed

data class SearchParametersFlags(
    val includeNarcotic: Boolean = false,
    val pricelessResponseAllowed: Boolean = false,
    val itemFromAnyStore: Boolean = false,
)
