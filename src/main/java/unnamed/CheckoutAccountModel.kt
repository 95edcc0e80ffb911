package unnamed

/**
 * The account the cart and checkout are for, as the cart summary shows it.
 */
data class CheckoutAccountModel(
    val accountName: String = ""
)
