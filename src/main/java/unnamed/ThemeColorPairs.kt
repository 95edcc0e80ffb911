/*
 * Holds two four-entry lists in matching order: theme style resources and, at the same position,
 * each style's primary and secondary color pair.
 */
package unnamed

object ThemeColorPairs {
    val resourceIds = listOf(
        ThemeStyles.first,
        ThemeStyles.second,
        ThemeStyles.third,
        ThemeStyles.fourth
    )

    val resourcePairs = listOf(
        ThemeColors.firstPrimary to ThemeColors.firstSecondary,
        ThemeColors.secondPrimary to ThemeColors.secondSecondary,
        ThemeColors.thirdPrimary to ThemeColors.thirdSecondary,
        ThemeColors.fourthPrimary to ThemeColors.fourthSecondary
    )
}
