/*
 * Implements the empties repository on top of CartCheckoutService, mapping between the cart's
 * Empties entity, stored EmptiesItem rows, view data and a request payload. persist replaces the
 * stored items and clear removes them. invoke reads back whatever was stored to build the request,
 * so it reflects the last persist unless clear ran after it. persist and toViewData switch to the
 * IO dispatcher, while clear and invoke run on the caller's context.
 */
package com.dranero.android.checkout.viewmodel.usecase.empties

import com.dranero.android.beesdatasource.datasource.cart.integration.CartCheckoutService
import com.dranero.android.beesdatasource.datasource.cart.model.EmptiesItem
import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties as RequestEmpties
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cart.entity.Empties
import kotlinx.coroutines.withContext
import unnamed.EmptiesRepository
import unnamed.UseCaseResult

class FetchEmptiesUseCaseImpl(
    private val cartCheckoutService: CartCheckoutService,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider
) : EmptiesRepository {

    /**
     * The old rows are removed before the insert, so each call replaces the stored set rather than
     * merging with it. If insertAll throws, the previous items are already gone.
     */
    override suspend fun persist(empties: Empties) {
        withContext(coroutineContextProvider.io()) {
            cartCheckoutService.removeEmpties()
            val emptiesItems = empties.emptiesList.map { emptiesList ->
                EmptiesItem(
                    id = emptiesList.id,
                    name = emptiesList.name,
                    minimumQuantity = emptiesList.minimumQuantity,
                    maximumQuantity = emptiesList.maximumQuantity,
                    quantity = emptiesList.quantity
                )
            }
            cartCheckoutService.insertAll(emptiesItems)
        }
    }

    override suspend fun clear() {
        cartCheckoutService.removeEmpties()
    }

    override suspend fun toViewData(dto: Empties?): EmptiesViewData? {
        return withContext(coroutineContextProvider.io()) {
            // A null dto yields null. Otherwise each entry is copied field by field, with the last
            // two item arguments passed as null.
            dto?.let {
                EmptiesViewData(
                    title = dto.title,
                    subTitle = dto.subtitle,
                    emptiesList = dto.emptiesList.map {
                        EmptiesViewData.EmptyItemViewData(
                            id = it.id,
                            name = it.name,
                            minQuantity = it.minimumQuantity,
                            maxQuantity = it.maximumQuantity,
                            quantity = it.quantity,
                            null,
                            null
                        )
                    }
                )
            }
        }
    }

    override suspend fun invoke(): UseCaseResult<RequestEmpties> {
        val emptiesItems = cartCheckoutService.fetchCartEmptiesItem()
        // Only id and quantity reach the request; for example, two stored items give a request
        // with two entries. With no stored items a Failure is returned instead of a Success
        // holding an empty list.
        return if (emptiesItems.isNotEmpty()) {
            UseCaseResult.Success(RequestEmpties(
                emptiesItems.map {
                    RequestEmpties.EmptiesItem(
                        id = it.id,
                        quantity = it.quantity
                    )
                }
            ))
        } else {
            UseCaseResult.Failure("")
        }
    }
}
