/*
 * Converts between domain and remote deal enums by constant name. valueOf throws
 * IllegalArgumentException when the target enum lacks a same-named constant, so both enums must
 * keep matching names.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealProjection
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType

fun DealsType.toDealType(): DealType = DealType.valueOf(name)

fun DealType.toDealsType(): DealsType = DealsType.valueOf(name)

fun DealProjection.toDealsProjection(): DealsProjection = DealsProjection.valueOf(name)
