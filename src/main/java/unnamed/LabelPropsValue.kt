package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

/**
 * The label's text as Compose shows it: its text, else its string resource, else its plural
 * resource for its quantity, each filled with its format arguments (empty when it has none).
 */
val LabelProps.value: String
    @Composable get() {
        val args = formatArgs.toTypedArray()
        return text
            ?: textRes?.let { stringResource(it, *args) }
            ?: quantityRes?.let { pluralStringResource(it, quantity, *args) }
            ?: ""
    }
