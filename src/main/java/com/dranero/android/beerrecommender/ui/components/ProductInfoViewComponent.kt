/*
 * Fills a product card from one ASItemModel. Render first hands the model and the replacement
 * container to an OutOfStockViewController. It then sets the product image, the package info and
 * the price sub-components, in that order. The image requests opacity when the item is fully out
 * of stock, and the image utilities come from Koin on first use.
 */
package com.dranero.android.beerrecommender.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.beerrecommender.components.prices.PriceProps
import com.dranero.android.beerrecommender.controllers.oos.OutOfStockViewController
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.databinding.RecommenderProductInfoViewBinding
import com.dranero.android.beerrecommender.extensions.getLowestPriceValue
import com.dranero.android.beerrecommender.extensions.getPriceRangeDisplay
import com.dranero.android.beerrecommender.extensions.getUnitFormatted
import com.dranero.android.beerrecommender.extensions.isOutOfStockFully
import com.dranero.android.beerrecommender.extensions.isSteppedDiscountType
import com.dranero.android.sdk.network.image.ImageUtilsDI
import org.koin.java.KoinJavaComponent
import unnamed.ItemQuantity

class ProductInfoViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily by Koin on first access, which happens in setupProductImage; that access
     * throws if no ImageUtilsDI definition is registered.
     */
    private val imageUtils: ImageUtilsDI by KoinJavaComponent.inject(ImageUtilsDI::class.java)
    /**
     * Attached to this layout at construction, so every sub-component exists before render is
     * called.
     */
    private val layout = RecommenderProductInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setupPackageContainer(model: ASItemModel) {
        // Every call sets new props built from the whole model.
        layout.recommenderItemInfoComponent.setProps(ItemInfoProps(model))
    }

    private fun setupPriceComponent(model: ASItemModel) {
        // When the model has no base price, the price component is not rendered again and keeps
        // whatever it last showed. Package counts may be null inside the quantity.
        model.getPrice.price?.let { price ->
            layout.beerRecommenderPriceComponent.render(
                PriceProps.Sellable(
                    price = price,
                    discountPrice = model.getLowestPriceValue(),
                    orderBy = null,
                    locale = Configuration.instance.locale,
                    isPostOffPrice = false,
                    isSteppedDiscount = model.isSteppedDiscountType(),
                    sellableValues = ItemQuantity(
                        quantity = model.getPackageInfo?.itemCount,
                        size = model.getPackageInfo?.unitCount,
                        unit = model.getUnitFormatted(),
                    ),
                    isPriceOnlyWithUnit = false,
                    priceRangeDisplay = model.getPriceRangeDisplay(),
                    pricePerUnit = model.getPrice.pricePerUnit
                )
            )
        }
    }

    private fun setupProductImage(model: ASItemModel) {
        // A missing image URL becomes an empty string. Because assigning props builds a new image
        // use case, every render call starts a fresh image setup.
        layout.recommenderProductImageComponent.props = ProductImageProps(
            url = model.imageURL.orEmpty(),
            hasOpacity = model.isOutOfStockFully(),
            imageUtils = imageUtils
        )
    }

    fun render(recommendationItemHeader: ASItemModel) {
        // A new controller is created for each render call and gets the same model as the
        // sub-components below.
        OutOfStockViewController().invoke(
            context,
            layout.oosReplacementContainerView,
            recommendationItemHeader
        )
        setupProductImage(recommendationItemHeader)
        setupPackageContainer(recommendationItemHeader)
        setupPriceComponent(recommendationItemHeader)
    }
}
