/*
 * Four required string fields for a registration, none with defaults.
 */
package unnamed

data class RegisterProps(
    val originalVendorId: String,
    val document: String,
    val businessName: String,
    val originalVendorName: String,
)
