package unnamed

interface AlertDisplay {
    /**
     * Only the positive button gets text. posClick and negClick handle the two choices.
     */
    fun showAlert(
        title: String,
        message: String,
        posText: String,
        posClick: () -> Unit,
        negClick: () -> Unit
    )
}
