package unnamed

/**
 * The notices of an attachment's row.
 */
object Strings {
    val attachmentTooLarge: Int get() = R.string.attachment_too_large
    val attachmentUploadFailed: Int get() = R.string.attachment_upload_failed
}
