package unnamed

/**
 * The screen told when a file is taken out of a reply's list.
 */
interface RemoveAttachmentListener {
    fun removeAttachment(attachmentFile: AttachmentFile, position: Int?)
}
