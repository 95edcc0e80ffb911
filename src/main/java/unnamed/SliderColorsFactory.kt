/*
 * Builds a DefaultSliderColors from ten colors; each one left out defaults to a Material theme
 * color or to an alpha variant of an earlier parameter, so the call must run inside composition.
 * Defaults chain in parameter order, so overriding activeTrackColor also changes the default
 * inactive track, active tick and inactive tick colors. copy sets alpha rather than scaling it:
 * disabledInactiveTrackColor gets alpha 0.12, not 0.32 × 0.12. The disabled thumb is onSurface at
 * disabled alpha, composited over surface.
 */
package unnamed

import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable

object SliderColorsFactory {
    /**
     * Creates the [SliderColors] used by a slider in its different states. Colors that are not
     * given are derived from the current theme or from the other colors.
     */
    @Composable
    fun colors(
        thumbColor: Color = MaterialTheme.colors.primary,
        disabledThumbColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
            .compositeOver(MaterialTheme.colors.surface),
        activeTrackColor: Color = MaterialTheme.colors.primary,
        inactiveTrackColor: Color = activeTrackColor.copy(alpha = 0.24f),
        disabledActiveTrackColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.32f),
        disabledInactiveTrackColor: Color = disabledActiveTrackColor.copy(alpha = 0.12f),
        activeTickColor: Color = contentColorFor(activeTrackColor).copy(alpha = 0.54f),
        inactiveTickColor: Color = activeTrackColor.copy(alpha = 0.54f),
        disabledActiveTickColor: Color = activeTickColor.copy(alpha = 0.12f),
        disabledInactiveTickColor: Color = disabledInactiveTrackColor.copy(alpha = 0.12f),
    ): SliderColors =
        DefaultSliderColors(
            thumbColor = thumbColor,
            disabledThumbColor = disabledThumbColor,
            activeTrackColor = activeTrackColor,
            inactiveTrackColor = inactiveTrackColor,
            disabledActiveTrackColor = disabledActiveTrackColor,
            disabledInactiveTrackColor = disabledInactiveTrackColor,
            activeTickColor = activeTickColor,
            inactiveTickColor = inactiveTickColor,
            disabledActiveTickColor = disabledActiveTickColor,
            disabledInactiveTickColor = disabledInactiveTickColor,
        )
}
