package com.dranero.android.checkout.fragment

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum
import com.dranero.android.cartcheckout.commons.customviews.CustomBottomSheetButton
import com.dranero.android.cartcheckout.commons.customviews.CustomBottomSheetDialog
import unnamed.GTheme
import unnamed.StringR

object AlertDialogProvider {

    /**
     * Returns the builder unshown, so the caller decides when to create and show the dialog.
     */
    fun buildConfirmDialog(
        context: Context,
        isDsmEnabled: Boolean = false,
        positiveButtonAction: () -> Unit,
    ): AlertDialog.Builder {
        // isDsmEnabled picks the background-overlay theme; the default false uses the plain dialog
        // theme.
        val dialogTheme = if (isDsmEnabled) GTheme.ThemeOverlay_G_Dialog_BackgroundOverlay else GTheme.ThemeOverlay_G_Dialog
        return AlertDialog.Builder(context, dialogTheme)
            .setTitle(StringR.CHECKOUT_DIALOG_DELETE_ALL_PRODUCTS_TITLE_L1)
            .setMessage(StringR.CHECKOUT_DIALOG_DELETE_ALL_PRODUCTS_MESSAGE_L1)
            .setNegativeButton(StringR.CHECKOUT_CANCEL_BUTTON_L1) { di, _ -> dismissDialog(di) }
            .setPositiveButton(StringR.CHECKOUT_DIALOG_EMPTY_CART_L1) { di, _ ->
                dismissAndRunPositive(positiveButtonAction, di)
            }
    }

    fun dismissDialog(di: DialogInterface){
        di.dismiss()
    }

    fun dismissAndRunPositive(positiveButtonAction: () -> Unit, di: DialogInterface){
        // Dismissal is requested before the action runs, so anything the action shows appears
        // after this dialog is closing.
        di.dismiss()
        positiveButtonAction()
    }

    fun buildPositiveDialog(
        context: Context,
        isDsmEnabled: Boolean = false,
        positiveButtonAction: () -> Unit,
    ): AlertDialog.Builder {
        val dialogTheme = if (isDsmEnabled) GTheme.ThemeOverlay_G_Dialog_BackgroundOverlay else GTheme.ThemeOverlay_G_Dialog
        return AlertDialog.Builder(context, dialogTheme)
            .setTitle(StringR.CHECKOUT_DIALOG_HANDLE_ERROR_TITLE_L1)
            .setMessage(StringR.CHECKOUT_DIALOG_HANDLE_ERROR)
            .setPositiveButton(StringR.CHECKOUT_DIALOG_GOT_IT_BUTTON_TEXT_L1) { di, _ ->
                dismissAndRunPositiveOnly(positiveButtonAction, di)
            }
    }

    fun dismissAndRunPositiveOnly(positiveButtonAction: () -> Unit, di: DialogInterface){
      di.dismiss()
      positiveButtonAction()
    }

    fun buildOrderDialog(
        context: Context,
        title: String?,
        module: String,
        message: String?,
        isDsmEnabled: Boolean = false,
        positiveButtonAction: () -> Unit,
    ):AlertDialog.Builder {
        val dialogTheme = if (isDsmEnabled) GTheme.ThemeOverlay_G_Dialog_BackgroundOverlay else GTheme.ThemeOverlay_G_Dialog
        // Resolved on every call, even when a non-empty message leaves it unused.
        val defaultMessage = context.getString(StringR.ORDER_PLACED_UNKNOWN_ERROR_MESSAGE_L1)
        // Only the order-total module gets the caller's title and a button that runs the action;
        // every other module shows a fixed title and an OK that only dismisses.
        val isOrderTotal = module == ModuleMessageEnum.ORDER_TOTAL.value
        // Falls back to the generic error text when no message is given
        val text = if (message.isNullOrEmpty()) defaultMessage else message

        return if (isOrderTotal) {
            AlertDialog.Builder(context, dialogTheme)
                .setTitle(if (title.isNullOrEmpty()) null else title)
                .setMessage(text)
                .setPositiveButton(StringR.ORDER_PLACED_UNKNOWN_ERROR_ORDER_TOTAL_BUTTON_TEXT_ERROR_DS) { di, _ ->
                    dismissAndRunOrderTotal(positiveButtonAction, di)
                }
        } else {
            AlertDialog.Builder(context, dialogTheme)
                .setTitle(StringR.ORDER_PLACED_UNKNOWN_ERROR_TITLE_L1)
                .setMessage(text)
                .setPositiveButton(StringR.ORDER_PLACED_UNKNOWN_ERROR_OK_BUTTON_TEXT_L1) { di, _ ->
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

    fun showProviderModal(
        context: Context,
        viewGroup: ViewGroup,
        layoutInflater: LayoutInflater,
        title: String?,
        message: String?,
        actionOK: () -> Unit,
    ) {
        val modal = CustomBottomSheetDialog(context, viewGroup, layoutInflater)

        // The OK button dismisses before invoking actionOK; the cancel button only cancels and
        // never calls it.
        val okButton = CustomBottomSheetButton(context.getString(StringR.CHECKOUT_PROVIDER_MODAL_OK_BUTTON), {
            modal.dismiss()
            actionOK.invoke()
        })

        val cancelButton = CustomBottomSheetButton(context.getString(StringR.CHECKOUT_PROVIDER_MODAL_CANCEL_BUTTON), {
            modal.cancel()
        })

        // A null title or message is shown as an empty string.
        modal.show(title.orEmpty(), message.orEmpty(), okButton, cancelButton)
    }
}
