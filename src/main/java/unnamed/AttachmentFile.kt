/*
 * Holds one attachment's name, raw bytes, extension and MIME type under matching Gson keys, plus
 * mutable isLoading and hasApiError status flags.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AttachmentFile(
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("imgByteArray")
    val imgByteArray: ByteArray,
    @SerializedName("isLoading")
    var isLoading: Boolean = false,
    @SerializedName("fileExtension")
    val fileExtension: String = "",
    @SerializedName("mimeType")
    val mimeType: String = "",
    @SerializedName("hasApiError")
    var hasApiError: Boolean = false
)
