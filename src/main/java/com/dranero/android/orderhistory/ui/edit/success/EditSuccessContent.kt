/*
 * Draws the edit-success screen in BeesTheme and sends the EditSuccess composable's user intents
 * to the fragment's view model.
 */
package com.dranero.android.orderhistory.ui.edit.success

import androidx.compose.runtime.Composable
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.edit.success.compose.EditSuccess

internal class EditSuccessContent(
    private val fragment: EditSuccessFragment
) {
    @Composable
    operator fun invoke() {
        BeesTheme {
            val value = fragment.requireArguments().getString("orderNumber")
            // A missing or null orderNumber shows as an empty string, where fromBundle would
            // throw.
            EditSuccess(
                value ?: "",
                fragment.viewModel::handleIntent,
            )
        }
    }
}
