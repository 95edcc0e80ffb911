/*
 * Holds a liquor license number and expiration date as strings, each optional in the constructor.
 */
package unnamed

data class NormalizedLiquorLicense(val number: String = "", val expirationDate: String = "")
