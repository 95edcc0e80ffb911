/*
 * Wraps one AlertDialog. show and dismiss do nothing until setUp has built the dialog, and dismiss
 * closes it only while it is showing.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * A modal progress message (the account change's "updating" alert).
 */
class LoadingDialog {

    private var dialog: AlertDialog? = null

    fun setUp(context: Context, progressMessage: String, isCancelable: Boolean) {
        dialog = AlertDialog.Builder(context)
            .setMessage(progressMessage)
            .setCancelable(isCancelable)
            .create()
    }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}
