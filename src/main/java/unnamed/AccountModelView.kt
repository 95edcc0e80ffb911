/*
 * An account's ids, ddc, vendor id and isAbiPoc flag, all nullable.
 */
package unnamed

data class AccountModelView(
    val id: String?,
    val vendorAccountId: String?,
    val ddc: String?,
    val isAbiPoc: Boolean?,
    val vendorId: String?
)
