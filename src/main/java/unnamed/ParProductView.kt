/*
 * Inflates a product cell layout into this ConstraintLayout and exposes its child components.
 * render then passes each part of a ParCellProps to the matching child. The isParEnabled flag
 * chooses between two quantity controls: the editor when it is false, and the saved selector
 * container when it is true.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.browsecommons.shared_components.ImageComponent
import com.dranero.android.browsecommons.shared_components.ParCellProps
import com.dranero.android.browsecommons.shared_components.PriceViewComponent
import com.dranero.android.browsecommons.shared_components.QuantityEditorComponent
import com.dranero.android.browsecommons.shared_components.QuantitySelectorComponent
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent
import com.dranero.android.shopexcommons.shared_components.LabelComponent

class ParProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView<ParCellProps, Void, Void> {
    /**
     * Holds the props from the last render call, and a default ParCellProps before the first one.
     */
    var props = ParCellProps()

    /**
     * Inflating with attach set to true adds the layout as children of this view during
     * construction, before the fields below read their views from the binding.
     */
    private val binding =
        ParProductBinding.inflate(LayoutInflater.from(context), this, true)
    val parProductImage: ImageComponent = binding.parProductImage
    val parProductName: LabelComponent = binding.parProductName
    val volumetry: VolumeDescriptionComponent = binding.volumetry
    val price: PriceViewComponent = binding.price
    val productQuantityEditor: QuantityEditorComponent = binding.quantityEditorComponent
    val parProductQuantitySelector: QuantitySelectorComponent = binding.parProductQuantitySelector
    val parProductQuantitySelectorContainerSaved: ConstraintLayout = binding.parProductQuantitySelectorContainerSaved

    override fun render(props: ParCellProps) {
        this.props = props
        parProductImage.render(props.imageInfo)
        parProductName.render(props.productNameInfo)
        volumetry.bindProps(props.volumetryInfo)
        price.render(props.priceInfo)
        productQuantityEditor.bindProps(props.quantityEditorInfo)
        // Both quantity controls are bound on every render, even the hidden one, so a later flip
        // of the flag shows filled data.
        productQuantityEditor.visibility = if (!props.isParEnabled) VISIBLE else GONE
        parProductQuantitySelectorContainerSaved.visibility = if (!props.isParEnabled) GONE else VISIBLE
        parProductQuantitySelector.render(props.quantitySelectorInfo)
    }
}
