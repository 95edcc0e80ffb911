package unnamed

import kotlin.math.abs

/**
 * Computes lookup tables of cubic Bezier curves. The computed tables will be used
 * to avoid solving a function to find the approximated sample.
 */
fun computeCurveTable(curveX: FloatArray, curveY: FloatArray, samples: Int) {
    fillCurveTable(curveX, curveY, samples)
}

/**
 * The arrays must hold samples + 1 entries, because the final point is written at index samples.
 */
fun fillCurveTable(curveX: FloatArray, curveY: FloatArray, samples: Int) {
    // Solving for x and y; the lower bounds are kept from one sample to the next
    var t0X = 0f
    // These lower bounds carry over between samples because progress only grows from one sample to
    // the next.
    var t0Y = 0f

    for (i in 0 until samples) {
        // With samples = 4, progress runs 0, 0.25, 0.5 and 0.75, and index 4 is set to 1
        // afterwards.
        val progress = i / samples.toFloat()

        // The upper bound resets for each sample; only the lower bound carries over.
        var t1 = 1f

        do {
            // Use the midpoint between t0 and t1 to calculate guessX.
            val guessT = t0X + (t1 - t0X) / 2.0f
            val invT = 1.0f - guessT
            val tripleT = 3.0f * guessT
            val powT = guessT * guessT * guessT
            val threeSqrInvT = tripleT * invT
            val result = (invT * 0.175f + guessT * 0.35000002f) * threeSqrInvT + powT
            val error = result - progress

            // If guessX is too large, reduce the upper bound.
            if (abs(error) >= 1e-5) {
                // Bisection: the half that cannot contain the root is discarded.
                if (result > progress) {
                    t1 = guessT
                } else {
                    t0X = guessT
                }
            } else {
                // Stores the other polynomial, evaluated at the t found for this progress.
                curveX[i] = threeSqrInvT * (invT * 0.5f + guessT) + powT
                break
            }
        } while (true)

        // Y is searched separately, with its own lower bound t0Y.
        t1 = 1f

        do {
            // Use the midpoint between t0 and t1 to calculate guessY.
            val guessT = t0Y + (t1 - t0Y) / 2f
            val invT = 1.0f - guessT
            val tripleT = 3.0f * guessT
            val powT = guessT * guessT * guessT
            val threeSqrInvT = tripleT * invT
            val result = (invT * 0.5f + guessT) * threeSqrInvT + powT
            val error = result - progress

            // If guessY is too large, reduce the upper bound.
            if (abs(error) >= 1e-5) {
                if (result > progress) {
                    t1 = guessT
                } else {
                    t0Y = guessT
                }
            } else {
                curveY[i] = threeSqrInvT * (invT * 0.175f + guessT * 0.35000002f) + powT
                break
            }
        } while (true)
    }

    // Last point is always 1, 1
    curveY[samples] = 1f
    curveX[samples] = 1f
}
