package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderListRepository
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderListRepositoryImpl
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderUseCase
import com.dranero.android.orderhistory.event.OrderHistoryTracking
import com.dranero.android.orderhistory.network.OrderListService
import com.dranero.android.orderhistory.ui.orderlist.tabList.ClassifiedOrderViewModel
import com.dranero.android.orderhistory.ui.orderlist.tabList.mapper.OrderListMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The order list by tab (open and completed orders): the order configuration, the list service
 * ([OrderListServiceDefinition]), its repository, mapper, tracker, use case and view model.
 * [OrderHistoryDI.module] and the other definitions of this package join it as their classes come in.
 */
object OrderHistoryListDI {
    val module = module {
        single { OrderHistoryConfiguration(get(), get()) }
        factory<OrderListService>(definition = OrderListServiceDefinition)
        factory { OrderListMapper(get()) }
        factory { ClassifiedOrderListRepositoryImpl(get(), get()) as ClassifiedOrderListRepository }
        factory { OrderHistoryTracking(sdkTracking = get()) }
        factory { ClassifiedOrderUseCase(get(), get()) }
        viewModel { ClassifiedOrderViewModel(get(), get()) }
    }
}
