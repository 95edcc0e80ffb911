/*
 * Builds icon-variant sold-by props that name the vendor. It does so only for the
 * cross-sell/up-sell use case, when the browse remote config enables sold-by and the vendor name
 * is non-empty. Every other case yields null, so the inferred return type is nullable SoldByProps.
 */
package com.dranero.android.beerrecommender.usecases.soldby

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByIconProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant

class SoldByUseCase(
    private val browseConfigs: BrowseFirebaseRemoteConfigProvider
) {

    operator fun invoke(useCase: ASUseCaseEnum, vendorName: String?) =
        if (browseConfigs.getConfigs().isSoldByEnabled == true
            && useCase == ASUseCaseEnum.CROSS_SELL_UP_SELL
            && !vendorName.isNullOrEmpty()
        )
            /**
             * vendorName is smart-cast to a non-null String here because of the contract on
             * isNullOrEmpty; the middle argument is passed as null.
             */
            SoldByProps(
                SoldByVariant.ICON,
                null,
                SoldByIconProps(
                    vendorName
                )
            )
        else null
}
