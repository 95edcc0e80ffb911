/*
 * Returns the Resources of a Context read through p from the composition local g. ComposerKt.Z
 * runs before the reads and ComposerKt.Y after them, each only when ComposerKt.O returns true.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

public fun androidx.compose.runtime.a.resources(changed: Int): Resources {
    if (ComposerKt.O()) {
        ComposerKt.Z(1554054999, changed, -1, "androidx.compose.ui.res.resources (Resources.android.kt:30)")
    }

    // Read from the composer; the value itself is not used.
    p((AndroidCompositionLocals_androidKt.f()))
    val LocalContext: Context = p((AndroidCompositionLocals_androidKt.g()))
    val LocalContext2: Resources = LocalContext.resources

    if (ComposerKt.O()) {
        ComposerKt.Y()
    }

    return LocalContext2
}
