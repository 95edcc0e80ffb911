/*
 * Works out a display name for an item's container and packs it, with the package's item and unit
 * counts, into an ItemQuantity. With multi-contract on, the name comes from the container name use
 * case. Otherwise it is either the title-cased unit of measurement or the plain container name.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import java.util.Locale

class ItemContainerNameFormatter(
    private val browseFlags: BrowseFlags,
    private val containerNameUseCase: ContainerNameUseCase
) {

    /**
     * The price-per-unit flag chooses between the unit of measurement and the container name.
     */
    fun createItemSummary(item: Item): ItemQuantity {
        val containerName = resolveContainerName(item, browseFlags.pricePerUnitEnabled)
        return ItemQuantity(
            item.itemPackage?.itemCount,
            item.itemPackage?.unitCount,
            containerName
        )
    }

    fun createItemSummaryWithPoc(item: Item, isOldBRFPoc: Boolean): ItemQuantity {
        val containerName = resolveContainerName(item, isOldBRFPoc)
        return ItemQuantity(
            item.itemPackage?.itemCount,
            item.itemPackage?.unitCount,
            containerName
        )
    }

    fun resolveContainerName(item: Item, isOldBRFPoc: Boolean): String? {
        // Each preferred flag is true only when the price details say so explicitly; a null
        // anywhere in the chain counts as false.
        return if (browseFlags.multiContractEnabled) {
            containerNameUseCase(
                ContainerProps(
                    preferredUnit = item.priceDetails?.container?.preferredPrice == true,
                    preferredUOM = item.priceDetails?.uom?.preferredPrice == true,
                    nameUnit = item.container?.name,
                    nameUOM = item.container?.unitOfMeasurement
                )
            )
        } else {
            resolveRawContainerName(isOldBRFPoc, item)
        }
    }

    fun resolveRawContainerName(isOldBRFPoc: Boolean, item: Item) =
        if (isOldBRFPoc) {
            // For example, "CAN" becomes "Can"; a null container or unit gives null.
            item.container?.unitOfMeasurement?.lowercase(Locale.getDefault())?.let { uom ->
                uom.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            }
        } else {
            item.container?.name
        }
}
