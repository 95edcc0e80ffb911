package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.datasource.OrderCancellationRepository
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderListRepository
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderListRepositoryImpl
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderUseCase
import com.dranero.android.orderhistory.event.OrderDetailsTracking
import com.dranero.android.orderhistory.event.OrderHistoryTracking
import com.dranero.android.orderhistory.network.CancellationService
import com.dranero.android.orderhistory.ui.ordercancellation.reason.CancellationReasonUseCase
import com.dranero.android.orderhistory.ui.ordercancellation.reason.CancellationReasonViewModel
import com.dranero.android.orderhistory.ui.orderdetails.legacy.OrderDetailViewModel
import com.dranero.android.orderhistory.network.OrderHistoryServiceV3
import com.dranero.android.orderhistory.usecase.account.GetAccountUseCase
import com.dranero.android.orderhistory.network.OrderListService
import com.dranero.android.orderhistory.ui.orderdetails.hexa.mapper.OrderDetailsHexaMapper
import com.dranero.android.orderhistory.ui.orderdetails.hexa.mapper.OrderDetailsHexaMapperV3
import com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase.GetOrderDetailsUseCase
import com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase.SendReorderUseCase
import com.dranero.android.orderhistory.ui.orderlist.tabList.ClassifiedOrderViewModel
import com.dranero.android.orderhistory.ui.orderlist.tabList.mapper.OrderListMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.dranero.android.orderhistory.network.OrderEditService
import com.dranero.android.orderhistory.usecase.edit.OrderEditUseCase

/**
 * The order list by tab (open and completed orders): the order configuration, the list service
 * ([OrderListServiceDefinition]), its repository, mapper, tracker, use case and view model; an
 * order's details: the details service ([OrderHistoryServiceV3Definition]), mapper, use cases
 * (details, reorder), tracker and view model; an order's cancellation: the cancellation service
 * ([CancellationServiceDefinition]), repository, use cases and the form's and confirmation's view models;
 * the products and delivery-date edits: the edit service ([OrderEditServiceDefinition]), its use case,
 * the edits' and their confirmation's view models.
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
        factory<OrderHistoryServiceV3>(definition = OrderHistoryServiceV3Definition)
        factory { OrderDetailsHexaMapperV3(get()) as OrderDetailsHexaMapper }
        factory { GetOrderDetailsUseCase(get(), get(), get(), get()) }
        factory { SendReorderUseCase(get()) }
        factory { OrderDetailsTracking(sdkTracking = get()) }
        viewModel(definition = HexaOrderDetailsViewModelDefinition)
        viewModel { OrderDetailViewModel(get(), get(), get()) }
        factory<CancellationService>(definition = CancellationServiceDefinition)
        single<OrderCancellationRepository>(definition = OrderCancellationRepositoryDefinition)
        factory { GetAccountUseCase(get()) }
        single(definition = GetCancellationReasonsUseCaseDefinition)
        single(definition = SubmitCancellationReasonUseCaseDefinition)
        viewModel(definition = OrderCancellationViewModelDefinition)
        viewModel(definition = OrderCancellationSuccessViewModelDefinition)
        factory { CancellationReasonUseCase(get(), get()) }
        viewModel { CancellationReasonViewModel(get(), get()) }
        factory<OrderEditService>(definition = OrderEditServiceDefinition)
        factory { OrderEditUseCase(get(), get()) }
        viewModel(definition = ProductsEditViewModelDefinition)
        viewModel(definition = EditSuccessViewModelDefinition)
        viewModel(definition = DeliveryDateEditViewModelDefinition)
    }
}
