/*
 * Builds the user id, group id and trait maps used for analytics from the user's current account,
 * including its delivery address, delivery windows and credit. Each method reads
 * user.currentAccount, which may be null, and falls back to empty strings, zero or null values.
 * getTraits extends the base class's map and calls buildAddressTraits and formatIsoDate for the
 * nested address and the date value.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.DeliveryAddress
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class SegmentTraitsProvider : AnalyticsUserTraits() {

    /**
     * Joins account id and user id with an underscore, e.g. account A1 and user u9 give A1_u9;
     * with no current account the result is _u9.
     */
    override fun getSegmentUserId(
        user: User
    ): String {
        return (user.currentAccount?.accountId
            .orEmpty()) + "_" + user.userID
    }

    /**
     * Prefixes the locale's country code, e.g. country BR with account A1 gives BR_A1, or BR_ when
     * there is no current account.
     */
    override fun getSegmentGroupId(
        user: User,
        locale: Locale
    ): String {
        return locale.country + "_" + (user.currentAccount?.accountId
            .orEmpty())
    }

    /**
     * Marks the group as keyed by account id; locale is not read, and a missing account yields an
     * empty group_value.
     */
    override fun getGroupTraits(user: User, locale: Locale): HashMap<String, Any> {
        val account = user.currentAccount
        return hashMapOf<String, Any>(

            "group_type" to "poc_id",
            "group_value" to account?.accountId.orEmpty()
        )
    }

    override fun getTraits(user: User, locale: Locale): HashMap<String, Any?> {
        val account = user.currentAccount

        // Entries go into the map returned by the base implementation, so any key also set there
        // is overwritten by the value here.
        return super.getTraits(user, locale).apply {

            // Unlike most string traits, poc_id and several later ones stay null rather than empty
            // when the account or field is missing.
            put("poc_id", account?.accountId)
            put("poc_name", account?.name.orEmpty())
            put("address", buildAddressTraits(account?.deliveryAddress, locale.country))
            put("poc_status", account?.status.orEmpty())
            put("customerAccountId", account?.customerAccountId)
            put("minimum_order_type", account?.minimumOrder?.type.orEmpty())
            // The minimum order value falls back to 0.0 so this trait is always numeric.
            put("minimum_order_value", account?.minimumOrder?.value ?: 0.0)
            put("ddc", account?.deliveryCenterId)
            put("delivery_schedule_id", account?.deliveryScheduleId)
            put("segment", account?.segment)
            put("sub_segment", account?.subSegment)
            put("channel", account?.channel)
            // sales_org_1 repeats the delivery center id also stored under ddc.
            put("sales_org_1", account?.deliveryCenterId)
            put("sales_org_2", account?.erpSalesCenter)
            put("rep_name", account?.salesRepresentative?.name)
            put("vendorAccountId", account?.vendorAccountId.orEmpty())
            put("vendorId", account?.vendorId.orEmpty())
            // Only the first delivery window is read; its start date is reformatted to a UTC
            // timestamp, and an absent or unparsable date becomes an empty string.
            put(
                "next_delivery_date",
                formatIsoDate(account?.deliveryWindows?.firstOrNull()?.startDate, locale).orEmpty()
            )
            // The expiration date is passed through as it is, without reformatting.
            put(
                "order_deadline",
                account?.deliveryWindows?.firstOrNull()?.expirationDate.orEmpty()
            )
            put("credit_limit", account?.credit?.total)
            put("used_credit", account?.credit?.balance)
            put("available_credit", account?.credit?.available)
            // These four traits are fixed constants, not derived from the user.
            put("trade_program_name", "")
            put("trade_program_registered", false)
            put("telesales_rep", false)
            put("is_large_retailer", false)

        }
    }

    /**
     * Every address key is always present; missing parts become empty strings, and country comes
     * from the caller rather than the address.
     */
    fun buildAddressTraits(deliveryAddress: DeliveryAddress?, country: String): Map<String, String> {
        return mapOf(
            "street" to deliveryAddress?.address.orEmpty(),
            "city" to deliveryAddress?.city.orEmpty(),
            "state" to deliveryAddress?.state.orEmpty(),
            "postal_code" to deliveryAddress?.zipcode.orEmpty(),
            "country" to country
        )
    }

    // Turns a yyyy-MM-dd date into a UTC timestamp string; null when absent or unparsable.
    fun formatIsoDate(isoTime: String?, locale: Locale): String? {
        // The inner return leaves formatIsoDate directly because runCatching is inline, so
        // getOrNull only matters when parsing throws, such as a ParseException.
        return runCatching {

            // A day string becomes that day at midnight UTC, written with the literal suffix
            // T00:00:00Z.
            val parserFormat = SimpleDateFormat("yyyy-MM-dd", locale)

            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale)

            // Both formats use UTC, so the day is not shifted by the device time zone between
            // parsing and formatting.
            parserFormat.timeZone = TimeZone.getTimeZone("UTC")
            formatter.timeZone = TimeZone.getTimeZone("UTC")

            return isoTime?.let { parserFormat.parse(it) }?.let { formatter.format(it) }

        }.getOrNull()
    }
}
