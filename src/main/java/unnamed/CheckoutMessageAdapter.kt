/*
 * Shows CheckoutMessage items in a RecyclerView, creating each holder from an inflated
 * checkout_message_item view and handing every bound holder the navigateToAccount callback.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.checkout.adapter.checkoutmessage.CheckoutMessageViewHolder
import com.dranero.android.checkout.entity.CheckoutMessage

open class CheckoutMessageAdapter : RecyclerView.Adapter<CheckoutMessageViewHolder> {
    private val navigateToAccount: (checkoutMessage: CheckoutMessage) -> Unit
    private val messages: MutableList<CheckoutMessage> = ArrayList()

    constructor(navigateToAccount: (checkoutMessage: CheckoutMessage) -> Unit) {
        this.navigateToAccount = navigateToAccount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckoutMessageViewHolder(
        ViewInflater.inflate(parent, R.layout.checkout_message_item)
    )

    override fun onBindViewHolder(holder: CheckoutMessageViewHolder, position: Int) {
        holder.populate(messages[position], navigateToAccount)
    }


    override fun getItemCount() = this.messages.size

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show, redraws every row, and returns the adapter for chaining.
     */
    fun replaceMessages(listMessage: List<CheckoutMessage>): CheckoutMessageAdapter {
        this.messages.clear()
        this.messages.addAll(listMessage)
        notifyDataSetChanged()
        return this
    }
}
