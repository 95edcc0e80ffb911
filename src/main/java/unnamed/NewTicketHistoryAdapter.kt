/*
 * RecyclerView adapter over a growing list of ticket histories. New pages are appended and the
 * whole list is redrawn, and binding the last row calls onPagination so the caller can load more.
 * The click, rating and contact-us handlers pass straight through to the view holders.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.model.history.TicketHistoryModel

internal class NewTicketHistoryAdapter(
    val onPagination: () -> Unit,
    val onItemClick: (TicketHistoryModel) -> Unit,
    val isAndroidRateMyServiceEnabled: (String) -> Boolean,
    val rateThisService: (RateServiceRequest) -> Unit,
    val onContactUsClick: View.OnClickListener?
) : RecyclerView.Adapter<TicketHistoryViewHolder>() {

    /**
     * Entries are only ever appended; nothing here removes or replaces them.
     */
    private val histories = mutableListOf<TicketHistoryModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun appendHistories(histories: List<TicketHistoryModel>) {
        this.histories.addAll(histories)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TicketHistoryViewHolder, position: Int) {
        holder.bind(histories[position], onItemClick, rateThisService)
        // Fires every time the last row is bound, including rebinds after scrolling or the full
        // refresh done by appendHistories, so onPagination can run more than once per page; with 5
        // items it fires when position 4 binds.
        if (position == histories.size - 1) {
            AppLogger.debug("Pagination - position: $position list size: ${histories.size - 1}")
            onPagination()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketHistoryViewHolder {
        val binding =
            ItemTicketHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TicketHistoryViewHolder(binding, isAndroidRateMyServiceEnabled, onContactUsClick)
    }

    override fun getItemCount(): Int {
        return histories.size
    }

    /**
     * Each position gets its own view type, so a holder is never reused for a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
