package com.dranero.android.beerrecommender.data.dto

import com.dranero.android.beerrecommender.data.model.ASAccountModel
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount

/** Maps the current account of either account model to the recommender's account. */
class ASAccountDTO {

    /** The multi-contract account's current store and its vendor; empty values without an account. */
    fun toDomain(account: MultiContractAccount?): ASAccountModel {
        val store = account?.storeInfo?.currentStore
        return ASAccountModel(
            accountId = account?.accountId.orEmpty(),
            storeId = store?.id.orEmpty(),
            vendorId = store?.vendorId ?: account?.defaultVendor?.id.orEmpty()
        )
    }

    /** The single-contract account's vendor (its store); empty values without an account. */
    fun toDomain(account: Account?): ASAccountModel =
        ASAccountModel(
            accountId = account?.accountId.orEmpty(),
            storeId = account?.vendor?.id.orEmpty(),
            vendorId = account?.vendorId ?: account?.vendor?.vendorId.orEmpty()
        )
}
