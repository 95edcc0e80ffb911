package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.browsedomain.shopex.ShopexSortBy as DomainShopexSortBy

/** The data layer's sort order as the browse domain's (both enums name the same orders). */
fun ShopexSortBy.toDomain(): DomainShopexSortBy = DomainShopexSortBy.valueOf(name)

/** The browse domain's sort order as the data layer's. */
fun DomainShopexSortBy.toDataShopexSortBy(): ShopexSortBy = ShopexSortBy.valueOf(name)
