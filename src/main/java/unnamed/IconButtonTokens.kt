/*
 * Holds the icon button's fixed design values: colour roles, shapes, sizes, elevations and label
 * typography. All but PrimaryColor are assigned once in the init block, and several tokens are
 * assigned from the same local value. Changing one of those shared locals therefore changes every
 * token assigned from it, not just the one beside it.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens

/**
 * As a Kotlin object, its initializers and init block run once on first access, in declaration
 * order; each val without an initializer must be assigned exactly once in init, or the code does
 * not compile.
 */
internal object IconButtonTokens {
    /**
     * Unlike the other tokens, this one is set at declaration, before the init block runs.
     */
    val PrimaryColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Primary
    val ContainerPadding: Float
    val ContainerShape: ShapeKeyTokens
    val DisabledIconColor: ColorSchemeKeyTokens
    val DisabledContainerColor: ColorSchemeKeyTokens
    val ContainerElevation: Float
    val PressedIconColor: ColorSchemeKeyTokens
    val ActiveIconColor: ColorSchemeKeyTokens
    val ActiveContainerColor: ColorSchemeKeyTokens
    val HoverElevation: Float
    val IconSize: Float
    val SelectedShape: ShapeKeyTokens
    val SelectedIconSize: Float
    val SelectedContainerColor: ColorSchemeKeyTokens
    val UnselectedContainerColor: ColorSchemeKeyTokens
    val UnselectedPadding: Float
    val UnselectedShape: ShapeKeyTokens
    val FocusedContainerColor: ColorSchemeKeyTokens
    val FocusedElevation: Float
    val StateLayerSize: Float
    val OnSelectedIconColor: ColorSchemeKeyTokens
    val LabelTypography: TypographyKeyTokens
    val PressedContainerColor: ColorSchemeKeyTokens
    val ContainerSize: Float
    val PressedElevation: Float
    val OnIconColor: ColorSchemeKeyTokens
    val OutlineWidth: Float
    val OutlineColor: ColorSchemeKeyTokens
    val OutlineShape: ShapeKeyTokens
    val FocusIndicatorWidth: Float
    val HoverOutlineColor: ColorSchemeKeyTokens
    val OutlineVariantColor: ColorSchemeKeyTokens

    init {
        // This 4 value is used for both ContainerPadding and UnselectedPadding.
        val dp4 = fd3.j(4.00f)
        this.ContainerPadding = dp4

        this.ContainerShape = ShapeKeyTokens.CornerFull

        // OnSurface is shared by the disabled icon and container colours, the pressed icon colour
        // and HoverOutlineColor.
        val colorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface
        this.DisabledIconColor = colorSchemeKeyTokens
        this.DisabledContainerColor = colorSchemeKeyTokens

        // This no-spacing value is used for the resting, focused and pressed elevations, so none
        // of these three states adds elevation.
        val dp0 = SpacingTokens2.getNoSpacing()
        this.ContainerElevation = dp0

        this.PressedIconColor = colorSchemeKeyTokens

        // Primary is shared by the active, selected, focused and pressed container colours and by
        // ActiveIconColor.
        val colorSchemeKeyTokens1 = ColorSchemeKeyTokens.Primary
        this.ActiveIconColor = colorSchemeKeyTokens1
        this.ActiveContainerColor = colorSchemeKeyTokens1

        // Hover is the only state whose elevation comes from the hairline value rather than the
        // no-spacing one.
        val dp5 = SpacingTokens2.getHairline()
        this.HoverElevation = dp5

        // The icon keeps the same size of 20 whether it is selected or not, because both tokens
        // are assigned this value.
        val dp20 = fd3.j(20.00f)
        this.IconSize = dp20

        this.SelectedShape = ShapeKeyTokens.CornerFull
        this.SelectedIconSize = dp20
        this.SelectedContainerColor = colorSchemeKeyTokens1
        this.UnselectedContainerColor = ColorSchemeKeyTokens.SurfaceVariant
        this.UnselectedPadding = dp4
        this.UnselectedShape = ShapeKeyTokens.CornerFull
        this.FocusedContainerColor = colorSchemeKeyTokens1
        this.FocusedElevation = dp0
        // The state layer is 28, smaller than the 40 container, and the container's padding is 4.
        this.StateLayerSize = fd3.j(28.00f)
        this.OnSelectedIconColor = ColorSchemeKeyTokens.OnPrimary
        this.LabelTypography = TypographyKeyTokens.LabelMedium
        this.PressedContainerColor = colorSchemeKeyTokens1
        this.ContainerSize = fd3.j(40.00f)
        this.PressedElevation = dp0
        this.OnIconColor = ColorSchemeKeyTokens.OnPrimary
        this.OutlineWidth = fd3.j(1.00f)
        this.OutlineColor = ColorSchemeKeyTokens.OnPrimary
        this.OutlineShape = ShapeKeyTokens.CornerFull
        this.FocusIndicatorWidth = fd3.j(2.00f)
        this.HoverOutlineColor = colorSchemeKeyTokens
        this.OutlineVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant
    }
}
