package unnamed

/** The credit web view's use case under CreditDI's name; its implementation and view model name it CreditWebViewRepository. */
typealias CreditWebViewUseCase = CreditWebViewRepository
