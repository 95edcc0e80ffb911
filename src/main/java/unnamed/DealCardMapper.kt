package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.browsecommons.shared_components.DealCellProps

/**
 * A class for converting a deal item to a card model for display.
 */
class DealCardMapper {

    /**
     * Transforms a deal into a deal card model ready for display
     * @param deal The deal to transform
     * @param placeholder Placeholder resource ID for the deal image
     * @return A DealCellProps that can be used directly by the view
     */
    fun toCardModel(
        deal: Deals,
        placeholder: Int
    ): DealCellProps {

        val title = ComponentProps(
            value = deal.title
        )

        val image = ImageContent(
            baseUrl = deal.image,
            placeholder = placeholder
        ).toImageProps()

        // Every card gets unifiedPromotion set to true, and the whole deal is passed as item so
        // later code has more than the title and image.
        return DealCellProps(
            titleInfo = title,
            imageInfo = image,
            id = deal.generalId,
            item = deal,
            unifiedPromotion = true
        )
    }
}
