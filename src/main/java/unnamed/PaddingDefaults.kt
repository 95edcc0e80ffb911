/*
 * Shared PaddingValues with every side zero, for reuse as a default.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues

val zeroPadding = PaddingValues()
