package unnamed

import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsTicketSubmissionNetworkDataSource
import okhttp3.ResponseBody

/**
 * Sends a new support request through its data source.
 */
class TicketRepository(private val dataSource: DynamicFormsTicketSubmissionNetworkDataSource) {

    suspend fun submitTicket(ticketSubmitBody: SupportTicketRequest): Resource<ResponseBody> =
        dataSource.ticketSubmission(ticketSubmitBody)
}
