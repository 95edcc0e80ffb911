/*
 * Product card view filled from a props object: the title, volume, price, image, pallets,
 * advanced-date and quantity sections are each rendered when their info is present and hidden when
 * it is null. Default styles are applied once at construction, setting padding and replacing the
 * layout params with margins. setActions wires the quantity editor's callbacks to the caller's
 * actions and passes the current props along with each one. Because of this, render must run
 * before any editor callback fires.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.beesdsm.components.customviews.AlertMessageView
import com.dranero.android.shopexcommons.shared_components.AdvancedDateChipComponent
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import unnamed.ChipProps
import unnamed.ComponentView
import unnamed.EditorActions
import unnamed.PdpComponentStyles
import com.dranero.android.browsecommons.databinding.PdpComponentBinding as ProductCardBinding
import com.dranero.android.crs.common.extensions.hide

class PdpComponent<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
ComponentView<PdpComponentProps<T>, PdpComponentActions<T>, PdpComponentStyles> {

    private val binding: ProductCardBinding =
        ProductCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by render. The editor callbacks read it, so a callback that fires before the first
     * render throws.
     */
    lateinit var props: PdpComponentProps<T>

    /**
     * Child views are exposed so callers can reach the card's parts directly.
     */
    val title: LabelComponent = binding.titleComponent
    val image: ImageComponent = binding.imageComponent
    val price: PriceViewComponent = binding.priceComponent
    val volumetry: VolumeDescriptionComponent = binding.volumeInfoComponent
    val pallets: ChipComponent = binding.palletsInfo
    val advancedDateChip: AdvancedDateChipComponent = binding.adInfo
    val dealsErrorMessage: AlertMessageView = binding.dealsErrorMessage
    val advancedDateFrame: RelativeLayout = binding.advancedDateFrame
    val advancedDateIcon: ImageView = binding.advancedDateIcon
    val quantityEditor: QuantityEditorV2Component = binding.quantityEditorComponent

    private var actions: PdpComponentActions<T>? = null

    init {
        // Default styles are applied at construction, so the card has padding and margins even if
        // applyStyles is never called again.
        applyStyles(PdpComponentStyles())
    }

    override fun applyStyles(styles: PdpComponentStyles?) {
        // The width matches the parent and the height wraps the content. These params are built
        // even when styles is null but are only assigned inside the let.
        val params: ViewGroup.MarginLayoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        styles?.let {
            val resources = context.resources
            // Style fields are dimension resource ids resolved to pixels, and toInt truncates:
            // 12.7px becomes 12.
            val verticalPadding = resources.getDimension(it.verticalPadding).toInt()
            val horizontalPadding = resources.getDimension(it.horizontalPadding).toInt()
            val verticalMargin = resources.getDimension(it.verticalMargin).toInt()
            val horizontalMargin = resources.getDimension(it.horizontalMargin).toInt()
            // setPadding returns Unit, so the apply block does not depend on it. It simply sets
            // the margins on params.
            setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            ).apply {
                params.setMargins(
                    horizontalMargin,
                    verticalMargin,
                    horizontalMargin,
                    verticalMargin
                )
            }
            // Replaces any layout params the view already had with the new
            // MATCH_PARENT/WRAP_CONTENT params and their margins.
            layoutParams = params
        }
    }

    override fun render(props: PdpComponentProps<T>) {
        this.props = props
        when {
            props.titleInfo != null -> title.render(props.titleInfo)
            else -> title.hide()
        }
        when {
            props.volumeInfo != null -> volumetry.render(props.volumeInfo)
            else -> volumetry.hide()
        }
        when {
            props.priceInfo != null -> price.render(props.priceInfo!!)
            else -> price.hide()
        }
        when {
            props.imageInfo != null -> image.render(props.imageInfo)
            else -> image.hide()
        }
        // Unlike the other sections, a null flag leaves the message's current visibility untouched
        // rather than hiding it.
        props.dealsErrorMessageVisibility?.let {
            dealsErrorMessage.visibility = if (it) View.VISIBLE else View.GONE
        }
        when {
            // The pallet info is resolved against the view's resources, and the result is wrapped
            // in ChipProps for the chip.
            props.palletInfo != null -> pallets.render(ChipProps(props.palletInfo.resolve(resources)))
            else -> pallets.hide()
        }
        when {
            // The frame and icon follow the chip, so all three are shown together or gone
            // together.
            props.advancedDateChipInfo != null -> {
                advancedDateChip.render(props.advancedDateChipInfo)
                advancedDateFrame.visibility = View.VISIBLE
                advancedDateIcon.visibility = View.VISIBLE
            }
            else -> {
                advancedDateChip.hide()
                advancedDateFrame.visibility = View.GONE
                advancedDateIcon.visibility = View.GONE
            }
        }
        when {
            props.quantityInfo != null -> {
                quantityEditor.render(props.quantityInfo!!)
            }
            else -> quantityEditor.hide()
        }
    }

    override fun setActions(actions: PdpComponentActions<T>?) {
        // Each call rebuilds the editor's EditorActions. The lambdas capture this actions
        // argument, and a null argument turns every callback into a no-op.
        this.actions = actions
        quantityEditor.action = EditorActions(
            onQuantityChanged = { oldQty, newQty ->
                if (oldQty != newQty) {
                    actions?.onQuantityUpdated?.invoke(props, oldQty, newQty)
                }
            },
            onQuantityAdded = { newQty ->
                actions?.onQuantityAdded?.invoke(props, newQty)
            },
            onQuantityRemoved = { oldQty ->
                actions?.onQuantityRemoved?.invoke(props, oldQty)
            },
            onQuantityIncreased = { oldQty, newQty ->
                actions?.onQuantityIncrease?.invoke(props, oldQty, newQty)
            },
            onQuantityDecreased = { oldQty, newQty ->
                actions?.onQuantityDecrease?.invoke(props, oldQty, newQty)
            },
            onQuantityEdited = { oldQty, newQty ->
                actions?.onQuantityEdited?.invoke(props, oldQty, newQty)
            },
            onQuantityCommitted = { requestedQty, allowedQty ->
                actions?.onQuantityAdjusted?.invoke(props, requestedQty, allowedQty)
            }
        )
    }
}
