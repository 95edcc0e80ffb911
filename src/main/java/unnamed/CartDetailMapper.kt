/*
 * Converts a cart Detail into a Detail2 by copying each field across unchanged. Only the
 * conditions go through the injected ConditionMapper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Detail

internal class CartDetailMapper(
    internal val conditionMapper: ConditionMapper
) : Mapper<Detail, Detail2>() {
    override fun map(data: Detail): Detail2 = data.run {
        Detail2(
            interestId = data.interestId,
            externalId = data.externalId,
            type = data.type,
            value = data.value,
            message = data.message,
            conditions = conditionMapper.map(data.conditions)
        )
    }
}
