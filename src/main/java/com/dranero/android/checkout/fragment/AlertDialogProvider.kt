/*
 * Builds the checkout's delete-all confirmation, error, order-failure and provider dialogs. Each
 * AlertDialog builder picks an overlay theme variant when isDsmEnabled is true and returns the
 * builder unshown, so the caller must create or show it. Button listeners go through small helper
 * methods that dismiss the dialog first and only then run the caller's action, so the action
 * always runs with the dialog already closed. The bottom-sheet modal is the one case that is shown
 * right away instead of being returned.
 */
package com.dranero.android.checkout.fragment

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum
import com.dranero.android.cartcheckout.commons.customviews.CustomBottomSheetButton
import com.dranero.android.cartcheckout.commons.customviews.CustomBottomSheetDialog
import com.dranero.android.checkout.R

object AlertDialogProvider {

    /**
     * Confirms removing every product from the cart: Cancel only dismisses, while the positive
     * button dismisses and then runs positiveButtonAction.
     */
    fun buildConfirmDialog(
        context: Context,
        isDsmEnabled: Boolean = false,
        positiveButtonAction: () -> Unit,
    ): AlertDialog.Builder {
        // true selects ThemeOverlay_G_Dialog_BackgroundOverlay and false the plain
        // ThemeOverlay_G_Dialog; every builder here makes the same choice.
        val dialogTheme = if (isDsmEnabled) R.style.ThemeOverlay_G_Dialog_BackgroundOverlay else R.style.ThemeOverlay_G_Dialog
        return AlertDialog.Builder(context, dialogTheme)
            .setTitle(R.string.checkout_dialog_delete_all_products_title_l1)
            .setMessage(R.string.checkout_dialog_delete_all_products_message_l1)
            .setNegativeButton(R.string.checkout_cancel_button_l1) { di, _ -> dismissDialog(di) }
            .setPositiveButton(R.string.checkout_dialog_empty_cart_l1) { di, _ ->
                dismissAndRunPositive(positiveButtonAction, di)
            }
    }

    fun dismissDialog(di: DialogInterface){
        di.dismiss()
    }

    fun dismissAndRunPositive(positiveButtonAction: () -> Unit, di: DialogInterface){
        di.dismiss()
        positiveButtonAction()
    }

    /**
     * Error notice with a single acknowledge button and no negative button, so
     * positiveButtonAction runs only when that button is tapped, not when the dialog is cancelled
     * by back or an outside touch.
     */
    fun buildPositiveDialog(
        context: Context,
        isDsmEnabled: Boolean = false,
        positiveButtonAction: () -> Unit,
    ): AlertDialog.Builder {
        val dialogTheme = if (isDsmEnabled) R.style.ThemeOverlay_G_Dialog_BackgroundOverlay else R.style.ThemeOverlay_G_Dialog
        return AlertDialog.Builder(context, dialogTheme)
            .setTitle(R.string.checkout_dialog_handle_error_title_l1)
            .setMessage(R.string.checkout_dialog_handle_error)
            .setPositiveButton(R.string.checkout_dialog_got_it_button_text_l1) { di, _ ->
                dismissAndRunPositiveOnly(positiveButtonAction, di)
            }
    }

    fun dismissAndRunPositiveOnly(positiveButtonAction: () -> Unit, di: DialogInterface){
      di.dismiss()
      positiveButtonAction()
    }

    /**
     * Only a module equal to ModuleMessageEnum.ORDER_TOTAL.value gets the caller's title and runs
     * positiveButtonAction; any other module shows a fixed title, and its button only dismisses,
     * ignoring the action.
     */
    fun buildOrderDialog(
        context: Context,
        title: String?,
        module: String,
        message: String?,
        isDsmEnabled: Boolean = false,
        positiveButtonAction: () -> Unit,
    ):AlertDialog.Builder {
        val dialogTheme = if (isDsmEnabled) R.style.ThemeOverlay_G_Dialog_BackgroundOverlay else R.style.ThemeOverlay_G_Dialog
        val defaultMessage = context.getString(R.string.order_placed_unknown_error_message_l1)
        // For example, if module matches ORDER_TOTAL's value, the first branch is taken; any other
        // string, including an empty one, gives the generic error dialog.
        val isOrderTotal = module == ModuleMessageEnum.ORDER_TOTAL.value
        // Falls back to the generic error text when no message is given
        val text = if (message.isNullOrEmpty()) defaultMessage else message

        return if (isOrderTotal) {
            AlertDialog.Builder(context, dialogTheme)
                .setTitle(if (title.isNullOrEmpty()) null else title)
                .setMessage(text)
                .setPositiveButton(R.string.order_placed_unknown_error_order_total_button_text_error_ds) { di, _ ->
                    dismissAndRunOrderTotal(positiveButtonAction, di)
                }
        } else {
            AlertDialog.Builder(context, dialogTheme)
                .setTitle(R.string.order_placed_unknown_error_title_l1)
                .setMessage(text)
                .setPositiveButton(R.string.order_placed_unknown_error_ok_button_text_l1) { di, _ ->
                    dismissOnly(di)
                }
        }
    }

    fun dismissAndRunOrderTotal(positiveButtonAction: () -> Unit, di: DialogInterface){
        di.dismiss()
        positiveButtonAction()
    }

    fun dismissOnly(di: DialogInterface){
        di.dismiss()
    }

    /**
     * OK dismisses the sheet and then runs actionOK; Cancel calls cancel() and runs nothing. A
     * null title or message is shown as empty text.
     */
    fun showProviderModal(
        context: Context,
        viewGroup: ViewGroup,
        layoutInflater: LayoutInflater,
        title: String?,
        message: String?,
        actionOK: () -> Unit,
    ) {
        val modal = CustomBottomSheetDialog(context, viewGroup, layoutInflater)

        val okButton = CustomBottomSheetButton(context.getString(R.string.checkout_provider_modal_ok_button), {
            modal.dismiss()
            actionOK.invoke()
        })

        val cancelButton = CustomBottomSheetButton(context.getString(R.string.checkout_provider_modal_cancel_button), {
            modal.cancel()
        })

        modal.show(title.orEmpty(), message.orEmpty(), okButton, cancelButton)
    }
}
