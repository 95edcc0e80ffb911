package unnamed

/** The credit use case's name in CreditDI; the view models name its interface SellerRepository2. */
typealias CreditUseCase = SellerRepository2
