/*
 * Collects floating action button design tokens: colour, typography and shape keys, container
 * elevation, and icon and container sizes in dp.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.ui.unit.dp

internal object FabTokens {
    val ContainerColorKey = ColorSchemeKeyTokens.InversePrimary
    /**
     * The pressed, focus and hover colour keys chain back to ContainerColorKey, so all of them
     * resolve to InversePrimary.
     */
    val PressedColorKey = ContainerColorKey
    val FocusColorKey = PressedColorKey
    val LabelTypographyKey = TypographyKeyTokens.LabelLarge
    val HoverColorKey = FocusColorKey
    val SurfaceColorKey = ColorSchemeKeyTokens.InverseSurface

    val ContainerElevation = ElevationLevels.containerLevel

    val ContainerShapeKey = ShapeKeyTokens.CornerExtraSmall

    val IconColorKey = ColorSchemeKeyTokens.InverseOnSurface
    /**
     * The focus, hover and disabled icon keys and TextColorKey all chain back to IconColorKey, so
     * each resolves to InverseOnSurface.
     */
    val FocusIconColorKey = IconColorKey
    val HoverIconColorKey = FocusIconColorKey
    val DisabledColorKey = HoverIconColorKey

    val IconSize = 24.0.dp

    val TextColorKey = DisabledColorKey
    val TextTypographyKey = TypographyKeyTokens.BodyMedium

    val ContainerSizeSmall = 48.0.dp
    val ContainerSizeSmallExtended = 68.0.dp
}
