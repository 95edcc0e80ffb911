/*
 * Holds nine graphics-layer transform values. updateFrom reads them from a GraphicsLayerScope, and
 * copyFrom takes them from another instance. isSameAs compares all nine, which lets two snapshots
 * be checked field by field for any change.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

internal class GraphicsLayerValues {
    var translationX = 0f
    var translationY = 0f
    var shadowElevation = 0f
    var rotationZ = 0f
    var rotationX = 0f
    /**
     * Scales start at 1, meaning no scaling, while translations and rotations start at 0.
     */
    var scaleX = 1f
    var scaleY = 1f
    var cameraDistance = 8.0f
    var transformOrigin = TransformOrigin.Center

    fun copyFrom(other: GraphicsLayerValues) {
        scaleX = other.scaleX
        scaleY = other.scaleY
        translationX = other.translationX
        translationY = other.translationY
        shadowElevation = other.shadowElevation
        rotationZ = other.rotationZ
        rotationX = other.rotationX
        cameraDistance = other.cameraDistance
        transformOrigin = other.transformOrigin
    }

    fun updateFrom(scope: GraphicsLayerScope) {
        scaleX = scope.scaleX
        scaleY = scope.scaleY
        translationX = scope.translationX
        translationY = scope.translationY
        shadowElevation = scope.shadowElevation
        rotationZ = scope.rotationZ
        rotationX = scope.rotationX
        cameraDistance = scope.cameraDistance
        transformOrigin = scope.transformOrigin
    }

    /**
     * Floats are compared exactly, so any rounding difference counts as a change. A NaN field
     * makes a snapshot differ even from itself.
     */
    fun isSameAs(other: GraphicsLayerValues): Boolean {
        return scaleX == other.scaleX &&
            scaleY == other.scaleY &&
            translationX == other.translationX &&
            translationY == other.translationY &&
            shadowElevation == other.shadowElevation &&
            rotationZ == other.rotationZ &&
            rotationX == other.rotationX &&
            cameraDistance == other.cameraDistance &&
            transformOrigin == other.transformOrigin
    }
}
