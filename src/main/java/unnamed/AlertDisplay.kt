package unnamed

interface AlertDisplay {
    /**
     * Fetches fileUrl into dirPath/fileName; onConfirmAction runs when it is there, onErrorAction when it fails.
     */
    fun showAlert(
        fileUrl: String,
        dirPath: String,
        fileName: String,
        onConfirmAction: () -> Unit,
        onErrorAction: () -> Unit
    )
}
