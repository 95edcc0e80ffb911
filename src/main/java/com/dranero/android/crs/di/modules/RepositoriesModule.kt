/*
 * Registers with Koin how to build network data sources and repositories, with every entry a
 * factory. Data sources take API services fetched from ServiceLocator when they are built, and
 * repositories take dependencies through get(), which Koin resolves by the type of the constructor
 * parameter. Because every entry is a factory, each injection builds a new object, and for a
 * repository a new data source beneath it, so nothing registered here is shared between consumers.
 * The module must be loaded into Koin before these types are requested. A get() whose type has no
 * definition in any loaded module fails only when that entry is built, not when the module loads.
 */
package com.dranero.android.crs.di.modules

import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsCategoryNetworkDataSource
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsCategoryNetworkDataSourceV2
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsFieldNetworkDataSource
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsFieldNetworkDataSourceV2
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsSubCategoryNetworkDataSource
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsSubCategoryNetworkDataSourceV2
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsTicketSubmissionNetworkDataSource
import com.dranero.android.crs.data.datasource.dynamicforms.entity.DynamicFormsEntityCategoryDataSource
import com.dranero.android.crs.data.datasource.dynamicforms.entity.DynamicFormsEntityFieldsDataSource
import com.dranero.android.crs.data.datasource.dynamicforms.entity.DynamicFormsEntitySubCategoryDataSource
import com.dranero.android.crs.data.datasource.dynamicforms.order.DynamicFormsOrderNetworkDataSource
import com.dranero.android.crs.data.datasource.salesrepresentatives.SalesRepresentativesDataSource
import com.dranero.android.crs.data.datasource.section.CustomerSupportSectionNetworkDataSource
import com.dranero.android.crs.repository.dynamicforms.CustomerSupportSectionRepository
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsCategoryRepository
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsCategoryRepositoryV2
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsFieldRepository
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsFieldRepositoryV2
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsSubCategoryRepository
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsSubCategoryRepositoryV2
import com.dranero.android.crs.repository.dynamicforms.asset.DynamicFormsAssetRepository
import com.dranero.android.crs.repository.dynamicforms.entity.DynamicFormsEntityCategoryRepository
import com.dranero.android.crs.repository.dynamicforms.entity.DynamicFormsEntityFieldRepository
import com.dranero.android.crs.repository.dynamicforms.entity.DynamicFormsEntitySubCategoryRepository
import com.dranero.android.crs.repository.dynamicforms.order.DynamicFormsOrderRepository
import com.dranero.android.crs.repository.history.TicketHistoryRepository
import com.dranero.android.crs.repository.multicontract.MultiContractRepository
import com.dranero.android.crs.repository.ticketdetails.TicketDetailsRepository
import com.dranero.android.crs.repository.zendesk.ZendeskRepository

import unnamed.ConsentStateProvider
import unnamed.DynamicFormsAssetNetworkDataSource
import unnamed.FeatureFlagFirebaseRepository
import unnamed.OrderNetworkDataSource
import unnamed.OrderRepository
import unnamed.PrivacyConsentDataSource
import unnamed.PrivacyConsentRepository
import unnamed.SalesRepresentativesRepository
import unnamed.ServiceLocator
import unnamed.TicketEventTracker
import unnamed.TicketNetworkDataSource
import unnamed.TicketRepository
import unnamed.TicketSubmissionRepository
import org.koin.dsl.module

// Dependencies are resolved by Koin from every loaded module when an entry is built.
val repositoryModule = module {

    // ServiceLocator.dynamicFormsApi() is called each time this factory runs, not once when the
    // module is defined, so the data source gets whatever the locator returns at that moment.
    factory {
        DynamicFormsCategoryNetworkDataSource(apiService = ServiceLocator.dynamicFormsApi())
    }

    // Uses dynamicFormsApiV2 rather than dynamicFormsApi, so the V1 and V2 category data sources
    // are separate types built on separate API services.
    factory {
        DynamicFormsCategoryNetworkDataSourceV2(apiService = ServiceLocator.dynamicFormsApiV2())
    }
    // Uses orderApi; the OrderNetworkDataSource entry further down is built on orderTicketApi, a
    // different service.
    factory {
        DynamicFormsOrderNetworkDataSource(apiService = ServiceLocator.orderApi())
    }

    factory {
        DynamicFormsAssetNetworkDataSource(apiService = ServiceLocator.assetApi())
    }

    factory {
        DynamicFormsSubCategoryNetworkDataSource(apiService = ServiceLocator.dynamicFormsApi())
    }

    factory {
        DynamicFormsSubCategoryNetworkDataSourceV2(apiService = ServiceLocator.dynamicFormsApiV2())
    }

    // The three entity data sources in this module (sub-category here, fields and category below)
    // are all built on entityApi, not on the dynamic forms APIs.
    factory {
        DynamicFormsEntitySubCategoryDataSource(apiService = ServiceLocator.entityApi())
    }

    // The data source is looked up only when this lambda runs, so an entry can sit above or below
    // the entries it depends on.
    factory {
        DynamicFormsCategoryRepository(get())
    }
    // The V2 repository is given the V2 data source (resolved by its type).
    factory {
        DynamicFormsCategoryRepositoryV2(get())
    }
    // A single get() means the constructor takes one dependency. Koin resolves it by parameter
    // type, so the matching data source entry must exist in a loaded module.
    factory {
        DynamicFormsEntityCategoryRepository(get())
    }

    factory {
        DynamicFormsSubCategoryRepository(get())
    }

    factory {
        DynamicFormsSubCategoryRepositoryV2(get())
    }

    factory {
        DynamicFormsEntitySubCategoryRepository(get())
    }

    // Registering a repository and the data source it needs in the same factory-only module means
    // every injected repository comes with its own new data source.
    factory {
        DynamicFormsFieldRepositoryV2(get())
    }
    // Takes DynamicFormsEntityFieldsDataSource (plural Fields), the entity field data source entry
    // below.
    factory {
        DynamicFormsEntityFieldRepository(get())
    }

    // Built on the V1 dynamicFormsApi; the V2 field data source below uses dynamicFormsApiV2.
    factory {
        DynamicFormsFieldNetworkDataSource(apiService = ServiceLocator.dynamicFormsApi())
    }

    factory {
        DynamicFormsEntityFieldsDataSource(apiService = ServiceLocator.entityApi())
    }

    factory {
        DynamicFormsEntityCategoryDataSource(apiService = ServiceLocator.entityApi())
    }

    factory {
        DynamicFormsFieldNetworkDataSourceV2(apiService = ServiceLocator.dynamicFormsApiV2())
    }

    // Each DynamicFormsFieldRepository injection builds a fresh repository, so any state it keeps
    // lasts only as long as that instance.
    factory {
        DynamicFormsFieldRepository(get())
    }

    // Resolved by parameter type like the other repositories, so this repository and
    // DynamicFormsOrderNetworkDataSource must stay in step if either changes type.
    factory {
        DynamicFormsOrderRepository(get())
    }

    factory {
        DynamicFormsAssetRepository(get())
    }

    // Built on dynamicFormsApi, and resolved by TicketRepository.
    factory {
        DynamicFormsTicketSubmissionNetworkDataSource(
            apiService = ServiceLocator.dynamicFormsApi()
        )
    }

    // Each TicketRepository built here gets its own newly constructed submission data source (one
    // entry a type: Koin refuses a second definition of a type in one module).
    factory {
        TicketRepository(get())
    }

    // The only data source here built from two API services, dynamicFormsApi and zendeskApi, both
    // fetched from ServiceLocator on each build.
    factory {
        CustomerSupportSectionNetworkDataSource(
            apiService = ServiceLocator.dynamicFormsApi(),
            zendeskApi = ServiceLocator.zendeskApi()
        )
    }

    factory {
        CustomerSupportSectionRepository(get())
    }

    // The API is passed straight in instead of going through a data source entry.
    factory {
        ZendeskRepository(zendeskApi = ServiceLocator.zendeskApi())
    }

    // Built with no arguments; as a factory, each consumer gets its own instance rather than a
    // shared tracker.
    factory {
        TicketEventTracker()
    }

    // Takes two API services directly from ServiceLocator, so it needs no other entry in this
    // module to be built.
    factory {
        TicketDetailsRepository(
            ticketDetailsApi = ServiceLocator.ticketDetailsApi(),
            ticketPublicCommentsApi = ServiceLocator.ticketPublicCommentsApi()
        )
    }

    factory {
        TicketHistoryRepository(ticketHistoryApi = ServiceLocator.ticketHistoryApi())
    }

    factory {
        MultiContractRepository(multiContractAPI = ServiceLocator.multiContractApi())
    }


    // Built on salesRepresentativesApi; SalesRepresentativesRepository below takes one dependency
    // through get().
    factory {
        SalesRepresentativesDataSource(apiService = ServiceLocator.salesRepresentativesApi())
    }

    factory {
        SalesRepresentativesRepository(get())
    }

    // A new ConsentStateProvider is built on every request, so two consumers never hold the same
    // instance.
    factory {
        ConsentStateProvider()
    }

    // The single get() is resolved by constructor parameter type; if no loaded module defines that
    // type, resolution fails when this repository is first requested.
    factory {
        FeatureFlagFirebaseRepository(get())
    }
    factory {
        PrivacyConsentDataSource()
    }

    factory {
        PrivacyConsentRepository(get())
    }

    // Its get() is resolved by type like the others; being a factory, each OrderRepository is
    // built with fresh dependencies.
    factory {
        OrderRepository(get())
    }

    // This entry and TicketNetworkDataSource at the end are both built on orderTicketApi.
    factory {
        OrderNetworkDataSource(apiService = ServiceLocator.orderTicketApi())
    }

    // Each TicketSubmissionRepository receives a newly built dependency, because every entry in
    // this module is a factory.
    factory {
        TicketSubmissionRepository(get())
    }
    factory {
        TicketNetworkDataSource(apiService = ServiceLocator.orderTicketApi())
    }
}
