package unnamed

/**
 * The delivery address of the account the user shops for, as a new request's address fields take it.
 */
data class AddressModel(val addressData: AddressData? = null)
