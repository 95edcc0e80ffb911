package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem

/** The volume text of a deal's item: its description, as the descriptions of a package are joined. */
class VolumeInfo(
    private val descriptionFormatter: DescriptionFormatter
) {
    fun formatLabel(item: DealsItem?): String =
        descriptionFormatter.joinDescriptions(item?.description, null)

    /** A cart item's volume text: its package and container descriptions joined. */
    fun formatLabel(item: CartItem): String =
        descriptionFormatter.joinDescriptions(item.fullPackageDescription, item.fullContainerDescription)
}
