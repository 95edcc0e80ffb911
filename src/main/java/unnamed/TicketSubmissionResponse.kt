package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The service's answer to an uploaded file: its message (the uploaded file's token) and id.
 */
data class TicketSubmissionResponse(
    @SerializedName("message") val message: String = "",
    @SerializedName("ticketId") val ticketId: String = ""
)
