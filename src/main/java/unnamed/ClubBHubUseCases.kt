package unnamed

/** The use cases of the rewards hub: the hub itself, a redeemable's package change and adding a redeemable to the cart. */
data class ClubBHubUseCases(
    val clubBHubUseCase: GetClubBHubUseCase,
    val cartUseCase: ChangeVariantFromCombosVOUseCase,
    val addToCartUseCase: AddComboToCartUseCase
)
