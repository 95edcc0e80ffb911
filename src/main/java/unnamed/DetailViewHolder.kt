/*
 * Binds one invoice item's fields into a row's inflated views; rows are built through the
 * companion factory.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class DetailViewHolder(private val binding: InvoiceItemBinding) : BaseItemViewHolder<InvoiceItem>(binding.root) {

    companion object {

        /**
         * Inflates without attaching to parent, because RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): DetailViewHolder {
            return DetailViewHolder(
                InvoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun bind(item: InvoiceItem) {

        // An empty name or description shows " - ", so the row never appears blank.
        binding.title.text = item.name.ifEmpty { " - " }
        binding.subtitle.text = item.description.ifEmpty { " - " }
        binding.amount.text = item.totalPrice
        binding.reference.text = item.code
        // The status view shows the quantity.
        binding.status.text = item.quantity
    }
}
