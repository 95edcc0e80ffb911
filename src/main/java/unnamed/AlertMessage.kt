package unnamed

/**
 * An alert's text with the action offered beside it (its label and what it does).
 */
data class AlertMessage(
    val message: String,
    val actionText: String,
    val action: () -> Unit
) {
    companion object {
        fun create(message: String, actionText: String, action: () -> Unit) = AlertMessage(message, actionText, action)
    }
}

fun buildAlertAction(message: String, actionText: String, action: () -> Unit) = AlertMessage.create(message, actionText, action)
