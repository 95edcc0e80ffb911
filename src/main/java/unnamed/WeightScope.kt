/*
 * Two Modifier helpers; weight's fill defaults to true.
 */
package unnamed

import androidx.compose.ui.Modifier

interface WeightScope {
    fun weight(modifier: Modifier, weight: Float, fill: Boolean = true): Modifier
    fun applyAlignment(modifier: Modifier, alignment: xf.b): Modifier
}
