package com.dranero.android.checkout.customview.hexaDsm.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/** The checkout composables' previews: their content in a column on the theme's surface. */
@Composable
fun PreviewTools(content: @Composable () -> Unit) {
    MaterialTheme {
        Surface {
            Column { content() }
        }
    }
}
