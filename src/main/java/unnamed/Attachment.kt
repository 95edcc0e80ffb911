package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A file attached to a ticket's comment.
 */
data class Attachment(
    @SerializedName("fileName") val fileName: String = "",
    @SerializedName("url") val url: String = ""
)
