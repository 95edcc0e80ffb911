/*
 * Declares a Koin module that wires the order history feature: schedulers, an idling counter,
 * repositories, tracking, order actions and use cases. Every entry is a factory, so each request
 * builds a fresh instance and nothing here is cached or shared. Each get() resolves one
 * constructor argument by its parameter type at creation time, and creation fails then if the
 * started graph has no definition for that type.
 */
package com.dranero.android.orderhistory.di

import androidx.test.espresso.idling.CountingIdlingResource
import unnamed.SchedulersFacade
import com.dranero.android.orderhistory.core.actions.OrderActions
import com.dranero.android.orderhistory.core.actions.OrderActionsImpl
import com.dranero.android.orderhistory.datasource.OrderDetailsRepository
import com.dranero.android.orderhistory.datasource.ProcessByV3EndPoint
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderListRepository
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderListRepositoryImpl
import com.dranero.android.orderhistory.event.OrderDetailsTracking
import com.dranero.android.orderhistory.event.OrderEditItemsTracking
import com.dranero.android.orderhistory.event.OrderHistoryTracking
import com.dranero.android.orderhistory.ui.ordercancellation.reason.CancellationReasonUseCase
import com.dranero.android.orderhistory.ui.ordercancellation.reason.CancellationRequestUseCase
import com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase.GetOrderDetailsUseCase
import com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase.SendReorderUseCase
import com.dranero.android.orderhistory.usecase.PatchOrderQuantityUseCase
import com.dranero.android.orderhistory.usecase.account.GetAccountUseCase
import com.dranero.android.orderhistory.usecase.reorder.ReorderUseCase
import org.koin.dsl.module

object OrderHistoryDI {

    val module = module {
        factory { SchedulersFacade() }
        // The false argument turns off debug logging of counter changes. As a factory, each
        // consumer gets its own counter, so incrementing code and Espresso registration only agree
        // when they hold the same instance.
        factory { CountingIdlingResource("OrderListFragment_Network_Call", false) }

        factory { ProcessByV3EndPoint(orderHistoryServiceV3 = get(), orderMapper = get(), experimentsProvider = get()) }

        // The cast registers the binding under the interface type, so requests for
        // ClassifiedOrderListRepository resolve, while requests for the concrete class would not.
        factory { ClassifiedOrderListRepositoryImpl(get(), get()) as ClassifiedOrderListRepository }

        factory { OrderDetailsRepository(orderHistoryServiceV2 = get(), orderHistoryServiceV3 = get(), configuration = get()) }

        factory { OrderHistoryTracking(sdkTracking = get()) }

        factory { OrderEditItemsTracking(sdkTracking = get(), configuration = get()) }

        factory { OrderDetailsTracking(sdkTracking = get(), configuration = get()) }

        // Bound under OrderActions by the cast, like the repository above.
        factory {
            OrderActionsImpl(
                navController = get(),
                analyticsDI = get(),
                tracking = get()
            ) as OrderActions
        }

        // Positional get() calls match arguments by type, not name, so reordering constructor
        // parameters needs no change here.
        factory { ReorderUseCase(get(), get(), get(), get()) }
        factory { GetAccountUseCase(get(), get(), get()) }
        factory { PatchOrderQuantityUseCase(get(), get(), get()) }
        factory { CancellationReasonUseCase(get(), get(), get()) }
        factory { CancellationRequestUseCase(get(), get(), get()) }
        factory { GetOrderDetailsUseCase(get(), get(), get(), get()) }
        factory { SendReorderUseCase(get(), get()) }
    }
}
