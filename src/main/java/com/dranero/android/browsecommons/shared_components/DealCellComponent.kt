/*
 * Shows one deal as a card with title, image, extra text, price, volume, quantity editor, discount
 * cue and a "view more" label. render fills these children from the props and chooses between the
 * full layout and a collapsed one that shows only the "view more" label. setActions wraps the
 * caller's callbacks so that quantity changes also update the stored props and redraw the affected
 * children. render must run before any quantity callback fires, because every wrapped callback
 * reads the lateinit props.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import unnamed.ComponentView
import com.dranero.android.browsecommons.databinding.DealCellBinding
import unnamed.CellStyle as DealCellStyle

/**
 * The default style is applied during construction, so a new instance already has padding and
 * full-width margins before any render call.
 */
class DealCellComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr),
    ComponentView<DealCellProps, DealCellActions, DealCellStyle> {

    /**
     * Set only by render and then changed in place by the quantity callbacks; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var props: DealCellProps

    /**
     * Inflating with attachToParent true adds the inflated children to this layout, so the child
     * fields below can read the binding at once.
     */
    private var binding = DealCellBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    val title: LabelComponent = binding.title
    val additionalText: LabelComponent = binding.additionalText
    val image: ImageComponent = binding.image
    val price: PriceViewComponent = binding.price
    val volumetry: VolumeDescriptionComponent = binding.volumetry
    val quantityEditor: QuantityEditorComponent = binding.quantityEditor
    val viewMore: LabelComponent = binding.viewMore
    val discountCuesComponent: DiscountCuesComponent = binding.discountCues

    init {
        applyStyles(DealCellStyle())
    }

    /**
     * Dimension values are resource ids resolved through getDimension and truncated to Int pixels,
     * so 12.7px becomes 12.
     */
    override fun applyStyles(styles: DealCellStyle?) {
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With null styles nothing changes, including the layout params, which are only assigned
        // inside this block.
        styles?.apply {
            with(context.resources) {
                val verticalPadding = getDimension(styles.verticalPadding).toInt()
                val horizontalPadding = getDimension(styles.horizontalPadding).toInt()

                val verticalMargin = getDimension(styles.verticalMargin).toInt()
                val horizontalMargin = getDimension(styles.horizontalMargin).toInt()

                // The same value is used on both sides of each axis, so padding and margins are
                // symmetric.
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                layoutParams.setMargins(
                    horizontalMargin,
                    verticalMargin,
                    horizontalMargin,
                    verticalMargin
                )
            }
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Title, image and discount cue are not touched here; callers handle them separately.
     */
    fun setSectionsVisibility(sectionsVisibility: Int, viewMoreVisibility: Int) {
        additionalText.visibility = sectionsVisibility
        price.visibility = sectionsVisibility
        volumetry.visibility = sectionsVisibility
        quantityEditor.visibility = sectionsVisibility

        viewMore.visibility = viewMoreVisibility
    }

    override fun render(props: DealCellProps) {
        this.props = props

        // Title and image render in both modes.
        title.render(props.titleInfo)
        image.render(props.imageInfo)

        // In unified-promotion mode the detail sections and the discount cue are hidden and only
        // "view more" shows; none of the detail children are re-rendered.
        if (props.unifiedPromotion) {
            setSectionsVisibility(GONE, VISIBLE)
            discountCuesComponent.visibility = GONE
        } else {
            setSectionsVisibility(VISIBLE, GONE)

            additionalText.render(props.additionalTextInfo)
            volumetry.render(props.volumeInfo)
            // A null price leaves the price view showing whatever it last rendered.
            props.priceInfo?.let { price.render(it) }
            quantityEditor.render(props.quantityInfo)

            val invalidateDiscountCues = props.discountCuesProps
            // updateCue sets the cue's own visibility from its text, so it is only hidden
            // explicitly when there is no cue data.
            if (invalidateDiscountCues != null) {
                discountCuesComponent.updateCue(invalidateDiscountCues)
            } else {
                discountCuesComponent.visibility = GONE
            }
        }
    }

    override fun setActions(actions: DealCellActions?) {
        // Added sets the quantity to the given abi value, Removed resets it to 0, and both redraw
        // the editor. Increase, Decrease, Edited and Adjusted only forward to the caller.
        // getSelectedQuantity falls back to 0 when no callback exists or it returns null.
        quantityEditor.setActions(
            QuantityEditorAction(
                onQuantityUpdated = { quantity, abi ->
                    if (quantity != abi) {
                        // The caller receives the props before the new quantity is written, so it
                        // sees the previous quantity; nothing happens when quantity equals abi,
                        // for example 3 and 3.
                        actions?.onQuantityUpdated?.invoke(props, quantity, abi)
                        // quantityInfo is replaced with a copy rather than mutated, and the editor
                        // is then redrawn from the new value.
                        props.quantityInfo = props.quantityInfo.copy(
                            quantity = quantity
                        )
                        quantityEditor.render(props.quantityInfo)
                    }
                },
                onQuantityAdded = { abi ->
                    actions?.onQuantityAdded?.invoke(props, abi)
                    props.quantityInfo = props.quantityInfo.copy(quantity = abi)
                    quantityEditor.render(props.quantityInfo)
                },
                onQuantityRemoved = { abi ->
                    actions?.onQuantityRemoved?.invoke(props, abi)
                    props.quantityInfo = props.quantityInfo.copy(quantity = 0)
                    quantityEditor.render(props.quantityInfo)
                },
                onQuantityIncrease = { currentQuantity, quantityLimit ->
                    actions?.onQuantityIncrease?.invoke(
                        props,
                        currentQuantity,
                        quantityLimit
                    )
                },
                onQuantityDecrease = { currentQuantity, quantityLimit ->
                    actions?.onQuantityDecrease?.invoke(
                        props,
                        currentQuantity,
                        quantityLimit
                    )
                },
                onQuantityEdited = { currentQuantity, quantityLimit ->
                    actions?.onQuantityEdited?.invoke(
                        props,
                        currentQuantity,
                        quantityLimit
                    )
                },
                onQuantityAdjusted = { quantity, abi ->
                    actions?.onQuantityAdjusted?.invoke(
                        props,
                        quantity,
                        abi
                    )
                },
                getSelectedQuantity = {
                    actions?.getSelectedQuantity?.invoke(props.id) ?: 0
                },
                onChanged = { newQuantity ->
                    props.discountCuesProps?.copy(
                        quantity = newQuantity
                    )?.also {
                        // Runs only when the deal has cue data; the cue is recomputed for the new
                        // quantity, which may show or hide it.
                        props.discountCuesProps = it
                        discountCuesComponent.updateCue(it)
                    }

                    actions?.getNewPrice?.invoke(props.item, newQuantity)?.also {
                        // A null result from getNewPrice keeps the current price unchanged.
                        props.priceInfo = it
                        price.render(it)
                    }
                }
            )
        )
    }
}
