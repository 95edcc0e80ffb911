/*
 * Converts stock availability both ways between domain StockAvailability and data-layer
 * DealsAvailability, pairing quantity with count and converting the availability source.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.DealsAvailability

fun StockAvailability.toDealsAvailability(): DealsAvailability = DealsAvailability(count = quantity, availability = availability.toProductListSource())
fun DealsAvailability.toDomainModel(): StockAvailability = StockAvailability(quantity = count, availability = availability.toBrowseDomainSource())
