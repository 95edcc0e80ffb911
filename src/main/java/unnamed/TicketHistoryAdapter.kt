/*
 * Shows ticket history in a RecyclerView and drives paging. Pages are added with appendHistories.
 * Binding the last row calls onPagination, so the caller can fetch the next page and append it.
 * Each row's holder gets the click and rate callbacks plus the rate-my-service check.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.model.history.TicketHistoryModel

class TicketHistoryAdapter(
    private val onPagination: () -> Unit,
    private val onItemClick: (TicketHistoryModel) -> Unit,
    private val isAndroidRateMyServiceEnabled: (String) -> Boolean,
    private val rateThisService: (RateServiceRequest) -> Unit,
) : RecyclerView.Adapter<LegacyTicketHistoryViewHolder>() {
    /**
     * Grows only; nothing removes entries.
     */
    private val histories = ArrayList<TicketHistoryModel>()

    fun appendHistories(histories: List<TicketHistoryModel>) {
        this.histories.addAll(histories)
        // Rebinds every row, including the last, which fires onPagination again.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LegacyTicketHistoryViewHolder, position: Int) {
        holder.bind(histories[position], onItemClick, rateThisService)
        // Fires on every bind of the last position, so onPagination can run more than once for the
        // same page.
        if (position == histories.size - 1) {
            // The logged size is the last index, one less than the count.
            AppLogger.debug("Pagination - position: $position list size: ${histories.size -1}")
            onPagination()
        }
    }

    override fun getItemCount() = histories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegacyTicketHistoryViewHolder {
        val binding = TicketHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LegacyTicketHistoryViewHolder(viewBinding = binding, isAndroidRateMyServiceEnabled)
    }
}
