/*
 * Submits a ticket file through the network data source and reports the outcome through callbacks:
 * the ticket id on success, or the result's message for any other status.
 */
package com.dranero.android.crs.domain.usecase.dynamicforms

import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsTicketSubmissionNetworkDataSource
import unnamed.TicketSubmissionResponse
import unnamed.TicketSubmitFile

class DynamicFormsNewTicketUseCase(
    private val repository: DynamicFormsTicketSubmissionNetworkDataSource,
    private val providerContext: ProviderContext
) {

    /**
     * get the ticketId if success submission or an error.
     */
    suspend fun sendAttachment(
        ticketSubmitBody: TicketSubmitFile,
        onSuccess: (ticketId: String) -> Unit,
        onError: (error: String) -> Unit) {
        val result = repository.fileSubmission(ticketSubmitBody)
        when (result.statusResource) {
            StatusResource.SUCCESS -> {
                // A SUCCESS status with a null payload calls neither callback, so the caller gets
                // no answer.
                result.payload?.let { response ->
                    onSuccess(response.ticketId)
                }
            }
            else -> {
                // A null message reaches onError as the text "null", because toString on a null
                // reference returns that.
                onError(result.message.toString())
            }
        }
    }
}
