/*
 * Turns a fling's progress into distance and velocity coefficients by linear interpolation over a
 * spline table that is filled once when the object first loads. computeDeceleration returns the
 * natural log of the speed scaled by INFLEXION, divided by friction.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.ln

internal object FlingCalculator {
    private val splineXValues = FloatArray(NB_SAMPLES + 1)
    private val splineYValues = FloatArray(NB_SAMPLES + 1)

    init {
        CubicBezierTable.computeCurveTable(splineXValues, splineYValues, NB_SAMPLES)
    }
    fun computeDeceleration(
        velocity: Float,
        friction: Float
    ) = ln((INFLEXION * abs(velocity)).toDouble() / friction)

    fun computeFling(x: Float): FlingResult {
        // Each of the 100 intervals covers 0.01 of progress, so x = 0.257 gives index 25 and a
        // slope of (table entry 26 - table entry 25) / 0.01.
        val index = (NB_SAMPLES * x).toInt()
        return if (index < NB_SAMPLES) {
            val xPrevious = index / NB_SAMPLES.toFloat()
            val yPrevious = splineXValues[index]
            val velocityCoefficient = (splineXValues[index + 1] - yPrevious) /
                    ((index + 1) / NB_SAMPLES.toFloat() - xPrevious)
            val distanceCoefficient = yPrevious + (x - xPrevious) * velocityCoefficient
            FlingResult(
                distanceCoefficient = distanceCoefficient,
                velocityCoefficient = velocityCoefficient
            )
        } else {
            FlingResult(
                distanceCoefficient = 1.0f,
                velocityCoefficient = 0.0f
            )
        }
    }
    data class FlingResult(
        val distanceCoefficient: Float,
        val velocityCoefficient: Float
    )
}

private const val INFLEXION: Float = 0.35f

private const val NB_SAMPLES = 100
