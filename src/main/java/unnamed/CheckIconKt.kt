/*
 * Supplies a filled check-mark vector icon as an extension on Icons.Filled. The icon is built from
 * a single path the first time it is read, and later reads return that same object from a
 * file-private cache.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Check: ImageVector
    get() {
        if (cachedCheckIcon != null) {
            return cachedCheckIcon!!
        }
        cachedCheckIcon = materialIcon(name = "Filled.Check") {
            materialPath {
                moveTo(9.0f, 16.17f)
                lineTo(4.83f, 12.0f)
                lineToRelative(-1.42f, 1.41f)
                lineTo(9.0f, 19.0f)
                lineTo(21.0f, 7.0f)
                lineToRelative(-1.41f, -1.41f)
                close()
            }
        }
        return cachedCheckIcon!!
    }

/**
 * Stays null until the getter first runs, and afterwards holds the one ImageVector that every
 * later read returns.
 */
private var cachedCheckIcon: ImageVector? = null
