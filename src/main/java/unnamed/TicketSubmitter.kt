/*
 * Forwards a support ticket request to the repository and returns its possibly null result
 * unchanged.
 */
package unnamed

import okhttp3.ResponseBody

class TicketSubmitter(var repository: TicketRepository) {

    suspend fun submitTicket(ticketSubmitBody: SupportTicketRequest): Resource<ResponseBody>? {
        return repository.submitTicket(ticketSubmitBody)
    }
}
