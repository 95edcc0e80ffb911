/*
 * Binds one credit info item to a RecyclerView row: copies its texts, icon and formatted info
 * message into the views, and shows or hides three credit containers from the item's flags.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.instrumentation.InstrumentInjector

class CreditInfoViewHolder(val itemBinding: ItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    
    fun bind(item: CellItem) {
        itemBinding.apply {
            titleText.text = item.title
            subtitleText.text = item.subtitle
            captionText.text = item.caption
            detailText.text = item.detail
            footerText.text = item.footer
            InstrumentInjector.Resources_setImageResource(iconView, item.icon.iconDrawable)
            // A null info message becomes an empty string before formatting, so the formatter
            // never receives null.
            infoText.text = TextFormatter.format(text = item.infoMessage ?: "", context = root.context)
            
            // GONE rather than INVISIBLE, so hidden containers take no layout space; each
            // visibility is set on every bind so a recycled row never keeps a previous item's
            // state.
            creditLimitContainer.visibility = if (item.hasCreditLimit) {
                View.VISIBLE
            } else {
                View.GONE
            }
            
            creditOverdueContainer.visibility = if (item.isCreditOverdue) {
                View.VISIBLE
            } else {
                View.GONE
            }
            
            creditTermsContainer.visibility = if (item.hasCreditTerms) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
