/*
 * Derives display values from a rewards Sku and its package variants. It also reports cart
 * quantity changes to AnalyticsTracker as add, remove or edit events, depending on how the truck
 * and selected quantities compare.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.beesdatasource.datasource.cart.model.RewardsProduct
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.text.TextProps
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.data.domain.model.Sku

/**
 * No label is shown when multiple packages are enabled; otherwise the label is the pack's unit of
 * measurement, or null when either is missing.
 */
fun Sku.unitOfMeasurementLabel(isMultiplePackageEnabled: Boolean): UnitOfMeasureProps? =
    if (isMultiplePackageEnabled) {
        null
    } else {
        pack?.unitOfMeasurement?.let {
            UnitOfMeasureProps(TextProps.Text(text = it))
        }
    }

/**
 * Returns the first variant whose package id equals the given one, else the Sku itself; a null id
 * also matches a variant lacking a pack or package id.
 */
fun Sku.findVariantByPackageId(variantState: ItemPackageId?): Sku =
    variants?.firstOrNull { it.pack?.itemPackageId == variantState } ?: this

/**
 * Collecting into a set keeps each package type once, in first-seen order, starting with the Sku's
 * own.
 */
fun Sku.packageTypes(): List<String> =
    buildSet {
        pack?.itemPackageId?.type?.let { add(it) }
        variants?.forEach { it.pack?.itemPackageId?.type?.let { add(it) } }
    }.toList()

fun Sku.buildPackageInfo(): VolumeProps {
    val packageDescription = pack?.fullPackageDescription
    val containerDescription = container?.fullContainerDescription
    val isReturnable = container?.returnable == true
    // Two non-empty descriptions are joined by a newline; otherwise whichever is non-null is used,
    // and an empty string when both are null.
    val descriptions = when {
        !packageDescription.isNullOrEmpty() && !containerDescription.isNullOrEmpty() ->
            "$packageDescription\n$containerDescription"

        packageDescription != null -> packageDescription
        containerDescription != null -> containerDescription
        else -> ""
    }

    return VolumeProps(
        volumeFormatted = descriptions,
        returnable = isReturnable,
        icon = R.drawable.ic_returnable,
    )
}

fun Sku.trackQuantityChange(
    trackingEvent: AnalyticsTracker,
    position: Int,
    source: String?,
) {
    // At most one event fires: 0 to 3 is an add, 2 to 0 a removal, 2 to 5 an edit, and equal
    // quantities send nothing.
    when {
        truckQuantity == 0 && quantitySelected > 0 ->
            trackingEvent.challengePurchaseAdded(
                sku = this,
                listQuantity = position,
                vendorId = source,
                addMethod = "Add Button",
            )

        truckQuantity > 0 && quantitySelected == 0 ->
            trackingEvent.challengeMultiplePurchaseRemoved(
                sku = this,
                listQuantity = position,
                vendorId = source,
            )

        truckQuantity != quantitySelected ->
            trackingEvent.challengeMultiplePurchaseEdited(
                sku = this,
                listQuantity = position,
                vendorId = source,
            )
    }
}

fun Collection<Sku>.trackAddAll(
    trackingEvent: AnalyticsTracker,
    position: Int,
    source: String?,
) {
    forEach { sku ->
        trackingEvent.challengePurchaseAdded(
            sku = sku,
            listQuantity = position,
            vendorId = source,
            addMethod = "Add All Button",
        )
    }
}
