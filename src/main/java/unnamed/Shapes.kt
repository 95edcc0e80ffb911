/*
 * Five size steps of d22 shapes, each defaulting to a SortOrderDefaults style.
 */
package unnamed

data class Shapes(
    val extraSmall: d22 = SortOrderDefaults.primaryStyle,
    val small: d22 = SortOrderDefaults.secondaryStyle,
    val medium: d22 = SortOrderDefaults.tertiaryStyle,
    val large: d22 = SortOrderDefaults.quaternaryStyle,
    val extraLarge: d22 = SortOrderDefaults.quinaryStyle
)
