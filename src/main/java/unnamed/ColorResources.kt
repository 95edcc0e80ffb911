package unnamed

import androidx.compose.ui.platform.LocalContext

/**
 * Returns the color that the color resource [id] resolves to in the current context.
 */
@androidx.compose.runtime.Composable
public fun colorResource(@androidx.annotation.ColorRes id: Int): Color {
    // The color is resolved against the context in LocalContext at composition time.
    return ColorResolver.resolveColor(LocalContext.current, id)
}
