package unnamed

import androidx.compose.runtime.Composable

/**
 * Contains the default values used by [Chip] and [FilterChip]
 */
object ChipDefaults {
    /**
     * Creates a [ComposeValueProvider] that represents the default background and content colors
     * used in a [Chip].
     *
     * @param backgroundColor the background color of this [Chip] when enabled
     * @param contentColor the content color of this [Chip] when enabled
     * @param leadingIconContentColor the content color of this [Chip]'s leading icon when enabled
     * @param disabledBackgroundColor the background color of this [Chip] when not enabled
     * @param disabledContentColor the content color of this [Chip] when not enabled
     * @param disabledLeadingIconContentColor the content color of this [Chip]'s leading icon when
     *   not enabled
     */
    @Composable
    fun chipColors(
        backgroundColor: Color =
            AppTheme.colors.onSurface.copy(alpha = 0.12f)
                .compositeOver(AppTheme.colors.surface),
        contentColor: Color = AppTheme.colors.onSurface.copy(alpha = 0.87f),
        leadingIconContentColor: Color = contentColor.copy(alpha = 0.54f),
        disabledBackgroundColor: Color =
            AppTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled * 0.12f)
                .compositeOver(AppTheme.colors.surface),
        disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled * 0.87f),
        disabledLeadingIconContentColor: Color =
            leadingIconContentColor.copy(alpha = ContentAlpha.disabled * 0.54f)
    ): ComposeValueProvider =
        DefaultChipColors(
            backgroundColor,
            contentColor,
            leadingIconContentColor,
            disabledBackgroundColor,
            disabledContentColor,
            disabledLeadingIconContentColor
        )

    /**
     * Creates a [ChipFilterColors] that represents the default background and content colors used
     * in a [FilterChip].
     *
     * @param backgroundColor the background color of this [FilterChip] when enabled and
     *   unselected
     * @param contentColor the content color of this [FilterChip] when enabled and unselected
     * @param leadingIconColor the color of this [FilterChip]'s leading icon when enabled and
     *   unselected
     * @param disabledBackgroundColor the background color of this [FilterChip] when not enabled
     * @param disabledContentColor the content color of this [FilterChip] when not enabled
     * @param disabledLeadingIconColor the color of this [FilterChip]'s leading icon when not
     *   enabled
     * @param selectedBackgroundColor the background color of this [FilterChip] when enabled and
     *   selected
     * @param selectedContentColor the content color of this [FilterChip] when enabled and selected
     * @param selectedLeadingIconColor the color of this [FilterChip]'s leading icon
     *   when enabled and selected
     */
    @Composable
    fun filterChipColors(
        backgroundColor: Color =
            AppTheme.colors.onSurface.copy(alpha = 0.12f)
                .compositeOver(AppTheme.colors.surface),
        contentColor: Color = AppTheme.colors.onSurface.copy(alpha = 0.87f),
        leadingIconColor: Color = contentColor.copy(alpha = 0.54f),
        disabledBackgroundColor: Color =
            AppTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled * 0.12f)
                .compositeOver(AppTheme.colors.surface),
        disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled * 0.87f),
        disabledLeadingIconColor: Color =
            leadingIconColor.copy(alpha = ContentAlpha.disabled * 0.54f),
        selectedBackgroundColor: Color =
            AppTheme.colors.onSurface.copy(alpha = 0.12f).compositeOver(backgroundColor),
        selectedContentColor: Color =
            AppTheme.colors.onSurface.copy(alpha = 0.16f).compositeOver(contentColor),
        selectedLeadingIconColor: Color =
            AppTheme.colors.onSurface.copy(alpha = 0.16f).compositeOver(leadingIconColor)
    ): ChipFilterColors =
        DefaultFilterChipColors(
            backgroundColor,
            contentColor,
            leadingIconColor,
            disabledBackgroundColor,
            disabledContentColor,
            disabledLeadingIconColor,
            selectedBackgroundColor,
            selectedContentColor,
            selectedLeadingIconColor
        )

    /**
     * The default height applied for a [Chip], and a [FilterChip]
     */
    val ChipHeight: Dp = 32.dp

    /**
     * The default size applied for a [Chip]'s leading icon
     */
    val ChipIconSize: Dp = 20.dp

    /**
     * The default border width for [Chip]
     */
    val ChipBorderWidth: Dp = 1.dp

    /**
     * The smaller icon size used by chips
     */
    val ChipSmallIconSize: Dp = 18.dp
}
