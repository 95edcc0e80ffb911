/*
 * Maps remote-config promotion tile models into the app's own types; a null contents list stays
 * null rather than becoming empty.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.PromotionsTile
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.PromotionsTileContent

fun PromotionsTile.toPromotionsTile() =
    PromotionsTile2(enabled, contents?.map { it.toPromotionsTileContent() })

fun PromotionsTileContent.toPromotionsTileContent() =
    unnamed.PromotionsTileContent(language, title, iconImageUrl)
