/*
 * A product card view that inflates its layout into itself and fills child components from one
 * props object. render stores the props and shows, hides or redraws each section according to
 * which optional info is present. setActions then installs a quantity editor action whose
 * callbacks forward events to the caller's actions, update the stored props, redraw the editor,
 * refresh the pallets chip through palletsChipUseCase, and on change refresh discount cues and
 * price. setActions reads props.quantityEditorInfo when it is called, so it installs an editor
 * action only if render has already supplied that info.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.shopexcommons.shared_components.AdvancedDateChipComponent
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import com.dranero.android.browsecommons.R.color as ColorRes
import unnamed.ComponentView
import unnamed.LabelStyle
import unnamed.PalletsChipControlUseCase
import com.dranero.android.browsecommons.databinding.ProductCellBinding as ProductCardBinding
import unnamed.ProductCellStyle
import unnamed.ViewPadding

class ProductCellComponent<T> : ConstraintLayout, ComponentView<ProductCellProps<T>, ProductCellActions<T>, ProductCellStyle> {

    /**
     * Starts as default props. render replaces it, and the editor callbacks change its
     * quantityEditorInfo, discountCues and priceInfo in place.
     */
    var props: ProductCellProps<T> = ProductCellProps()
    var action: ProductCellActions<T>? = null

    var style: ProductCellStyle? = null

    val palletsChipUseCase = PalletsChipControlUseCase()

    /**
     * Inflating with attachToParent true adds the layout's children straight to this
     * ConstraintLayout during construction. The view fields below are initialized from it, so they
     * must stay declared after it.
     */
    private var binding: ProductCardBinding = ProductCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    val productName: LabelComponent = binding.productName
    val volumetry: VolumeDescriptionComponent = binding.volumetry
    val price: PriceViewComponent = binding.price
    val image: ImageComponent = binding.image
    val discountTitle: LabelComponent = binding.discountTitle
    val multipleDeals: LabelComponent = binding.multipleDeals
    val quantityEditor: QuantityEditorComponent = binding.productQuantityEditor
    var discountCuesComponent: DiscountCuesComponent = binding.discountCues
    var palletsInfoView: ChipComponent = binding.palletsInfo
    val advancedDate: AdvancedDateChipComponent = binding.advancedDate

    /**
     * This three-argument constructor is the only one declared.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun applyStyles(style: ProductCellStyle?) {
        this.style = style
        // The style is stored before the check, but nothing is applied when the style or its
        // vertical margin is null. The horizontal margin is then used as a resource without a null
        // check.
        val vertical = style?.verticalMargin ?: return
        val horizontal = style.horizontalMargin

        // getDimension returns pixels as a float, and toInt truncates it, so 12.75 becomes 12.
        context.resources.getDimension(vertical).toInt().let { verticalConverted ->
            context.resources.getDimension(horizontal).toInt().let { horizontalConverted ->
                ViewPadding.applyPadding(this, verticalConverted, horizontalConverted)

                // Margins use the horizontal value left and right, the vertical value on top, and
                // zero at the bottom.
                if (style.shouldAddMargins) {
                    setRootMargins(horizontalConverted, verticalConverted, horizontalConverted, 0)
                }
            }
        }
    }

    /**
     * The quantity argument is combined with the stored pallet and cart quantities, so the stored
     * props must be current before this runs.
     */
    private fun updatePalletsInfo(isPalletizationOn: Boolean, quantity: Int) {

        val chip = palletsChipUseCase.getPalletChipProps(
            quantity,
            props.palletQuantity,
            props.cartQuantity,
            isPalletizationOn
        )
        // A null chip from the use case hides the view and clears its text.
        palletsInfoView.visibility = if (chip == null) View.GONE else View.VISIBLE

        palletsInfoView.text = chip?.resolve(resources).orEmpty()
    }

    override fun render(props: ProductCellProps<T>) {
        this.props = props
        // The advanced date chip is rendered and shown only when its info is present, and hidden
        // otherwise.
        props.advancedDateInfo?.let { info ->
            advancedDate.render(info)
            advancedDate.visibility = View.VISIBLE
        } ?: run {
            advancedDate.visibility = View.GONE
        }
        productName.render(props.productNameInfo)
        volumetry.render(props.volumetryInfo)
        // A null priceInfo leaves whatever the view showed before; a null discountInfo hides the
        // discount title.
        props.priceInfo?.let { price.render(it) }
        discountTitle.visibility = if (props.discountInfo != null) View.VISIBLE else View.GONE
        props.discountInfo?.let { discountTitle.render(it) }

        // The label is restyled on every render that has info: 14 text size, italic, not bold,
        // with the multiple deals colour.
        props.multipleDealsInfo?.let {
            multipleDeals.applyStyles(
                LabelStyle(
                    textSize = 14f,
                    isBold = false,
                    isItalic = true,
                    textColorRes = ColorRes.multipleDealsLabel
                )
            )

            multipleDeals.render(it)
            multipleDeals.visibility = View.VISIBLE
        } ?: run {
            multipleDeals.visibility = View.GONE
        }

        image.render(props.imageInfo)

        // The pallets chip is refreshed from the editor's quantity before the editor renders.
        // Without editor info, neither the editor nor the chip is touched and both keep their
        // previous state.
        props.quantityEditorInfo?.let {
            updatePalletsInfo(props.palletizationOn, it.quantity)
            quantityEditor.render(it)
            quantityEditor.action?.onWarningMessageShown
        }

        // Null cues hide the view. Present cues go to updateCue, and this code does not set their
        // visibility.
        props.discountCues?.let {
            discountCuesComponent.updateCue(it)
        } ?: run {
            discountCuesComponent.visibility = View.GONE
        }
    }

    /**
     * The position is copied into the props, so the stored props carry it to later callbacks.
     */
    override fun render(props: ProductCellProps<T>, position: Int) =
        render(
            props
                .copy(
                    position = position
                )
        )

    private fun setRootMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // Margins are set on this cell. Nothing is set unless its layout params support margins.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
            // requestLayout is needed so the new margins take effect on the next layout pass.
            requestLayout()
        }
    }

    /**
     * Most callbacks below use the actions parameter, but the two message callbacks read the
     * action field when they fire.
     */
    override fun setActions(actions: ProductCellActions<T>?) {
        this.action = actions

        // quantityEditorInfo is captured here, while props is read when each callback runs. The
        // copies below therefore start from this snapshot even after a later render, unless
        // setActions is called again.
        props.quantityEditorInfo?.let { quantityEditorInfo ->
            quantityEditor.action = QuantityEditorAction(
                onQuantityUpdated = { quantity, auxQuantity ->
                    if (quantity != auxQuantity) {
                        // The caller receives props, auxQuantity and quantity in that order. When
                        // both values are equal, for example 3 and 3, nothing happens.
                        actions?.onQuantityUpdated?.invoke(props, auxQuantity, quantity)
                        props.quantityEditorInfo = quantityEditorInfo.copy(quantity = quantity)
                        props.quantityEditorInfo?.let {
                            quantityEditor.render(it)
                        }
                        updatePalletsInfo(props.palletizationOn, quantity)
                    }

                },
                onQuantityAdded = { quantity ->
                    actions?.onQuantityAdded?.invoke(props, quantity)
                    props.quantityEditorInfo = quantityEditorInfo.copy(quantity = quantity)
                    props.quantityEditorInfo?.let {
                        // An added quantity becomes the stored editor quantity, and the editor is
                        // redrawn with it.
                        quantityEditor.render(it)
                    }
                    updatePalletsInfo(props.palletizationOn, quantity)
                },
                onQuantityRemoved = { quantity ->
                    actions?.onQuantityRemoved?.invoke(props, quantity)
                    props.quantityEditorInfo = quantityEditorInfo.copy(quantity = 0)
                    props.quantityEditorInfo?.let {
                        // Removal resets the stored quantity to 0 and redraws the editor before
                        // the chip is updated for 0.
                        quantityEditor.render(it)
                    }
                    updatePalletsInfo(props.palletizationOn, 0)
                },
                onQuantityIncrease = { quantityAdded, position ->
                    actions?.onQuantityIncrease?.invoke(props, quantityAdded, position)
                    updatePalletsInfo(props.palletizationOn, quantityAdded)
                },
                onQuantityDecrease = { quantityAdded, position ->
                    actions?.onQuantityDecrease?.invoke(props, quantityAdded, position)
                    updatePalletsInfo(props.palletizationOn, quantityAdded)
                },
                onQuantityEdited = { quantity, position ->
                    actions?.onQuantityEdited?.invoke(props, quantity, position)
                    updatePalletsInfo(props.palletizationOn, quantity)
                },
                onQuantityAdjusted = { palletsQuantity, position ->
                    actions?.onQuantityAdjusted?.invoke(
                        props,
                        palletsQuantity,
                        position
                    )
                },
                getSelectedQuantity = {
                    actions?.getSelectedQuantity?.let { getQuantity ->
                        val quantity = getQuantity(props.id, props)
                        // The caller's getter supplies the quantity and the chip is refreshed with
                        // it. Without a getter the result is 0 and the chip is left unchanged.
                        updatePalletsInfo(props.palletizationOn, quantity)
                        quantity
                    } ?: 0
                },
                onChanged = { selectedQuantity ->
                    val discountCues = if (!props.palletizationOn) {
                        // With palletization off, the cues take the selected quantity. With it on,
                        // they keep their quantity and lose their discount start and finish.
                        props.discountCues?.copy(quantity = selectedQuantity)
                    } else {
                        props.discountCues?.copy(discountStart = null, discountFinish = null)
                    }
                    discountCues?.let {
                        // When there are no cues, nothing is stored or redrawn.
                        props.discountCues = it
                        discountCuesComponent.updateCue(it)
                    }
                    props.item?.let { item ->
                        val newPrice =
                            actions?.getNewPrice?.invoke(item, selectedQuantity)
                        // The price changes only when props.item is set and the caller returns a
                        // new price.
                        if (newPrice != null) {
                            // The new price is stored in the props as well as rendered.
                            props.priceInfo = newPrice
                            price.render(newPrice)
                        }
                    }
                },
                onWarningMessageShown = {
                    action?.onWarningMessageShown?.invoke(props, 0, 0)
                },
                onInfoMessageShown = {
                    action?.onInfoMessageShown?.invoke(props, 0, 0)
                }
            )
        }
    }
}
