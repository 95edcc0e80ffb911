/*
 * Wires the order history feature into a Koin container: network services, repositories, mappers,
 * use cases and view models are each registered under a type, and Koin builds each one on request
 * by resolving its constructor arguments through get(). Data moves from the Retrofit-backed
 * services through repositories and use cases into the view models, with SchedulersFacade,
 * OrderMapper, OrderActions and OrderHistoryConfiguration reused across most layers. A factory
 * definition yields a fresh object on every resolution, a single yields one object shared per
 * container, and a viewModel definition yields one object per ViewModel owner.
 */
package com.dranero.android.orderhistory.di

import androidx.test.espresso.idling.CountingIdlingResource

import com.dranero.android.orderhistory.commons.OrderMapper
import com.dranero.android.orderhistory.commons.rxutils.SchedulersFacade
import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.core.actions.OrderActions
import com.dranero.android.orderhistory.datasource.OrderCancellationRepository
import com.dranero.android.orderhistory.datasource.OrderDetailsRepository
import com.dranero.android.orderhistory.datasource.OrderEditRepository
import com.dranero.android.orderhistory.datasource.OrderListPagingRepository
import com.dranero.android.orderhistory.datasource.ProcessByV2EndPoint
import com.dranero.android.orderhistory.datasource.ProcessByV3EndPoint
import com.dranero.android.orderhistory.datasource.ProcessOrderRequest
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderListRepository
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderUseCase
import com.dranero.android.orderhistory.event.OrderDetailsTracking
import com.dranero.android.orderhistory.event.OrderEditItemsTracking
import com.dranero.android.orderhistory.event.OrderHistoryTracking
import com.dranero.android.orderhistory.network.CancellationService
import com.dranero.android.orderhistory.network.OrderEditService
import com.dranero.android.orderhistory.network.OrderHistoryServiceV2
import com.dranero.android.orderhistory.network.OrderHistoryServiceV3
import com.dranero.android.orderhistory.network.OrderListService
import com.dranero.android.orderhistory.ui.edit.deliverydate.DeliveryDateEditViewModel
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditViewModel
import com.dranero.android.orderhistory.ui.edit.success.EditSuccessViewModel
import com.dranero.android.orderhistory.ui.ordercancellation.finish.CancellationFinishViewModel
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationSuccessViewModel
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel
import com.dranero.android.orderhistory.ui.ordercancellation.reason.CancellationReasonUseCase
import com.dranero.android.orderhistory.ui.ordercancellation.reason.CancellationReasonViewModel
import com.dranero.android.orderhistory.ui.ordercancellation.reason.CancellationRequestUseCase
import com.dranero.android.orderhistory.ui.orderdetails.hexa.HexaOrderDetailsViewModel
import com.dranero.android.orderhistory.ui.orderdetails.hexa.mapper.OrderDetailsHexaMapper
import com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase.GetOrderDetailsUseCase
import com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase.SendReorderUseCase
import com.dranero.android.orderhistory.ui.orderdetails.legacy.OrderDetailViewModel
import com.dranero.android.orderhistory.ui.orderlist.OrderListViewModel
import com.dranero.android.orderhistory.ui.orderlist.tabList.ClassifiedOrderViewModel
import com.dranero.android.orderhistory.ui.orderlist.tabList.mapper.OrderListMapper
import com.dranero.android.orderhistory.usecase.PatchOrderQuantityUseCase
import com.dranero.android.orderhistory.usecase.account.GetAccountUseCase
import com.dranero.android.orderhistory.usecase.cancellation.GetCancellationReasonsUseCase
import com.dranero.android.orderhistory.usecase.cancellation.SubmitCancellationReasonUseCase
import com.dranero.android.orderhistory.usecase.edit.OrderEditUseCase
import com.dranero.android.orderhistory.usecase.reorder.ReorderUseCase

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

import unnamed.OrderHistoryIdlingResource

/**
 * Registers the order history definitions: factories first, then singletons and view models.
 */
internal object OrderHistoryDIModule1 : Function1<Module, Unit> {

    /**
     * Because the object is a Function1<Module, Unit>, it can be applied as
     * OrderHistoryDIModule1(module) to add every definition below to that module.
     */
    override operator fun invoke(module: Module) {
        // The three unnamed get() calls let Koin choose the arguments by SchedulersFacade's
        // constructor parameter types. As a factory, each consumer receives its own facade, but
        // the singletons below keep the one they were built with.
        module.factory<com.dranero.android.orderhistory.commons.rxutils.SchedulersFacade> { com.dranero.android.orderhistory.commons.rxutils.SchedulersFacade(get(), get(), get()) }
        // Espresso's CountingIdlingResource takes a resource name, so this get() needs a String
        // definition in the container. Every resolution yields a new counter that starts at zero.
        module.factory<androidx.test.espresso.idling.CountingIdlingResource> { CountingIdlingResource(get()) }
        // This is a factory, so each OrderDetailViewModel gets its own idling resource rather than
        // a shared counter.
        module.factory<OrderHistoryIdlingResource> { com.dranero.android.orderhistory.di.OrderHistoryIdlingResourceImp() }
        // Four of the five services come from OrderHistoryRetrofitAdapter30, with the interface
        // passed as an explicit type argument.
        module.factory<OrderEditService> {
            com.dranero.android.orderhistory.datasource.retrofit.OrderHistoryRetrofitAdapter30.orderHistoryService<OrderEditService>()
        }
        module.factory<CancellationService> {
            com.dranero.android.orderhistory.datasource.retrofit.OrderHistoryRetrofitAdapter30.orderHistoryService<CancellationService>()
        }
        // This service comes from OrderHistoryRetrofitAdapter instead, and its type argument is
        // inferred from the factory's declared type.
        module.factory<OrderHistoryServiceV2> {
            com.dranero.android.orderhistory.datasource.retrofit.OrderHistoryRetrofitAdapter.orderHistoryService()
        }
        module.factory<OrderHistoryServiceV3> {
            com.dranero.android.orderhistory.datasource.retrofit.OrderHistoryRetrofitAdapter30.orderHistoryService<OrderHistoryServiceV3>()
        }
        module.factory<OrderListService> {
            com.dranero.android.orderhistory.datasource.retrofit.OrderHistoryRetrofitAdapter30.orderHistoryService<OrderListService>()
        }
        // Named arguments bind the mapper, actions and context explicitly. androidContext()
        // resolves only if a context was supplied when Koin was started.
        module.factory<ProcessByV2EndPoint> {
            ProcessByV2EndPoint(
                orderMapper = get<com.dranero.android.orderhistory.commons.OrderMapper>(),
                orderActions = get<OrderActions>(),
                context = androidContext()
            )
        }
        // The first two arguments are positional get() calls, which Koin resolves from the
        // constructor's parameter types.
        module.factory<ProcessByV3EndPoint> { ProcessByV3EndPoint(get(), get(), androidContext()) }
        module.factory<ClassifiedOrderListRepository> { com.dranero.android.orderhistory.datasource.list.ClassifiedOrderListRepositoryImpl(get(), get()) }
        module.factory<OrderDetailsRepository> {
            // OrderHistoryConfiguration is registered further down as a single. This still works
            // because Koin runs this lambda only when OrderDetailsRepository is requested, and by
            // then every definition in invoke has been added.
            OrderDetailsRepository(get<com.dranero.android.orderhistory.core.OrderHistoryConfiguration>(), get<com.dranero.android.orderhistory.commons.rxutils.SchedulersFacade>())
        }
        // All three tracking classes are factories, so every view model that asks for one gets a
        // separate instance.
        module.factory<com.dranero.android.orderhistory.event.OrderHistoryTracking> { OrderHistoryTracking() }
        module.factory<com.dranero.android.orderhistory.event.OrderEditItemsTracking> { OrderEditItemsTracking() }
        module.factory<com.dranero.android.orderhistory.event.OrderDetailsTracking> { OrderDetailsTracking() }
        // OrderActions is obtained through OrderActionsManager.create rather than a constructor.
        // Because it is a factory, create is called again on every resolution.
        module.factory<OrderActions> {
            com.dranero.android.orderhistory.core.actions.OrderActionsManager.create(get())
        }
        module.factory<ReorderUseCase> { ReorderUseCase() }
        module.factory<GetAccountUseCase> { GetAccountUseCase() }
        module.factory<PatchOrderQuantityUseCase> { PatchOrderQuantityUseCase() }
        module.factory<CancellationReasonUseCase> { CancellationReasonUseCase(get()) }
        module.factory<CancellationRequestUseCase> { CancellationRequestUseCase(get()) }
        module.factory<GetOrderDetailsUseCase> { GetOrderDetailsUseCase(get()) }
        module.factory<SendReorderUseCase> { SendReorderUseCase(get()) }
        module.factory<OrderEditUseCase> { OrderEditUseCase(get()) }
        module.factory<ClassifiedOrderUseCase> { ClassifiedOrderUseCase(get()) }
        module.factory<OrderDetailsHexaMapper> { OrderDetailsHexaMapper() }
        // As a single, this gives the whole feature one configuration object. androidApplication()
        // needs an Application supplied at Koin start-up, otherwise resolving this definition
        // fails.
        module.single<OrderHistoryConfiguration> { OrderHistoryConfiguration(androidApplication()) }
        module.single<com.dranero.android.orderhistory.commons.OrderMapper> {
            com.dranero.android.orderhistory.commons.OrderMapper()
        }
        // The three payment status values are read from Koin properties by key, so those keys must
        // be loaded into the container before the mapper is first requested. Because the mapper is
        // a single, it keeps the values it read then.
        module.single<OrderListMapper> {
            OrderListMapper(getProperty("paymentExpiredStatus"), getProperty("paymentNewCardStatus"), getProperty("paymentPendingStatus"))
        }
        // As a single, ProcessOrderRequest keeps the SchedulersFacade instance it received on
        // first resolution for its whole lifetime. That same request object is shared by the
        // paging repository and EditSuccessViewModel.
        module.single<ProcessOrderRequest> {
            ProcessOrderRequest(get(), get(), get<com.dranero.android.orderhistory.commons.rxutils.SchedulersFacade>())
        }
        // This single holds a SchedulersFacade and a ClassifiedOrderListRepository, even though
        // both are factories. The paging repository therefore keeps the instances created with it
        // for as long as the container lives.
        module.single<OrderListPagingRepository> {
            OrderListPagingRepository(get<OrderListService>(), get<ProcessOrderRequest>(), get<OrderMapper>(), get<SchedulersFacade>(), get<ClassifiedOrderListRepository>())
        }
        // One edit repository is shared by DeliveryDateEditViewModel and ProductsEditViewModel, so
        // any state it holds carries across both edit screens.
        module.single<OrderEditRepository> {
            OrderEditRepository(get<OrderEditService>(), get<com.dranero.android.orderhistory.commons.rxutils.SchedulersFacade>())
        }
        // Each list view model gets the shared paging repository, mapper and configuration
        // singletons together with a fresh GetAccountUseCase.
        module.viewModel<OrderListViewModel> {
            OrderListViewModel(get<OrderListPagingRepository>(), get<OrderListMapper>(), get<GetAccountUseCase>(), get<OrderHistoryConfiguration>())
        }
        module.viewModel<ClassifiedOrderViewModel> {
            ClassifiedOrderViewModel(get<ClassifiedOrderUseCase>(), get<OrderHistoryConfiguration>())
        }
        // The legacy details view model mixes shared singletons (OrderDetailsRepository excepted,
        // which is a factory) with its own tracking objects, OrderActions and idling resource.
        module.viewModel<OrderDetailViewModel> {
            OrderDetailViewModel(get<OrderDetailsRepository>(), get<OrderMapper>(), get<SchedulersFacade>(), get<OrderActions>(), get<OrderHistoryTracking>(), get<OrderDetailsTracking>(), get<OrderHistoryIdlingResource>(), get<OrderHistoryConfiguration>())
        }
        module.viewModel<CancellationReasonViewModel> { CancellationReasonViewModel(get<CancellationReasonUseCase>(), get<CancellationRequestUseCase>()) }
        module.viewModel<CancellationFinishViewModel> { CancellationFinishViewModel(get()) }
        // The hexa details path goes through use cases and its own mapper instead of using
        // OrderDetailsRepository and OrderMapper directly.
        module.viewModel<HexaOrderDetailsViewModel> { HexaOrderDetailsViewModel(get<GetOrderDetailsUseCase>(), get<SendReorderUseCase>(), get<OrderDetailsHexaMapper>()) }
        // Both cancellation use cases are declared as singles after this line. Resolution still
        // succeeds because Koin looks definitions up only when this view model is created.
        module.viewModel<OrderCancellationViewModel> { OrderCancellationViewModel(get<GetCancellationReasonsUseCase>(), get<SubmitCancellationReasonUseCase>()) }
        module.viewModel<OrderCancellationSuccessViewModel> { com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationSuccessViewModel() }
        module.viewModel<DeliveryDateEditViewModel> { DeliveryDateEditViewModel(get<OrderEditRepository>(), get<OrderMapper>(), get<OrderActions>(), get<OrderEditItemsTracking>(), get<SchedulersFacade>()) }
        module.viewModel<EditSuccessViewModel> { EditSuccessViewModel(get<OrderMapper>(), get<OrderActions>(), get<SchedulersFacade>(), get<ProcessOrderRequest>()) }
        module.viewModel<ProductsEditViewModel> { ProductsEditViewModel(get<OrderEditRepository>(), get<OrderMapper>(), get<OrderActions>(), get<OrderEditItemsTracking>(), get<SchedulersFacade>(), get<PatchOrderQuantityUseCase>(), get<OrderHistoryConfiguration>()) }
        // Both cancellation use cases below receive this same repository instance, so they share
        // the one CancellationService it was built with.
        module.single<OrderCancellationRepository> { OrderCancellationRepository(get<CancellationService>()) }
        module.single<GetCancellationReasonsUseCase> { com.dranero.android.orderhistory.usecase.cancellation.GetCancellationReasonsUseCase(get<OrderCancellationRepository>()) }
        module.single<SubmitCancellationReasonUseCase> { com.dranero.android.orderhistory.usecase.cancellation.SubmitCancellationReasonUseCase(get<OrderCancellationRepository>()) }
    }
}
