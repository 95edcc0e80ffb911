package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.deals.features.details.combodetails.domain.ComboQuantityAvailableUseCase

/**
 * The combo's cell (the props that the combo lists show and that its tracking events carry): its
 * title, text, image and price, and the quantity of it in the cart, listed under its id.
 */
class ComboCartStore(
    private val configUseCase: ConfigUseCase,
    private val comboQuantityAvailableUseCase: ComboQuantityAvailableUseCase
) {

    fun map(
        cartPosition: Int,
        combo: Deals,
        offers: Map<String, Int>,
        pageIndex: Int,
        pageItemCount: Int
    ): DealCellProps {
        val quantity = offers.getQuantityOrZero(combo.generalId)
        // The combo's price is listed under its own id.
        val price = combo.prices?.items?.get(combo.generalId)?.firstOrNull()
        return DealCellProps(
            titleInfo = ComponentProps(combo.title),
            additionalTextInfo = ComponentProps(combo.description),
            priceInfo = price?.let {
                Price.SimplePrice(
                    price = it.originalPrice,
                    discountPrice = it.price ?: it.promotionalPrice,
                    locale = configUseCase.getLocale()
                )
            },
            imageInfo = ImageProps(imageUrl = combo.image, placeholder = ImageDefaults.placeholder),
            quantityInfo = comboQuantityAvailableUseCase.buildQuantityState(
                quantity = quantity,
                availableQty = combo.availableQty,
                availableQtyForDisplay = null,
                dailyLimit = null,
                monthlyLimit = null
            ),
            id = combo.generalId,
            position = cartPosition,
            item = combo,
            page = pageIndex,
            pageItemCount = pageItemCount
        )
    }
}
