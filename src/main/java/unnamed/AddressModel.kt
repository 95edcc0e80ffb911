package unnamed

/**
 * The delivery address of the account the user shops for, as a new request's address fields take it;
 * its lines as the support session holds them (line one "street, neighborhood, number").
 */
data class AddressModel(
    val addressData: AddressData? = null,
    val addressLineOne: String? = null,
    val addressLineTwo: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null
)
