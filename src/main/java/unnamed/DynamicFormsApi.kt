/*
 * Declares the Retrofit endpoints of the ticket-form service. Every call suspends and returns a
 * Response, so a non-2xx status comes back as a value for the caller to inspect rather than as an
 * exception. The category, sub-category, field and child-field calls follow the form's drill-down,
 * each taking IDs picked at the step before.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.CategoryListDTO
import com.dranero.android.crs.model.dynamicforms.FieldModelDTO
import com.dranero.android.crs.model.dynamicforms.SubCategoryListDTO
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The support requests' service: a new request's categories, sub-categories and form fields (the first
 * form flow), a new request sent as a multipart form, a file uploaded for it, and
 * a POC's "My requests" summary.
 */
interface DynamicFormsApi {
    @GET("api/v1/ticket-form/v1/categories")
    suspend fun getCategories(): Response<CategoryListDTO>

    @GET("api/v1/ticket-form/v1/categories/{categoryId}/subcategories")
    suspend fun getSubCategories(@Path("categoryId") categoryId: Long): Response<SubCategoryListDTO>

    @GET("api/v1/ticket-form/v1/categories/{categoryId}/subcategories/{subCategoryId}/fields")
    suspend fun getFields(
        @Path("categoryId") categoryId: Long,
        @Path("subCategoryId") subCategoryId: Long
    ): Response<FieldModelDTO>

    /**
     * Besides the path IDs, both the picked option's value and its ID are sent as query
     * parameters.
     */
    @GET("api/v1/ticket-form/v1/categories/{categoryId}/fields/{fieldId}/children")
    suspend fun getFieldChildren(
        @Path("categoryId") categoryId: Long,
        @Path("fieldId") fieldId: Long,
        @Query("optionValue") value: String,
        @Query("optionId") optionId: Long
    ): Response<FieldModelDTO>


    @GET("api/v1/ticket-form/v1/support-section/requests")
    suspend fun getSupportSectionRequests(@Query("accountId") accountId: String): Response<SupportSectionRequestsItem>

    /**
     * Each map entry becomes one part of the multipart body named by its key.
     */
    @Multipart
    @POST("api/v1/ticket-form/v1/tickets")
    suspend fun submitTicket(@PartMap formData: HashMap<String, RequestBody>): Response<ResponseBody>

    @Multipart
    @POST("api/v1/ticket-form/v1/tickets/attachments")
    suspend fun submitFile(@Part file: MultipartBody.Part): Response<TicketSubmissionResponse>
}
