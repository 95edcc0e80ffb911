/*
 * RecyclerView adapter that shows one row per seller from the items list kept by BaseAdapter.
 * onCreateViewHolder inflates a SellerItemBinding for each row, and onBindViewHolder fills that
 * holder with the seller at the given position. A tap on a row's continue button passes that
 * seller to the onClick lambda given to the constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.cart.entity.Seller
import com.dranero.android.cartcheckout.commons.adapter.BaseAdapter
import java.math.BigDecimal

class SellerAdapter(private val onClick: (Seller) -> Unit) :
    BaseAdapter<SellerAdapter.SellerViewHolder, Seller>() {
    override fun onBindViewHolder(holder: SellerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return SellerViewHolder(SellerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Declared inner so that bind can reach the adapter's onClick.
     */
    inner class SellerViewHolder(private val binding: SellerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(seller: Seller) {
            with(binding) {
                continueButton.text = seller.continueButtonTitle
                // The listener is replaced on every bind, so a recycled holder reports the seller
                // it currently shows.
                continueButton.setOnClickListener {
                    onClick(seller)
                }
                // Both branches set visibility because holders are reused, and otherwise a row
                // could keep the visibility of the seller it showed before. An empty message hides
                // the icon and the text.
                if (seller.deliveryDateMessage.isNotEmpty()) {
                    deliveryDateIcon.visibility = View.VISIBLE
                    deliveryDateText.visibility = View.VISIBLE
                } else {
                    deliveryDateIcon.visibility = View.GONE
                    deliveryDateText.visibility = View.GONE
                }
                deliveryDateText.text = seller.deliveryDateMessage
                with(sellerOverviewView) {
                    setData(seller)
                    // The subtotal is built from the value's string form, so the BigDecimal keeps
                    // exactly the digits that text shows.
                    setTotals(
                        BigDecimal(seller.sellerOverview.subtotalValue.toString()),
                        seller.sellerOverview.productQuantity
                    )
                }
                progressBarMinimumOrder.setProgressPercent(seller.minimumOrder.percent)
                minimumOrderMessage.text = seller.minimumOrder.message
            }
        }
    }
}
