package unnamed

/**
 * The confirmation dialog's answers: yes (confirm) and no (dismiss).
 */
data class ConfirmationDialogActions(
    val onConfirmClick: () -> Unit,
    val onDismissClick: () -> Unit,
)
