/*
 * Composable readers for dimension and integer resources that use the current context, and density
 * where needed.
 */
package unnamed

import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

@Composable
@ReadOnlyComposable
fun dimensionResource(@DimenRes id: Int): Dp {
    val context = LocalContext.current
    val density = LocalDensity.current
    // getDimension returns pixels, so dividing by the density factor gives dp. For example, 48 px
    // at density 2.0 becomes Dp(24.0).
    return Dp(context.resources.getDimension(id) / density.density)
}

@Composable
@ReadOnlyComposable
fun integerResource(@IntegerRes id: Int): Int {
    val context = LocalContext.current
    return context.resources.getInteger(id)
}
