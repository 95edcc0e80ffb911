/*
 * Builds analytics traits from the user's current multi-contract account on top of
 * AnalyticsUserTraits. Group traits, the segment group id and the segment user id all come from
 * accountId. getTraits adds delivery and billing address maps and account fields to the parent's
 * map. A missing account or field becomes an empty string, so no value is ever null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractBillingAddress
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractDeliveryAddress
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import java.util.Locale

class MultiContractTraits : AnalyticsUserTraits() {

    /**
     * Both address mappers emit the same eight keys. A null address yields eight empty strings,
     * while present coordinates keep their own type, which is why the value type is Any.
     */
    fun toBillingTraits(billingAddress: MultiContractBillingAddress?): Map<String, Any> =
        mapOf(
            "addressLine1" to (billingAddress?.address
                ?: ""),
            "addressLine2" to (billingAddress?.address2
                ?: ""),
            "addressLine3" to (billingAddress?.address3
                ?: ""),
            "city" to (billingAddress?.city ?: ""),
            "latitude" to (billingAddress?.latitude
                ?: ""),
            "longitude" to (billingAddress?.longitude
                ?: ""),
            "state" to (billingAddress?.state ?: ""),
            "zipcode" to (billingAddress?.zipcode ?: "")
        )

    fun toDeliveryTraits(deliveryAddress: MultiContractDeliveryAddress?): Map<String, Any> =
        mapOf(
            "addressLine1" to (deliveryAddress?.address
                ?: ""),
            "addressLine2" to (deliveryAddress?.address2
                ?: ""),
            "addressLine3" to (deliveryAddress?.address3
                ?: ""),
            "city" to (deliveryAddress?.city ?: ""),
            "latitude" to (deliveryAddress?.latitude
                ?: ""),
            "longitude" to (deliveryAddress?.longitude
                ?: ""),
            "state" to (deliveryAddress?.state ?: ""),
            "zipcode" to (deliveryAddress?.zipcode ?: "")
        )

    override fun getGroupTraits(user: User, locale: Locale): HashMap<String, Any> {
        val multiContractAccount = user.currentMultiContractAccount
        return hashMapOf(
            "group_type" to "poc_id",
            "group_value" to (multiContractAccount?.accountId ?: "")
        )
    }

    override fun getSegmentGroupId(user: User, locale: Locale): String {
        val multiContractAccount = user.currentMultiContractAccount
        // For example, country "BR" with account "123" gives "BR_123"; with no account it gives
        // "BR_".
        return "${locale.country}_${multiContractAccount?.accountId
            ?: ""}"
    }

    override fun getSegmentUserId(user: User): String {
        val multiContractAccount = user.currentMultiContractAccount
        // For example, account "123" and user "u1" give "123_u1"; with no account this gives
        // "_u1".
        return "${multiContractAccount?.accountId ?: ""}_${user.userID}"
    }

    override fun getTraits(user: User, locale: Locale): HashMap<String, Any> {
        val multiContractAccount = user.currentMultiContractAccount
        // Any entry from the parent under one of these five keys is overwritten by the put calls
        // that follow.
        return super.getTraits(user, locale).apply {
            put("deliveryAddress", toDeliveryTraits(multiContractAccount?.deliveryAddress))
            put("billingAddress", toBillingTraits(multiContractAccount?.billingAddress))
            put("poc_id", multiContractAccount?.accountId ?: "")
            put("poc_name", multiContractAccount?.legalName ?: "")
            put("segment", multiContractAccount?.segment ?: "")
        }
    }

}
