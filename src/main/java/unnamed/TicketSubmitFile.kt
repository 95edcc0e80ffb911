package unnamed

/**
 * A file to upload with a ticket or a reply: its name, media type and content.
 */
class TicketSubmitFile(
    val fileName: String,
    val mediaType: String,
    val content: ByteArray
)
