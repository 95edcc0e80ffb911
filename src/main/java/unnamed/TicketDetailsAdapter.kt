/*
 * Feeds a RecyclerView from a fixed list of ticket detail items using three row kinds.
 * getItemViewType classifies each item, onCreateViewHolder inflates the binding for that type, and
 * onBindViewHolder passes the item to the holder's bind. Only comment rows, built as
 * ContentBinder, receive the ticket dates, vendor id and activity given to the constructor; the
 * adapter does nothing else with those values.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.crs.features.ticketdetails.adapter.TicketDetailsInformationDataType
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

class TicketDetailsAdapter(
    itemList: List<TicketDetailsItem>,
    private val ticketCreatedDate: String = "",
    private val ticketUpdatedDate: String = "",
    private val vendorId: String = "",
    private val activity: TicketDetailsActivity,
) : RecyclerView.Adapter<TicketDetailsViewHolder>() {

    /**
     * Holds the same list reference as the constructor argument; getItemCount and every position
     * lookup read it directly.
     */
    val items = itemList

    /**
     * Any type other than INFORMATION or DIVIDER falls to the last branch and becomes a
     * ContentBinder; this includes PUBLIC_COMMENTS, which getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketDetailsViewHolder {
        return when (viewType) {
            TicketDetailsInformationDataType.INFORMATION.type -> {
                TicketInformationViewHolder(
                    ItemTicketInformationBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            TicketDetailsInformationDataType.DIVIDER.type -> {
                TicketDividerViewHolder(
                    ItemTicketDividerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> {
                ContentBinder(
                    TicketContentItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    ticketCreatedDate,
                    ticketUpdatedDate,
                    vendorId,
                    activity
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Items that are not a DescriptionItem, PublicComment or ContentWithAttachments are typed
     * DIVIDER and use the divider layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DescriptionItem -> TicketDetailsInformationDataType.INFORMATION.type

            is PublicComment, is ContentWithAttachments -> TicketDetailsInformationDataType.PUBLIC_COMMENTS.type

            else -> TicketDetailsInformationDataType.DIVIDER.type

        }
    }

    override fun onBindViewHolder(holder: TicketDetailsViewHolder, position: Int) {
        // The cast holds because these two item classes map to PUBLIC_COMMENTS, which
        // onCreateViewHolder builds as ContentBinder; any change to the type mapping must keep
        // that pairing. Only the last position passes true: with 5 items, positions 0 to 3 pass
        // false and position 4 passes true, if it is a comment row.
        if (items[position] is PublicComment || items[position] is ContentWithAttachments) {
            (holder as ContentBinder).setAttachmentsHidden(position == items.size - 1)
        }
        // setAttachmentsHidden runs first, so the flag is already set when bind executes.
        holder.bind(items[position])
    }
}
