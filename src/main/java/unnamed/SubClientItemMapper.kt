package unnamed

import com.dranero.android.beesdatasource.datasource.subclient.model.SubClient
import com.dranero.android.checkout.entity.subClient.SubClientItem
import com.dranero.android.checkout.entity.subClient.SubClientItemType

/**
 * A sub-client as a choice of the sub-client list: not selected, enabled, its name over its tax id.
 */
class SubClientItemMapper : ListMapper<SubClient, SubClientItem>() {
    override fun mapItem(data: SubClient) = SubClientItem(
        itemType = SubClientItemType.SUB_CLIENT,
        selected = false,
        enabled = true,
        subClientId = data.id,
        title = data.name,
        description = data.taxId
    )
}
