package unnamed

/**
 * Represents a file to be uploaded.
 */
data class UploadFile(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String
)
