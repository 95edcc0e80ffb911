/*
 * Provides the edit-order toolbar title text and a toolbar instance with an empty action. The
 * title reads its string, typography and color from resources.
 */
package com.dranero.android.orderhistory.ui.edit.products.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.BeesTheme

// Composable content shared by EditToolbar.kt
object `ComposableSingletons$EditToolbarKt` {

    /**
     * Copies the h5 style so that only its color is replaced.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.order_history_edit_order),
            style = BeesTheme.typography.h5.copy(
                color = colorResource(R.color.color_interface_neutral_label_primary)
            )
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        EditToolbar {}
    }
}
