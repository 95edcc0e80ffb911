package unnamed

/**
 * The PAR levels turn-off dialog's buttons: turn them off (and save), or keep editing.
 */
data class TurnOffDialogActions(
    val onConfirmClick: () -> Unit = {},
    val onDismissClick: () -> Unit = {}
)
