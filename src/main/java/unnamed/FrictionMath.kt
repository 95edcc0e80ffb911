package unnamed

import kotlin.math.ln

private const val EXPONENT_BASE = 0.9
private const val EXPONENT_START = 0.78
/**
 * Chosen so that 0.9 raised to this exponent equals 0.78, which is about 2.358.
 */
private val decayExponent = (ln(EXPONENT_START)/ln(EXPONENT_BASE)).toFloat()

fun computeFrictionForce(friction: Float, density: Float): Float {
    return scaledFriction(friction, density)
}

fun getDecayExponent() : Float {
    return decayExponent
}

// Gravity in inches per second squared, times 160 pixels per inch, scaled by density and friction.
fun scaledFriction(friction: Float, density: Float): Float = density * 386.0878f * 160.0f * friction
