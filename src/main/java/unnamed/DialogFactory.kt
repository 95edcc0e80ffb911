/*
 * Builds an AlertDialog with a message, a positive button, an optional negative button and a
 * cancel listener. It then recolors the buttons once the dialog is shown. The recoloring is
 * deferred to an on-show listener because AlertDialog.getButton returns null before the dialog is
 * shown.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView

object DialogFactory {

    /**
     * The safe casts skip any button that getButton does not return, and every button found gets
     * the same color resource.
     */
    private fun applyButtonColors(dialog: AlertDialog, ctx: Context, di: DialogInterface) {
        (dialog.getButton(AlertDialog.BUTTON_POSITIVE) as? TextView)?.apply {
            setTextColor(
                ContextCompat.getColor(ctx, R.color.dialog_button_color)
            )
        }
        (dialog.getButton(AlertDialog.BUTTON_NEGATIVE) as? TextView)?.apply {
            setTextColor(
                ContextCompat.getColor(ctx, R.color.dialog_button_color)
            )
        }
        (dialog.getButton(AlertDialog.BUTTON_NEUTRAL) as? TextView)?.apply {
            setTextColor(
                ContextCompat.getColor(ctx, R.color.dialog_button_color)
            )
        }
    }

    /**
     * The defaults give no-op positive and cancel listeners, so a caller needs only a context and
     * a positive label.
     */
    @Suppress("LongParameterList")
    fun createAlertDialog(
        ctx: Context,
        message: String = "",
        positiveButton: String,
        positiveListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> },
        negativeButton: String? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        dialogCancelListener: DialogInterface.OnCancelListener = DialogInterface.OnCancelListener { _ -> }
    ): AlertDialog {
        // negativeButton defaults to null, and with a null label the builder adds no negative
        // button.
        val dialog = AlertDialog.Builder(ctx)
            .setMessage(message)
            .setPositiveButton(
                positiveButton,
                positiveListener
            )
            .setNegativeButton(
                negativeButton,
                negativeListener
            )
            .setOnCancelListener(dialogCancelListener)
            .create()
        dialog.setOnShowListener { di -> applyButtonColors(dialog, ctx, di) }
        return dialog
    }
}
