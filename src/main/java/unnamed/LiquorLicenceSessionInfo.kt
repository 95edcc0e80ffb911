/*
 * Holds a liquor licence's number, type and expiry as nullable strings, built directly or from a
 * LiquorLicense.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.LiquorLicense

data class LiquorLicenceSessionInfo(
    val number: String? = null,
    val type: String? = null,
    val expiration: String? = null
) {
    /**
     * Copies the licence's expirationDate into expiration.
     */
    constructor(licence: LiquorLicense): this(
        number = licence.number,
        type = licence.type,
        expiration = licence.expirationDate
    )

    override fun toString(): String =
        "AccountInfoLiquorLicenceSession(number=$number, type=$type, expiration=$expiration)"
}
