/*
 * Holds fixed Compose design values for a small top app bar: sizes as Dp, and colours, shapes and
 * type styles as Material 3 key tokens that still have to be resolved against a theme.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.ui.unit.Dp

object SmallTopAppBarTokens {
  val BottomPadding = Dp(value = 30.0f)
  val ContainerColor = ColorSchemeKeyTokens.Surface
  /**
   * Elevation and outline width reuse SpacingTokens values, so changing those spacings changes
   * these too.
   */
  val ContainerElevation = SpacingTokens.noSpacing
  val ContainerHeight = Dp(value = 64.0f)
  val ContainerShape = ShapeKeyTokens.CornerFull
  val CornerNoneShape = ShapeKeyTokens.CornerNone
  val IconBoundsSize = Dp(value = 24.0f)
  val IconColor = ColorSchemeKeyTokens.OnSurface
  val IconSize = Dp(value = 24.0f)
  /**
   * Refers to IconColor, so the label and the icons always share a colour.
   */
  val LabelColor = SmallTopAppBarTokens.IconColor
  val LabelTypeface = TypographyKeyTokens.TitleLarge
  val OutlineWidth = SpacingTokens.small
  val SupportingColor = ColorSchemeKeyTokens.OnSurfaceVariant
  val TintColor = ColorSchemeKeyTokens.SurfaceTint
}
