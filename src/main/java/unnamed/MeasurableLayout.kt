package unnamed

/** Represents a layout object that can be measured. */
interface MeasurableLayout : MeasurableBase {
    /** Measures this layout with the given [constraints]. */
    fun measure(
        constraints: Long
    ): androidx.compose.ui.layout.e
}
