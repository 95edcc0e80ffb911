package unnamed

/**
 * The account the support session acts for, as the product-exchange invoice request names it.
 */
object ProviderTokenId {
    val tokenId: String
        get() = CheckoutCache.userModel.accountId
}
