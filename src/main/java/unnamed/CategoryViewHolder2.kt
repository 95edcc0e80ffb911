/*
 * Shows one credit seller in a card, where the item's isSelected flag picks the stroke color and
 * shows or hides the selected marker. A tap only passes the item to the caller's callback. The
 * holder changes no state itself, so the caller must update the selection and rebind.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class CreditSellerViewHolder(val binding: CreditSellerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: CreditSellerItem, onItemSelected: (CreditSellerItem) -> Unit) {

        val color = ContextCompat.getColor(
            binding.root.context,
            if (item.isSelected) Palette.selectedStroke else Palette.defaultStroke
        )

        binding.sellerCard.apply {
            this.strokeColor = color
        }

        binding.sellerIcon.setImageResource(item.credit.sellerBrand.iconDrawable)

        binding.sellerName.text = item.credit.name

        binding.sellerSelected.isVisible = item.isSelected

        binding.sellerDetail.text = item.credit.detail

        binding.sellerSubtitle.text = item.credit.subtitle

        // The listener captures the item from this bind call, so each rebind replaces it.
        binding.root.setOnClickListener {
            onItemSelected(item)
        }
    }
}
