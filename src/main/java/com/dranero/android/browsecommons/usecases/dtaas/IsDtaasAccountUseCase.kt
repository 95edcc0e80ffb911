package com.dranero.android.browsecommons.usecases.dtaas

import com.dranero.android.browsecommons.usecases.AccountRelationshipsUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase

/**
 * Whether the current account buys through DTaaS (a distributor's store without a default one),
 * for the product list; built by `ProductsPageDI` over the account and its relationships. No page
 * asks it anything yet.
 */
class IsDtaasAccountUseCase(
    private val accountUseCase: AccountUseCase,
    private val accountRelationshipsUseCase: AccountRelationshipsUseCase
)
