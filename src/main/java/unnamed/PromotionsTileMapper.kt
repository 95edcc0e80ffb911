package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.PromotionsTile
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.PromotionsTileContent

/**
 * A null contents list stays null instead of becoming empty.
 */
fun PromotionsTile.toPromotionsTile() =
    PromotionsTileModel(enabled, contents?.map { it.toPromotionsTileContent() })

fun PromotionsTileContent.toPromotionsTileContent() =
    PromotionsTileContentModel(language, title, iconImageUrl)
