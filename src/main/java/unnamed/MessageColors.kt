/*
 * Maps the type string of a product message to a color resource for display.
 */
package unnamed

import androidx.compose.runtime.Composable

object MessageColors {
    @Composable
    fun ProductMessages.colorByType(): Color {
        // Matching is exact and case-sensitive, so unknown or differently cased types get a
        // transparent color.
        return when (type) {
            "ERROR" -> colorResource(id = MessageColorIds.error)
            "INFO" -> colorResource(id = MessageColorIds.info)
            "SUCCESS" -> colorResource(id = MessageColorIds.success)
            "WARNING" -> colorResource(id = MessageColorIds.warning)
            "SUBITEM" -> colorResource(id = MessageColorIds.subitem)
            else -> Color.Transparent
        }
    }
}
