package unnamed

/**
 * The notices of an attachment's row; the personal information screen's masked password and
 * its update links' labels.
 */
object Strings {
    val attachmentTooLarge: Int get() = R.string.attachment_too_large
    val attachmentUploadFailed: Int get() = R.string.attachment_upload_failed
    val passwordValue: Int get() = R.string.personal_information_password_value
    val linkLabelWithValue: Int get() = R.string.personal_information_update
    val linkLabelWithoutValue: Int get() = R.string.personal_information_add
}
