/*
 * Card that shows one combo item. Init inflates its layout and keeps references to the image and
 * label views, then render pushes ComboListItemProps into them. The quantity text is cut to a
 * per-item character limit with an ellipsis appended. The warning and free labels are shown or
 * hidden from boolean flags.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import unnamed.ComboListItemProps
import unnamed.ComponentProps
import unnamed.ComponentView
import unnamed.StringUtils
import com.dranero.android.browsecommons.R

class ComboListItemComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr),
    ComponentView<ComboListItemProps, Nothing, Nothing> {

    var props: ComboListItemProps? = null
    var imageComponent: ImageComponent
    var labelComponentTitle: LabelComponent
    var labelComponentVolume: VolumeDescriptionComponent
    var labelComponentWarning: LabelComponent
    var labelComponentQuantity: LabelComponent
    var labelComponentFree: LabelComponent

    init {
        // Inflating with this card as root attaches the layout's children to it, so the
        // findViewById lookups below must run after this call.
        LayoutInflater.from(context).inflate(R.layout.combo_list_item_component, this)

        imageComponent = findViewById(R.id.imageComponent)
        labelComponentTitle = findViewById(R.id.labelComponentTitle)
        labelComponentVolume = findViewById(R.id.labelComponentVolume)
        labelComponentWarning = findViewById(R.id.labelComponentWarning)
        labelComponentQuantity = findViewById(R.id.labelComponentQuantity)
        labelComponentFree = findViewById(R.id.labelComponentFree)
    }

    // Cuts the label text to the limit and appends an ellipsis
    private fun truncateLabel(labelProps: ComponentProps, quantityEllipsizeLimit: Int): ComponentProps {
        // With a limit of 5, the value "12 units" becomes "12 un..."; null, blank or short values
        // return the same props unchanged.
        val labelText = labelProps.value

        return if (labelText != null && !StringUtils.isBlank(labelText) && labelText.length > quantityEllipsizeLimit) {
            val truncatedText = labelText.substring(0, quantityEllipsizeLimit)
            labelProps.copy("$truncatedText...")
        }
        else labelProps
    }

    private fun bindProps(props: ComboListItemProps) {
        this.props = props

        imageComponent.render(props.imageProps)
        labelComponentTitle.render(props.titleProps)
        labelComponentVolume.render(props.volumeProps)

        // When amountProps is null the quantity label keeps whatever it showed before, whereas the
        // warning and free labels are reset on every bind.
        props.amountProps?.let {
            labelComponentQuantity.render(truncateLabel(it, props.quantityEllipsizeLimit))
        }

        // showOutOfStock is nullable, and null counts as in stock.
        val isOutOfStock = (props.showOutOfStock == true)
        labelComponentWarning.visibility = if (isOutOfStock) View.VISIBLE else View.GONE

        labelComponentFree.visibility = if (props.isFree) View.VISIBLE else View.GONE
    }

    override fun render(props: ComboListItemProps) {
        bindProps(props)
    }
}
