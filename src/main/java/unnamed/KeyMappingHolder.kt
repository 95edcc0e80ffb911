/*
 * Holds one top-level value, created once at file initialization by calling b().
 */
package unnamed

import androidx.compose.foundation.text.b

val keyMapping = b()
