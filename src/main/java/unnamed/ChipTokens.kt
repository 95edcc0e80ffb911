/*
 * Fixed chip styling tokens: sizes and elevations in Dp, plus shape, typography and color-scheme
 * keys. Only five color tokens name a scheme key directly; every other color token aliases an
 * earlier one, so whole chains resolve to one of those five keys.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Initializers run top to bottom when the object is first used, so each alias must reference a
 * token declared above it; pointing at a later one would read that field while it is still null.
 */
object ChipTokens {
  val ContainerElevation: Dp = ElevationLevels.baseLevel

  val ContainerHeight: Dp = 32.0.dp

  val FlatShape: ShapeKeyTokens = ShapeKeyTokens.CornerSmall

  val ContentColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface

  /**
   * FocusedContentColor, PressedContentColor, PressedLabelColor and ActiveLabelColor all resolve
   * to OnSurface through this chain.
   */
  val FocusedContentColor: ColorSchemeKeyTokens = ContentColor

  val PressedContentColor: ColorSchemeKeyTokens = FocusedContentColor

  val RaisedContainerElevation: Dp = ElevationLevels.raisedLevel

  val LabelTypography: TypographyKeyTokens = TypographyKeyTokens.LabelLarge

  val SelectedContainerColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.SecondaryContainer

  /**
   * Head of the longest chain: every Selected* color, the Hover, Focus, Pressed and Active state
   * colors and every Active* color resolve to OnSecondaryContainer, so changing this key moves
   * them all.
   */
  val SelectedContentColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSecondaryContainer

  val SelectedIconColor: ColorSchemeKeyTokens = SelectedContentColor

  val SelectedTrailingIconColor: ColorSchemeKeyTokens = SelectedIconColor

  val SelectedLabelColor: ColorSchemeKeyTokens = SelectedTrailingIconColor

  /**
   * Selected chips get a zero outline width, while flat chips use FlatOutlineWidth of 1 dp.
   */
  val SelectedOutlineWidth: Dp = 0.0.dp

  val SelectedOutlineColor: ColorSchemeKeyTokens = SelectedLabelColor

  /**
   * Every Unselected* and Disabled* color, HoveredBorderColor, DraggedColor, EnabledStateColor,
   * HoveredStateColor and the Error, Warning, Info, Success and Neutral colors resolve to
   * OnSurfaceVariant through this chain.
   */
  val UnselectedContentColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant

  val UnselectedIconColor: ColorSchemeKeyTokens = UnselectedContentColor

  val UnselectedTrailingIconColor: ColorSchemeKeyTokens = UnselectedIconColor

  val DisabledLabelColor: ColorSchemeKeyTokens = UnselectedTrailingIconColor

  val DisabledIconColor: ColorSchemeKeyTokens = DisabledLabelColor

  val FlatOutlineColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Outline

  val FlatOutlineWidth: Dp = 1.0.dp

  val HoveredBorderColor: ColorSchemeKeyTokens = DisabledIconColor

  val RoundedShape: ShapeKeyTokens = ShapeKeyTokens.CornerFull

  val LeadingIconSize: Dp = 24.0.dp

  val PressedLabelColor: ColorSchemeKeyTokens = PressedContentColor

  val AvatarSize: Dp = 18.0.dp

  val SelectedStateColor: ColorSchemeKeyTokens = SelectedOutlineColor

  val HoverStateColor: ColorSchemeKeyTokens = SelectedStateColor

  val FocusStateColor: ColorSchemeKeyTokens = HoverStateColor

  val PressedStateColor: ColorSchemeKeyTokens = FocusStateColor

  val ActiveStateColor: ColorSchemeKeyTokens = PressedStateColor

  val DraggedColor: ColorSchemeKeyTokens = HoveredBorderColor

  val EnabledStateColor: ColorSchemeKeyTokens = DraggedColor

  val HoveredStateColor: ColorSchemeKeyTokens = EnabledStateColor

  val ErrorColor: ColorSchemeKeyTokens = HoveredStateColor

  val ErrorTextColor: ColorSchemeKeyTokens = ErrorColor

  val ActiveLabelColor: ColorSchemeKeyTokens = PressedLabelColor

  val ActiveContentColor: ColorSchemeKeyTokens = ActiveStateColor

  val ActiveIconColor: ColorSchemeKeyTokens = ActiveContentColor

  val ActiveTrailingIconColor: ColorSchemeKeyTokens = ActiveIconColor

  val ActiveSurfaceColor: ColorSchemeKeyTokens = ActiveTrailingIconColor

  val ActiveOutlineColor: ColorSchemeKeyTokens = ActiveSurfaceColor

  val CheckmarkSize: Dp = 18.0.dp

  val WarningColor: ColorSchemeKeyTokens = ErrorTextColor

  val InfoColor: ColorSchemeKeyTokens = WarningColor

  val SuccessColor: ColorSchemeKeyTokens = InfoColor

  val NeutralColor: ColorSchemeKeyTokens = SuccessColor

  val NeutralOutlineColor: ColorSchemeKeyTokens = NeutralColor
}
