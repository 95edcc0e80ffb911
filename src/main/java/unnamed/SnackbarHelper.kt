/*
 * Wires a custom snackbar layout's dismiss button so a click dismisses the given Snackbar; with a
 * null binding nothing is attached.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {

    fun attachDismissListener(binding: CustomSnackBarBinding?, snackBar: Snackbar) {
        binding?.dismissButton?.setOnClickListener { dismissOnClick(snackBar, it) }
    }

    private fun dismissOnClick(snackBar: Snackbar, view: View) {
        snackBar.dismiss()
    }
}
