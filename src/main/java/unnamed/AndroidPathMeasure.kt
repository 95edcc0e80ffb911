/*
 * Adapts the platform PathMeasure to the PathMeasurer interface, unwrapping each PathShape into
 * its android.graphics.Path before delegating. Only AndroidPathShape can be unwrapped, and any
 * other shape throws UnsupportedOperationException.
 */
package unnamed

import android.graphics.PathMeasure

/**
 * The Android implementation of [PathMeasurer] backed by an [android.graphics.PathMeasure].
 */
class AndroidPathMeasure(private val internalPathMeasure: PathMeasure) : PathMeasurer {
    override fun setPath(path: PathShape?, forceClosed: Boolean) {
        // A null path stays null and reaches the platform measure unchanged; only a non-null shape
        // of another type is rejected.
        val nativePath = path?.run {
            (path as? AndroidPathShape)?.asAndroidPath()
                ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        internalPathMeasure.setPath(nativePath, forceClosed)
    }

    override fun getSegment(
        startDistance: Float,
        stopDistance: Float,
        destination: PathShape,
        startWithMoveTo: Boolean
    ): Boolean {
        val nativeDestination =
            (destination as? AndroidPathShape)?.asAndroidPath()
                ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        return internalPathMeasure.getSegment(
            startDistance,
            stopDistance,
            nativeDestination,
            startWithMoveTo
        )
    }

    override val length: Float
        get() = internalPathMeasure.length
}
