package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.dranero.android.checkout.entity.CheckoutMessage

object CheckoutMessageDiffCallback : DiffUtil.ItemCallback<CheckoutMessage>() {
    /**
     * DiffUtil checks contents only for pairs judged the same here, so identity uses the message text.
     */
    override fun areItemsTheSame(oldItem: CheckoutMessage, newItem: CheckoutMessage) = oldItem.message == newItem.message

    override fun areContentsTheSame(oldItem: CheckoutMessage, newItem: CheckoutMessage) = oldItem == newItem
}
