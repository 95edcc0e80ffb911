package unnamed

import androidx.compose.runtime.Composable

/**
 * Represents the border stroke used in the chip selectable component in different states.
 *
 * @param borderColor the chip's stroke color when enabled and unselected.
 * @param selectedBorderColor the chip's stroke color when enabled and selected.
 * @param disabledBorderColor the chip's stroke color when disabled and unselected.
 * @param disabledSelectedBorderColor the chip's stroke color when disabled and selected.
 * @param borderWidth the chip's border width when unselected.
 * @param selectedBorderWidth the chip's border width when selected.
 */
class SelectableChipBorder internal constructor(
    private val borderColor: Color,
    private val selectedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val disabledSelectedBorderColor: Color,
    private val borderWidth: Dp,
    private val selectedBorderWidth: Dp
) {
    /**
     * Represents the border stroke used in a chip, in different states.
     *
     * @param enabled the chip's enabled state
     * @param selected the chip's selected state
     */
    @Composable
    internal fun borderStroke(enabled: Boolean, selected: Boolean): State<BorderStroke> {
        // Color depends on both flags, but width depends only on selected, so a disabled selected
        // chip keeps selectedBorderWidth.
        val target =
            if (enabled) {
                if (selected) selectedBorderColor else borderColor
            } else {
                if (selected) disabledSelectedBorderColor else disabledBorderColor
            }
        // rememberUpdatedState keeps one State across recompositions and writes each new stroke
        // into it, so readers see changes without receiving a new State.
        return rememberUpdatedState(
            BorderStroke(
                if (selected) selectedBorderWidth else borderWidth,
                target
            )
        )
    }

    /**
     * Equality covers all four colors and both widths, so two instances built from the same values
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableChipBorder) return false

        if (borderColor != other.borderColor) return false
        if (selectedBorderColor != other.selectedBorderColor) return false
        if (disabledBorderColor != other.disabledBorderColor) return false
        if (disabledSelectedBorderColor != other.disabledSelectedBorderColor) return false
        if (borderWidth != other.borderWidth) return false
        if (selectedBorderWidth != other.selectedBorderWidth) return false

        return true
    }

    /**
     * Hashes the same six fields as equals with the usual multiply-by-31 scheme, so equal
     * instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = borderColor.hashCode()
        result = 31 * result + selectedBorderColor.hashCode()
        result = 31 * result + disabledBorderColor.hashCode()
        result = 31 * result + disabledSelectedBorderColor.hashCode()
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + selectedBorderWidth.hashCode()
        return result
    }
}
