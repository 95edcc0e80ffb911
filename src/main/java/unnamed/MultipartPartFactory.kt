package unnamed

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the multipart parts of the support uploads.
 */
object MultipartPartFactory {

    /** The file as the `files` part of an upload. */
    fun createPart(ticketSubmitFile: TicketSubmitFile): MultipartBody.Part =
        MultipartBody.Part.createFormData(
            "files",
            ticketSubmitFile.fileName,
            ticketSubmitFile.content.toRequestBody(ticketSubmitFile.mediaType.toMediaTypeOrNull())
        )

    /** Leaves out of a form the entries that carry nothing. */
    fun sanitize(formData: HashMap<String, RequestBody>) {
        formData.entries.removeAll { it.key.isBlank() || it.value.contentLength() == 0L }
    }
}
