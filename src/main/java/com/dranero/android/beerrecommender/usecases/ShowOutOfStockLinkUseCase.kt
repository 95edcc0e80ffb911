/*
 * Out-of-stock link is never shown for cross-sell/up-sell or replacement use cases; otherwise only
 * when `hasOOSReplacement` is true, null counting as false.
 */
package com.dranero.android.beerrecommender.usecases

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum

class ShowOutOfStockLinkUseCase {
    operator fun invoke(useCase: ASUseCaseEnum, hasOOSReplacement: Boolean?) =
        when (useCase) {
            ASUseCaseEnum.CROSS_SELL_UP_SELL,
            ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT -> false
            else -> hasOOSReplacement == true
        }
}
