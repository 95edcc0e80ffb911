/*
 * Keeps the cart's empties items in the local repository. It can save one item's quantity, replace
 * the whole set, read the set back as a request body, or clear it. Every method does its
 * repository work on the io dispatcher.
 */
package com.dranero.android.cart.usecase

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity
import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties as RequestEmpties
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.cart.entity.Empties
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import kotlinx.coroutines.withContext
import unnamed.EmptiesUseCase

class EmptiesUseCaseImpl(
    private val repository: CartRepository,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider
) : EmptiesUseCase {
    override suspend fun saveEmptiesItemData(emptiesItemId: String, newQuantity: Int) {
        withContext(coroutineContextProvider.io()) {
            val updatedEmptiesItem = repository.fetchCartEmptiesById(emptiesItemId)
            // An id with no stored item does nothing; otherwise only the quantity changes, and the
            // copy is written back.
            updatedEmptiesItem?.let {
                val updated = it.copy(quantity = newQuantity)
                repository.insertOrUpdateEmpties(updated)
                updated
            }
        }
    }

    override suspend fun insertOrUpdate(empties: Empties) {
        withContext(coroutineContextProvider.io()) {
            // Clearing first makes this a full replacement: stored A,B plus incoming B,C leaves
            // B,C, and an empty incoming list leaves nothing.
            repository.removeAllEmpties()
            empties.emptiesList.map {
                CartEmptiesItemEntity(
                    it.id,
                    it.name,
                    it.minimumQuantity,
                    it.maximumQuantity,
                    it.quantity
                )
            }.onEach { repository.insertOrUpdateEmpties(it) }
        }
    }

    override suspend fun fetchEmptiesSavedData() = withContext(coroutineContextProvider.io()) {
        // Returns null rather than an empty request when nothing is stored, and keeps only the id
        // and quantity of each item.
        repository.fetchCartEmpties().takeUnless { it.isEmpty() }?.let { emptiesList ->
            RequestEmpties(emptiesList.map { emptiesItem ->
                RequestEmpties.EmptiesItem(
                    emptiesItem.id,
                    emptiesItem.quantity
                )
            })
        }
    }

    override suspend fun removeEmpties() {
        withContext(coroutineContextProvider.io()) {
            repository.removeAllEmpties()
        }
    }
}
