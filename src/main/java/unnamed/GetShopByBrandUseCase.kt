package unnamed

import kotlinx.coroutines.flow.Flow

/** The brands of the home's shop-by-brand section; null when the section is not shown. */
interface GetShopByBrandUseCase {
    operator fun invoke(): Flow<ShopByBrand?>
}
