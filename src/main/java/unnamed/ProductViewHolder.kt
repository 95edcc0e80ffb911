package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * One product picked for an exchange in the review's product list: its name, quantity and reason; a tap
 * hands it to the listener (the review opens the exchange to edit it).
 */
class ProductViewHolder(
    private val binding: ProductItemBinding,
    private val listener: OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ExchangeItemData) {
        binding.textProductName.text = item.productName
        binding.textQuantity.text = item.quantity
        binding.textReason.text = item.reason
        binding.root.setOnClickListener { listener.onClick(item) }
    }
}
