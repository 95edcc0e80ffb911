/*
 * Retrofit API for ticket attachments and comments, with every call a suspend function and
 * {ticketId} filled from the annotated argument. Only uploadAttachments returns the raw Response,
 * so its caller must check the HTTP status itself.
 */
package unnamed

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface TicketCommentService {
    @Multipart
    @POST("api/v1/ticket-form/v1/tickets/attachments")
    suspend fun uploadAttachments(
        @Part files: MultipartBody.Part
    ): Response<TicketSubmissionResponse>

    /**
     * Returns Unit, so the response body is discarded. A non-2xx status throws HttpException.
     */
    @POST("api/v1/ticket-form/v1/tickets/{ticketId}/comments")
    suspend fun postComment(
        @Path("ticketId") id: String,
        @Body message: SendMessageModel
    )

    @GET("api/v1/ticket-form/v1/tickets/{ticketId}/comments")
    suspend fun getTicketComments(
        @Path("ticketId") ticketId: String,
    ): PublicComments

    /**
     * Same path parameter as the first comment read, but parsed into PublicCommentsV2.
     */
    @GET("api/v1/ticket-form/v1/tickets/{ticketId}/commentsV2")
    suspend fun getTicketCommentsV2(
        @Path("ticketId") ticketId: String,
    ): PublicCommentsV2

    /**
     * The list of comment ids is sent as the request body.
     */
    @POST("api/v1/ticket-form/v1/tickets/{ticketId}/comments/markasread")
    suspend fun markCommentsAsRead(
        @Path("ticketId") ticketId: String,
        @Body commentsIds : List<String>
    )
}
