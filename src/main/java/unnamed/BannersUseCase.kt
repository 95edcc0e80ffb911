package unnamed

/** The legacy home's banner carousel: the CMS banners of a store's vendors, the home's banners use case. */
typealias BannersUseCase = GetBannersUseCase
