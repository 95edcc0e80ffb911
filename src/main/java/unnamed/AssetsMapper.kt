package unnamed

import com.dranero.android.crs.model.dynamicforms.Assets

/**
 * The assets of one page, as the asset list shows them.
 */
object AssetsMapper {

    fun toAssets(assetsResponse: AssetsResponse): List<Assets> =
        assetsResponse.content.map {
            Assets(id = it.id, category = it.category, brand = it.brand, serialNumber = it.serialNumber, tag = it.tag)
        }
}
