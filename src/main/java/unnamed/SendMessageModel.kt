package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A reply to a ticket: its text and the uploaded attachments' tokens.
 */
data class SendMessageModel(
    @SerializedName("message") val message: String,
    @SerializedName("attachments") val attachments: ArrayList<String>? = null
)
