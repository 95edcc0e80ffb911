/*
 * A functional interface that applies a float-array matrix to a View, so a lambda can implement
 * it.
 */
package unnamed

import android.view.View

fun interface ViewTransform {
    fun applyTransform(view: View, matrix: FloatArray)
}
