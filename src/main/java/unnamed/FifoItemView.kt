/*
 * Custom constraint layout that shows one Fifo cell. It inflates its own layout, then renders a
 * date chip, a product image and a price view from the matching parts of a FifoCellProps.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranero.android.browsecommons.shared_components.FifoCellProps
import com.dranero.android.browsecommons.shared_components.ImageComponent
import com.dranero.android.browsecommons.shared_components.PriceViewComponent
import com.dranero.android.shopexcommons.shared_components.AdvancedDateChipComponent
import com.dranero.android.browsecommons.databinding.FifoItemBinding

/**
 * Only the three-argument constructor exists, so callers must pass a nullable attrs and a style
 * attribute.
 */
class FifoItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView<FifoCellProps, Void?, Void?> {

    /**
     * Holds the props from the last render call; until then it is a default FifoCellProps.
     */
    var props: FifoCellProps = FifoCellProps()

    /**
     * The layout is attached to this view, so its child components exist as soon as construction
     * reaches the fields below.
     */
    private val binding: FifoItemBinding =
        FifoItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These must stay declared after binding, because property initializers run top to bottom and
     * read it.
     */
    private val dateChip: AdvancedDateChipComponent = binding.fifoDate
    private val productImage: ImageComponent = binding.fifoProductImage
    private val priceInfo : PriceViewComponent = binding.priceInfo

    /**
     * Stores the props first, then passes each child its own sub-props; every call renders all
     * three children.
     */
    override fun render(props: FifoCellProps) {
        this.props = props
        dateChip.render(props.dateChipProps)
        productImage.render(props.productImageProps)
        priceInfo.render(props.priceInfo)
    }
}
