/*
 * Sends support ticket data to the dynamic forms API through two independent calls. One uploads a
 * single file as a multipart part, and the other posts the ticket fields as form data; each is
 * wrapped by the inherited safeApiCall.
 */
package com.dranero.android.crs.data.datasource.dynamicforms

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import okhttp3.ResponseBody
import unnamed.DynamicFormsApi
import unnamed.MultipartPartFactory
import unnamed.Resource
import unnamed.SupportTicketRequest
import unnamed.TicketSubmissionResponse
import unnamed.TicketSubmitFile

class DynamicFormsTicketSubmissionNetworkDataSource(
    private val apiService: DynamicFormsApi,
) : BaseNetworkDataSource() {

    suspend fun fileSubmission(ticketSubmitFile: TicketSubmitFile): Resource<TicketSubmissionResponse> {
        return safeApiCall {
            // The multipart part is built inside the safeApiCall block together with the upload,
            // not before it.
            val filePart = MultipartPartFactory.createPart(ticketSubmitFile)
            apiService.submitFile(filePart)
        }
    }

    suspend fun ticketSubmission(ticketSubmitBody: SupportTicketRequest): Resource<ResponseBody> {
        return safeApiCall {
            // The ticket is converted to form data by the request object itself, and the response
            // body is returned without parsing.
            val formData = ticketSubmitBody.buildFormData()
            apiService.submitTicket(formData)
        }
    }
}
