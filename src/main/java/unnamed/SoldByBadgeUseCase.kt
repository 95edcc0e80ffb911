package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByIconProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByThumbnailUrlProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant

/**
 * The sold-by badge of a product cell: the seller's name with an icon or the seller's thumbnail.
 */
class SoldByBadgeUseCase(private val browseFlags: BrowseFlags) {

    /** Null while the browse configuration hides the badge or the seller has no name. */
    fun getSoldByProps(variant: SoldByVariant, name: String, iconUrl: String): SoldByProps? {
        if (!browseFlags.isSoldByEnabled || name.isEmpty()) return null
        return when (variant) {
            SoldByVariant.ICON -> SoldByProps(variant, soldByIconProps = SoldByIconProps(name))
            SoldByVariant.THUMBNAIL_URL -> SoldByProps(variant, soldByThumbnailUrlProps = SoldByThumbnailUrlProps(name, iconUrl))
        }
    }
}
