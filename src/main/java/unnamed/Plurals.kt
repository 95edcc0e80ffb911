package unnamed

/**
 * The count of small attachments under an attachment list.
 */
object Plurals {
    val smallAttachments: Int get() = R.plurals.small_attachments
}
