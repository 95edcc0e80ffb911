/*
 * Shows one product as a card: it inflates a layout of child components, gives each its part of
 * the props in render, and sends quantity selector events to the actions along with the item's id
 * and sku. After each quantity event it re-renders only the selector, tracked through
 * shownQuantity, so the display follows the edited value without a full render.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import com.dranero.android.shopexcommons.shared_components.LabelComponent

import unnamed.ComponentView
import unnamed.CellStyle as ItemStyle
import com.dranero.android.browsecommons.databinding.ProductListItemBinding
import unnamed.SimpleProductListItemProps

class SimpleProductListItemComponent(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CardView(context, attrs, defStyleAttr),
    ComponentView<SimpleProductListItemProps, SimpleProductListItemActions, ItemStyle> {

    /**
     * Attaching to this card makes the inflated layout its children, so the child fields below
     * read straight from the binding.
     */
    private val binding = ProductListItemBinding.inflate(LayoutInflater.from(context), this, true)
    val title: LabelComponent = binding.title
    val image: ImageComponent = binding.image
    val volume: VolumeDescriptionComponent = binding.volume
    val price: PriceViewComponent = binding.price
    val quantitySelector: QuantitySelectorComponent = binding.quantitySelector
    var props: SimpleProductListItemProps? = null
    /**
     * This is null until the first render, then holds the quantity the selector currently
     * displays.
     */
    private var shownQuantity: Int? = null

    init {
        // Default padding and margins apply at construction, and a later applyStyles call replaces
        // them.
        applyStyles(ItemStyle())
    }

    override fun applyStyles(style: ItemStyle?) {
        // A null style leaves the current padding and layout params as they are.
        if (style == null) return
        setPadding(
            style.horizontalPadding.dimenToPx(),
            style.verticalPadding.dimenToPx(),
            style.horizontalPadding.dimenToPx(),
            style.verticalPadding.dimenToPx()
        )
        // These params replace any the parent assigned, so a later layout from the parent can
        // override the margins.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(
            style.horizontalMargin.dimenToPx(),
            style.verticalMargin.dimenToPx(),
            style.horizontalMargin.dimenToPx(),
            style.verticalMargin.dimenToPx()
        )
        layoutParams = params
    }

    // Resolves a dimension resource id to pixels.
    fun Int.dimenToPx(): Int = context.resources.getDimension(this).toInt()

    override fun render(props: SimpleProductListItemProps) {
        // The quantity callbacks and updateQuantity read this copy.
        this.props = props
        title.render(props.titleInfo)
        image.render(props.imageInfo)
        volume.render(props.volumeInfo)
        price.render(props.priceInfo)
        quantitySelector.render(props.quantityInfo)
        shownQuantity = props.quantityInfo.intEditTextProps.quantity
    }

    override fun setActions(actions: SimpleProductListItemActions?) {
        // With null actions, nobody is notified but the selector still updates. Before render, the
        // id and sku are passed as empty strings.
        quantitySelector.quantitySelectorAction =
            QuantitySelectorAction(
                onQuantityEdited = { newValue, oldValue ->
                    actions?.onQuantityEdited(props?.itemId.orEmpty(), props?.sku.orEmpty(), newValue, oldValue)
                    updateQuantity(newValue)
                },
                onQuantityEditFinish = { newValue, oldValue ->
                    actions?.onQuantityFinished(props?.itemId.orEmpty(), props?.sku.orEmpty(), newValue, oldValue)
                    updateQuantity(newValue)
                },
                onQuantityIncreased = { newQty, oldQty ->
                    if (newQty != oldQty) {
                        // An event with equal values is ignored, e.g. new 3 and old 3, so nothing
                        // is notified or re-rendered.
                        actions?.onQuantityIncreased(props?.itemId.orEmpty(), props?.sku.orEmpty(), newQty, oldQty)
                        updateQuantity(newQty)
                    }
                },
                onQuantityDecreased = { newQty, oldQty ->
                    if (newQty != oldQty) {
                        actions?.onQuantityDecreased(props?.itemId.orEmpty(), props?.sku.orEmpty(), newQty, oldQty)
                        updateQuantity(newQty)
                    }

                }
            )
    }

    // Re-renders the quantity selector when the quantity differs from the shown one.
    fun updateQuantity(newValue: Int) {
        // Returns silently until render has been called. Only the selector is re-rendered, so
        // props keeps the quantity from the last render; comparisons use the last shown quantity.
        val bindProps = props ?: return
        // With shownQuantity 2, a value of 2 does nothing, while 3 re-renders the selector and
        // records 3.
        if(newValue != shownQuantity){
            // The copy keeps every other editor setting from the last render.
            val preparingQuantity = bindProps.quantityInfo.intEditTextProps.copy(
                quantity = newValue,
            )
            quantitySelector.render(bindProps.quantityInfo.copy(intEditTextProps = preparingQuantity))
            shownQuantity = newValue
        }
    }
}
