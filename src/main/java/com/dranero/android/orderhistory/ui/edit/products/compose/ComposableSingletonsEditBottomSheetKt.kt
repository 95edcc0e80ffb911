/*
 * Holds two ready-made bottom sheet contents. Each one builds a BottomSheetModel from fixed string
 * resources, a test tag and empty callbacks, then passes it straight to a sheet composable, so
 * nothing is shared between them.
 */
package com.dranero.android.orderhistory.ui.edit.products.compose

import androidx.compose.runtime.Composable
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.edit.products.models.BottomSheetModel

// Composable content shared by the bottom sheets of EditBottomSheet.kt
object `ComposableSingletons$EditBottomSheetKt` {

    /**
     * The remove-item title, body and confirm texts are passed by position. Both callbacks do
     * nothing, so dismissing or confirming changes no state.
     */
    internal val lambda_1: @Composable () -> Unit = {
        DestructiveBottomSheet(
            BottomSheetModel(
                R.string.order_edit_remove_item_title,
                R.string.order_edit_remove_item_body,
                R.string.order_edit_remove_item_confirm,
                "orderButtonDeleteItemModalIdentifier",
                onDismiss = {},
                onConfirm = {}
            )
        )
    }

    /**
     * Uses the add-new-products title and button text with a single button.
     */
    internal val lambda_2: @Composable () -> Unit = {
        // The description and the trailing options keep their defaults
        UpcomingBottomSheet(
            BottomSheetModel(
                title = R.string.order_edit_add_new_products_modal_title,
                buttonText = R.string.order_edit_add_new_products_modal_button,
                testTag = "orderButtonGotItModalIdentifier",
                onDismiss = {},
                onConfirm = {}
            )
        )
    }
}
