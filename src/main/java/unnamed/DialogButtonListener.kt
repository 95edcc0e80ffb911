/*
 * Callback for a dialog's primary and cancel buttons, each receiving an id string.
 */
package unnamed

interface DialogButtonListener {
    fun onDialogPrimaryButtonClick(id: String)
    fun onDialogCancelButtonClick(id: String)
}
