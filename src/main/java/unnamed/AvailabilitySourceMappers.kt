package unnamed

import com.dranero.android.browsedomain.availability.model.AvailabilitySource
import com.dranero.android.beesdatasource.datasource.productlist.dto.AvailabilitySource as ProductListAvailabilitySource

/** The browse domain's availability source as the data layer's (same constants). */
fun AvailabilitySource.toProductListSource(): ProductListAvailabilitySource = ProductListAvailabilitySource.valueOf(name)

/** The data layer's availability source as the browse domain's (same constants). */
fun ProductListAvailabilitySource.toBrowseDomainSource(): AvailabilitySource = AvailabilitySource.valueOf(name)
