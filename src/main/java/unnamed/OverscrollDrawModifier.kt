/*
 * Draw modifier that paints an Android edge-effect overscroll over the node's content. Two
 * instances are equal when they wrap an equal effect, and hashCode follows that effect alone. The
 * inspector info plays no part in equality.
 */
package unnamed

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

internal class OverscrollDrawModifier(
    private val overscrollEffect: AndroidEdgeEffectOverscrollEffect,
    inspectorInfo: InspectorInfo.() -> Unit,
) : DrawModifier, InspectorValueInfo(inspectorInfo) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverscrollDrawModifier) return false

        return (overscrollEffect == other.overscrollEffect)
    }

    override fun hashCode(): Int = overscrollEffect.hashCode()

    override fun toString(): String {
        return "DrawOverscrollModifier(overscrollEffect=$overscrollEffect)"
    }

    override fun ContentDrawScope.draw() {
        // Content first, so the overscroll drawing lands on top of it.
        drawContent()
        overscrollEffect.drawOverscroll(this)
    }
}
