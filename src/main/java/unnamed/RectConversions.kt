package unnamed

import androidx.compose.ui.geometry.Rect

/**
 * Converts the Java/Android implementation of a [Rect] into the Compose implementation
 * of a [Rect]. These classes represent different concepts: in Android, we have
 * pixel aligned values represented as Int; in Compose, we have values that can
 * be sub-pixel aligned represented as Float. Thus the conversion is as follows:
 *
 * <table>
 *   <tr><th>android.graphics.Rect</th><th>Compose Rect</th></tr>
 *   <tr><td>left</td><td>left.toFloat()</td></tr>
 *   <tr><td>top</td><td>top.toFloat()</td></tr>
 *   <tr><td>right</td><td>right.toFloat()</td></tr>
 *   <tr><td>bottom</td><td>bottom.toFloat()</td></tr>
 * </table>
 *
 * @return the Compose [Rect] class equivalent of the Android [android.graphics.Rect] type
 * instance.
 */
fun android.graphics.Rect.toComposeRect(): Rect {
    // Int to Float is exact only up to 2^24; for example 16,777,217 becomes 16,777,216.0. Edges
    // are copied unsorted, so an inverted rect stays inverted.
    return Rect(
        left = this.left.toFloat(),
        top = this.top.toFloat(),
        right = this.right.toFloat(),
        bottom = this.bottom.toFloat()
    )
}
