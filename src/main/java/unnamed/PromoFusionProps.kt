package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.PromoFusion

/**
 * The promotions and combos the legacy product details page shows for its product.
 */
data class PromoFusionProps(val promoFusion: PromoFusion) : BaseProps()
