/*
 * Maps price component props into the sellable-view prop types and formats nullable amounts as
 * currency text. The container-unit mapper hands its nested values to the container-values mapper,
 * and the other mappers copy fields one to one.
 */
package com.dranero.android.beesdsm.beescustomerdsm.extensions

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerContainerUnitValues
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerSellableContainerValues
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.sellable.PricePerSellableProps
import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.util.Locale

fun PricePerComponentProps.ContainerUnit.toContainerUnitProps() = PricePerSellableProps.ContainerUnitPropsSellable(
    price = price,
    locale = locale,
    containerValues = pricePerContainerUnitValues.toContainerViewValues()
)

fun PricePerContainerUnitValues.toContainerViewValues() = PricePerSellableContainerValues(
    itemCount = this.itemCount,
    unitCount = this.unitCount,
    unitOfMeasurement = this.unitOfMeasurement
)

fun PricePerComponentProps.UOM.toUOMViewProps() = PricePerSellableProps.UOMSellableProps(
    price = this.price,
    locale = this.locale,
    uomValue = this.uomValue
)

/**
 * A null amount gives an empty string, not a formatted zero. The default locale is read on each
 * call that omits it.
 */
fun Double?.toCurrencyString(locale: Locale = Locale.getDefault()): String {
    return this?.let {
        locale.formatCurrency(it)
    } ?: ""
}
