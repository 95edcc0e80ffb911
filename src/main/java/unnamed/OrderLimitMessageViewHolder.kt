/*
 * Shows an order-limit message whose icon and text color depend on its type. The two style methods
 * apply fixed icons and colors for success and warning. Any other type puts back the look captured
 * when the holder was built, which keeps a recycled holder from showing the previous message's
 * style.
 */
package unnamed

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.checkout.entity.OrderLimitMessage
import com.fullstory.instrumentation.InstrumentInjector

class OrderLimitMessageViewHolder(
    private val binding: OrderLimitBinding,
    private val context: Context,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These defaults are read from the freshly inflated layout before any bind changes it, so they
     * hold the layout's own icon and text colors.
     */
    private val defaultIcon = binding.iconImageView.drawable
    private val defaultTextColors = binding.messageTextView.textColors

    fun bind(message: OrderLimitMessage) {
        // Any other type restores the icon and colors the view had when the holder was created.
        when (message.type) {
            "SUCCESS" -> applySuccessStyle(binding)
            "WARNING" -> applyWarningStyle(binding)
            else -> {
                binding.iconImageView.setImageDrawable(defaultIcon)
                binding.iconImageView.clearColorFilter()
                binding.messageTextView.setTextColor(defaultTextColors)
            }
        }

        // The text is set after styling, whatever the type.
        binding.messageTextView.text = message.text
    }

    fun applySuccessStyle(binding: OrderLimitBinding) {
        // The icon is set through InstrumentInjector rather than directly on the ImageView. Icon
        // and text then take the same success color.
        InstrumentInjector.Resources_setImageResource(binding.iconImageView, R.drawable.ic_success)
        binding.iconImageView.setColorFilter(ContextCompat.getColor(context, ColorRes.success))
        binding.messageTextView.setTextColor(ContextCompat.getColor(context, ColorRes.success))
    }

    fun applyWarningStyle(binding: OrderLimitBinding) {
        InstrumentInjector.Resources_setImageResource(binding.iconImageView, R.drawable.ic_warning)
        binding.iconImageView.setColorFilter(ContextCompat.getColor(context, ColorRes.warning))
        binding.messageTextView.setTextColor(ContextCompat.getColor(context, ColorRes.warning))
    }
}
