/*
 * Shows an order's status, title, delivery details and an action button in a constraint layout,
 * filled from XML attributes or from an OrderPreview. Construction reads the title attribute,
 * inflates the binding and calls refresh, so every other method can use binding once the
 * constructor returns. bind passes a whole OrderPreview through the setters, and the stored
 * orderStatus and title let refresh redraw them later.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.crs.features.dynamicforms.ui.component.PreviewCardDataFactory
import com.dranero.android.crs.model.dynamicforms.OrderStatus

/**
 * A custom view that displays information about an order and the corresponding action.
 */
class OrderPreviewCard @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    val listener: OnClickCallback? = null
) : ConstraintLayout(ctx, attrs) {

    /**
     * Assigned in inflateBinding, which runs from init, so each setter can use it once
     * construction has finished.
     */
    private lateinit var binding: OrderPreviewCardBinding
    /**
     * Kept so refresh can redraw the status and setDeliveredOn can choose its wording; it stays
     * null until updateOrderStatus runs.
     */
    var orderStatus: OrderStatus? = null
    /**
     * Last title shown, or the XML title attribute; refresh reapplies it unless it is null.
     */
    private var attributeText: String? = ""

    /** Whether a quantity line is wanted (the review wants none; the card draws no quantity line). */
    var isQuantityVisible: Boolean = true

    /**
     * Runs after the fields above are initialised, so readAttributes can overwrite attributeText,
     * and orderStatus is still null at the first refresh.
     */
    init {
        readAttributes(attrs)
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun bind(orderType: OrderPreview): OrderPreviewCard {
        // Status is set first because setDeliveredOn reads orderStatus to choose its string.
        updateOrderStatus(orderType.orderStatus)
        setTitle(orderType.title)
        setDeliveredBy(orderType.deliveredBy)
        setDeliveredOn(orderType.deliveredOn)
        setActionVisible(orderType.actionVisible)

        // When this check passes, the optional section is hidden; otherwise its visibility is left
        // as it was.
        if (ApiUrlProvider.isFlagEnabledD()) {
            binding.optionalSection.visibility = View.GONE
        }

        return this
    }

    fun bindActionClick() {
        // Replaces any earlier click listener, which matters because refresh calls this each time
        // it runs.
        binding.action.setOnClickListener {
            // With no listener passed to the constructor, a click only updates the button text.
            listener?.onClick()
            binding.action.text = ctx.getString(R.string.preview_card_action_clicked)
        }
    }

    fun inflateBinding() {
        val inflater = LayoutInflater.from(ctx)
        // Inflates with this view as parent and attaches the layout to it at once.
        binding = OrderPreviewCardBinding.inflate(inflater, this, true)
        refresh()
    }

    /**
     * Reapplies the stored status and title and rebinds the click listener; inflateBinding calls
     * it right after inflating.
     */
    fun refresh() {
        orderStatus?.let { updateOrderStatus(it) }
        attributeText?.let { setTitle(it) }
        bindActionClick()
    }

    fun readAttributes(attrs: AttributeSet?) {
        val arr = ctx.obtainStyledAttributes(attrs, R.styleable.PreviewCard)
        attributeText = arr.getString(R.styleable.PreviewCard_title)
        // The typed array is recycled once read; the title is null when the attribute is absent,
        // and refresh then skips setTitle.
        arr.recycle()
        inflateBinding()
    }

    fun setActionVisible(visible: Boolean) {
        binding.action.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDeliveredBy(deliveredBy: String) {
        binding.deliveredBy.apply {
            visibility =
                if (deliveredBy.isBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // The text is set even when the view is hidden, so a blank value still produces the
            // formatted string.
            text = ctx.getString(R.string.preview_card_delivered_by, deliveredBy)
        }
    }

    fun setDeliveredOn(deliveredOn: String) {
        binding.deliveredOn.apply {
            visibility =
                if (deliveredOn.isBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // Example: DELIVERED or PARTIAL_DELIVERY uses preview_card_delivered_on; any other
            // status, including null, uses preview_card_delivery_date.
            text =
                if (orderStatus == OrderStatus.DELIVERED || orderStatus == OrderStatus.PARTIAL_DELIVERY) {
                    ctx.getString(R.string.preview_card_delivered_on, deliveredOn)
                } else {
                    ctx.getString(R.string.preview_card_delivery_date, deliveredOn)
                }
        }
    }

    fun setTitle(title: String?) {
        attributeText = title
        binding.title.text = title
    }

    fun updateOrderStatus(status: OrderStatus) {
        orderStatus = status
        setOrderStatus(status)
    }

    /**
     * Renamed on the JVM because the setter generated for the orderStatus property has the same
     * signature, setOrderStatus(OrderStatus).
     */
    @JvmName("showOrderStatus")
    private fun setOrderStatus(status: OrderStatus) {
        // The factory's result supplies the title, icon and color resource ids for the given
        // status.
        with(PreviewCardDataFactory.cardFor(status)) {
            binding.statusText.text = ctx.getString(titleRes)
            binding.statusIcon.setImageDrawable(AppCompatResources.getDrawable(ctx, iconRes))
            binding.statusIndicator.setBackgroundColor(ctx.getColor(colorRes))
        }
    }
}
