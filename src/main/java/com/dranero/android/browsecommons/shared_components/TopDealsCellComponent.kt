/*
 * A product-deal cell that inflates its layout into itself, applies default CellStyle spacing when
 * it is built, and fills its child components from DealCellProps. render stores the props, then
 * takes one of two branches. For unified promotions it hides price, volume, quantity editor and
 * discount cues and shows the view-more label. Otherwise it fills each of those children from the
 * props. setActions connects the quantity editor's callbacks to the given DealCellActions and
 * keeps the stored props in step with quantity changes. render must run before any editor callback
 * fires, because every callback reads the lateinit props.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import unnamed.ComponentView
import unnamed.CellStyle
import unnamed.DiscountRateInfo
import unnamed.LabelProps
import com.dranero.android.browsecommons.databinding.TopDealsCellBinding

class TopDealsCellComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), ComponentView<DealCellProps, DealCellActions, CellStyle> {
    /**
     * Set only by render; the action callbacks read it, so using them before the first render
     * throws UninitializedPropertyAccessException.
     */
    lateinit var props: DealCellProps
    /**
     * Inflated with attachToParent true, so the layout's views become children of this cell during
     * construction.
     */
    var binding: TopDealsCellBinding = TopDealsCellBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    val title: LabelComponent = binding.topDealsTitle
    val image: ImageComponent = binding.topDealsImage
    val price: PriceViewComponent = binding.topDealsPrice
    val volumetry: VolumeDescriptionComponent = binding.topDealsVolumetry
    val quantityEditor: QuantityEditorComponent = binding.topDealsQuantityEditor
    val viewMore: LabelComponent = binding.topDealsViewMore
    val discountCuesComponent: DiscountCuesComponent = binding.topDealsDiscountCues
    val topDealsChipComponent: TopDealsChipComponent = binding.topDealsChip

    init {
        // Replaces layoutParams, so params a parent assigns afterwards override these margins.
        applyStyles(CellStyle())
    }

    override fun applyStyles(style: CellStyle?) {
        // A null style does nothing. Margins go on new full-width, wrap-height params; horizontal
        // values go to left and right, vertical values to top and bottom.
        style?.run {
            val lParams =
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            val hMargin = context.resources.getDimension(horizontalMargin).toInt()
            val vMargin = context.resources.getDimension(verticalMargin).toInt()
            val hPadding = context.resources.getDimension(horizontalPadding).toInt()
            val vPadding = context.resources.getDimension(verticalPadding).toInt()
            lParams.setMargins(
                hMargin,
                vMargin,
                hMargin,
                vMargin
            )
            setPadding(
                hPadding,
                vPadding,
                hPadding,
                vPadding
            )
            layoutParams = lParams
        }
    }

    /**
     * The first value goes to price, volume and quantity editor and the second to the view-more
     * label, so callers pass opposite constants to swap the two groups.
     */
    private fun applyVisibility(
        visible: Int,
        invisible: Int
    ) {
        price.visibility = visible
        volumetry.visibility = visible
        quantityEditor.visibility = visible
        viewMore.visibility = invisible
    }

    override fun render(props: DealCellProps) {
        this.props = props

        title.render(LabelProps(text = props.titleInfo.value, textRes = props.titleInfo.text, formatArgs = props.titleInfo.formatValues))
        image.render(props.imageInfo)

        // Unified promotions skip rendering price, volume, editor, cues and chip, and hide
        // those children.
        if (props.unifiedPromotion){
            applyVisibility(GONE, VISIBLE)
            discountCuesComponent.visibility = View.GONE
            topDealsChipComponent.render(DiscountRateInfo())
        } else {
            applyVisibility(VISIBLE, GONE)
            volumetry.render(props.volumeInfo)
            // A null priceInfo skips the price render, so the now-visible price view keeps
            // whatever it last showed.
            props.priceInfo?.let { price.render(it) }
            quantityEditor.render(props.quantityInfo)
            // Cues are shown and updated only for non-null cue props; otherwise they are hidden,
            // so cues from an earlier render don't stay visible.
            props.discountCuesProps?.let {
                discountCuesComponent.visibility = View.VISIBLE
                discountCuesComponent.updateCue(it)
            } ?: run {
                discountCuesComponent.visibility = View.GONE
            }
            // Missing chip props fall back to a default DiscountRateInfo rather than leaving the
            // previous chip in place.
            topDealsChipComponent.render(props.topDealsChipProps ?: DiscountRateInfo())
        }
    }

    override fun setActions(actions: DealCellActions?) {
        // Replaces the editor's whole action; with null actions the handlers still update the
        // local quantity but notify nobody. Remove always stores 0. getSelectedQuantity falls back
        // to 0. Increase, decrease, edited and adjusted only forward to actions.
        quantityEditor.action = QuantityEditorAction(
            onQuantityUpdated = { quantity, previousQuantity ->
                if (quantity != previousQuantity) {
                    // The listener runs before the stored quantity changes, so for 2 → 5 it gets
                    // props still holding 2, then 5 and 2.
                    actions?.onQuantityUpdated?.invoke(props, quantity, previousQuantity)
                    props.quantityInfo = props.quantityInfo.copy(quantity = quantity)
                    quantityEditor.render(props.quantityInfo)
                }
            },
            onQuantityAdded = { quantity ->
                actions?.onQuantityAdded?.invoke(props, quantity)
                props.quantityInfo = props.quantityInfo.copy(quantity = quantity)
                quantityEditor.render(props.quantityInfo)
            },
            onQuantityRemoved = { previous ->
                actions?.onQuantityRemoved?.invoke(props, previous)
                props.quantityInfo = props.quantityInfo.copy(quantity = 0)
                quantityEditor.render(props.quantityInfo)
            },
            onQuantityIncrease = { previous, newQuantity ->
                actions?.onQuantityIncrease?.invoke(props, previous, newQuantity)
            },
            onQuantityDecrease = { previous, newQuantity ->
                actions?.onQuantityDecrease?.invoke(props, previous, newQuantity)
            },
            onQuantityEdited = { previous, newQuantity ->
                actions?.onQuantityEdited?.invoke(props, previous, newQuantity)
            },
            onQuantityAdjusted = { previous, newQuantity ->
                actions?.onQuantityAdjusted?.invoke(props, previous, newQuantity)
            },
            getSelectedQuantity = {
                actions?.getSelectedQuantity?.invoke(props.id) ?: 0
            },
            onChanged = {
                props.discountCuesProps?.copy(quantity = it)?.apply {
                    // Reached only when discountCuesProps is non-null; the copy with the new
                    // quantity replaces the stored cue props and redraws the cues.
                    props.discountCuesProps = this
                    discountCuesComponent.updateCue(this)
                }
                val newPrice = actions?.getNewPrice?.invoke(props.item, it)
                newPrice?.let {
                    // Reached only when getNewPrice, called with the item and new quantity,
                    // returns a value; a null keeps the current price.
                    props.priceInfo = it
                    price.render(it)
                }
            }
        )
    }
}
