package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a ticket's details: each kind of row binds its own item.
 */
abstract class TicketDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: TicketDetailsItem) = bindContent(item)

    abstract fun bindContent(ticketDetailsView: TicketDetailsItem)
}
