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
import unnamed.GlobalModuleRegistry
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

// Dependencies are looked up in this module first, then in the global registry.
val repositoryModule = module {

    // Each call builds a new data source and asks ServiceLocator for the API at that moment, not
    // when the module is created. This one uses dynamicFormsApi, while the V2 data sources use
    // dynamicFormsApiV2.
    factories[DynamicFormsCategoryNetworkDataSource::class] = {
        DynamicFormsCategoryNetworkDataSource(api = ServiceLocator.dynamicFormsApi())
    }

    factories[DynamicFormsCategoryNetworkDataSourceV2::class] = {
        DynamicFormsCategoryNetworkDataSourceV2(api = ServiceLocator.dynamicFormsApiV2())
    }
    // This uses orderApi. OrderNetworkDataSource and TicketNetworkDataSource use orderTicketApi
    // instead, so the two order data sources talk to different APIs.
    factories[DynamicFormsOrderNetworkDataSource::class] = {
        DynamicFormsOrderNetworkDataSource(api = ServiceLocator.orderApi())
    }

    factories[DynamicFormsAssetNetworkDataSource::class] = {
        DynamicFormsAssetNetworkDataSource(api = ServiceLocator.assetApi())
    }

    factories[DynamicFormsSubCategoryNetworkDataSource::class] = {
        DynamicFormsSubCategoryNetworkDataSource(api = ServiceLocator.dynamicFormsApi())
    }

    factories[DynamicFormsSubCategoryNetworkDataSourceV2::class] = {
        DynamicFormsSubCategoryNetworkDataSourceV2(api = ServiceLocator.dynamicFormsApiV2())
    }

    // The entity data sources, this one and the field and category ones further down, all use
    // entityApi rather than the dynamic forms APIs.
    factories[DynamicFormsEntitySubCategoryDataSource::class] = {
        DynamicFormsEntitySubCategoryDataSource(api = ServiceLocator.entityApi())
    }

    // The data source is looked up only when this lambda runs, so an entry can sit above or below
    // the entries it depends on. If neither this module nor the root module has an entry for the
    // key, error() throws IllegalStateException naming the type. The cast throws
    // ClassCastException if the entry under that key builds another class, so the key and the
    // class it constructs must always match.
    factories[DynamicFormsCategoryRepository::class] = {
        DynamicFormsCategoryRepository(
            dataSource = (
                factories[DynamicFormsCategoryNetworkDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsCategoryNetworkDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsCategoryNetworkDataSource::class.qualifiedName}")
                ) as DynamicFormsCategoryNetworkDataSource
        )
    }
    // The V2 repository must be given the V2 data source. The entry under the V1 key would build
    // the other class and fail the cast.
    factories[DynamicFormsCategoryRepositoryV2::class] = {
        DynamicFormsCategoryRepositoryV2(
            dataSource = (
                factories[DynamicFormsCategoryNetworkDataSourceV2::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsCategoryNetworkDataSourceV2::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsCategoryNetworkDataSourceV2::class.qualifiedName}")
                ) as DynamicFormsCategoryNetworkDataSourceV2
        )
    }
    // The entity category data source is registered further down, and the lazy lookup makes that
    // order irrelevant.
    factories[DynamicFormsEntityCategoryRepository::class] = {
        DynamicFormsEntityCategoryRepository(
            dataSource = (
                factories[DynamicFormsEntityCategoryDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsEntityCategoryDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsEntityCategoryDataSource::class.qualifiedName}")
                ) as DynamicFormsEntityCategoryDataSource
        )
    }

    // Pairs the V1 sub-category repository with the data source built on dynamicFormsApi.
    factories[DynamicFormsSubCategoryRepository::class] = {
        DynamicFormsSubCategoryRepository(
            dataSource = (
                factories[DynamicFormsSubCategoryNetworkDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsSubCategoryNetworkDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsSubCategoryNetworkDataSource::class.qualifiedName}")
                ) as DynamicFormsSubCategoryNetworkDataSource
        )
    }

    factories[DynamicFormsSubCategoryRepositoryV2::class] = {
        DynamicFormsSubCategoryRepositoryV2(
            dataSource = (
                factories[DynamicFormsSubCategoryNetworkDataSourceV2::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsSubCategoryNetworkDataSourceV2::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsSubCategoryNetworkDataSourceV2::class.qualifiedName}")
                ) as DynamicFormsSubCategoryNetworkDataSourceV2
        )
    }

    factories[DynamicFormsEntitySubCategoryRepository::class] = {
        DynamicFormsEntitySubCategoryRepository(
            dataSource = (
                factories[DynamicFormsEntitySubCategoryDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsEntitySubCategoryDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsEntitySubCategoryDataSource::class.qualifiedName}")
                ) as DynamicFormsEntitySubCategoryDataSource
        )
    }

    // Pairs the V2 field repository with the data source built on dynamicFormsApiV2.
    factories[DynamicFormsFieldRepositoryV2::class] = {
        DynamicFormsFieldRepositoryV2(
            dataSource = (
                factories[DynamicFormsFieldNetworkDataSourceV2::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsFieldNetworkDataSourceV2::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsFieldNetworkDataSourceV2::class.qualifiedName}")
                ) as DynamicFormsFieldNetworkDataSourceV2
        )
    }
    // The key is DynamicFormsEntityFieldsDataSource (plural Fields), the same class the entity
    // field data source entry below is registered under.
    factories[DynamicFormsEntityFieldRepository::class] = {
        DynamicFormsEntityFieldRepository(
            dataSource = (
                factories[DynamicFormsEntityFieldsDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsEntityFieldsDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsEntityFieldsDataSource::class.qualifiedName}")
                ) as DynamicFormsEntityFieldsDataSource
        )
    }

    factories[DynamicFormsFieldNetworkDataSource::class] = {
        DynamicFormsFieldNetworkDataSource(api = ServiceLocator.dynamicFormsApi())
    }

    factories[DynamicFormsEntityFieldsDataSource::class] = {
        DynamicFormsEntityFieldsDataSource(api = ServiceLocator.entityApi())
    }

    factories[DynamicFormsEntityCategoryDataSource::class] = {
        DynamicFormsEntityCategoryDataSource(api = ServiceLocator.entityApi())
    }

    factories[DynamicFormsFieldNetworkDataSourceV2::class] = {
        DynamicFormsFieldNetworkDataSourceV2(api = ServiceLocator.dynamicFormsApiV2())
    }

    factories[DynamicFormsFieldRepository::class] = {
        DynamicFormsFieldRepository(
            dataSource = (
                factories[DynamicFormsFieldNetworkDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsFieldNetworkDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsFieldNetworkDataSource::class.qualifiedName}")
                ) as DynamicFormsFieldNetworkDataSource
        )
    }

    factories[DynamicFormsOrderRepository::class] = {
        DynamicFormsOrderRepository(
            dataSource = (
                factories[DynamicFormsOrderNetworkDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsOrderNetworkDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsOrderNetworkDataSource::class.qualifiedName}")
                ) as DynamicFormsOrderNetworkDataSource
        )
    }

    factories[DynamicFormsAssetRepository::class] = {
        DynamicFormsAssetRepository(
            dataSource = (
                factories[DynamicFormsAssetNetworkDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsAssetNetworkDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsAssetNetworkDataSource::class.qualifiedName}")
                ) as DynamicFormsAssetNetworkDataSource
        )
    }

    // Built on dynamicFormsApi, and resolved by TicketRepository through the same fallback chain.
    factories[DynamicFormsTicketSubmissionNetworkDataSource::class] = {
        DynamicFormsTicketSubmissionNetworkDataSource(
            api = ServiceLocator.dynamicFormsApi()
        )
    }

    // Each TicketRepository built here gets its own newly constructed submission data source.
    factories[TicketRepository::class] = {
        TicketRepository(
            dataSource = (
                factories[DynamicFormsTicketSubmissionNetworkDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsTicketSubmissionNetworkDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsTicketSubmissionNetworkDataSource::class.qualifiedName}")
                ) as DynamicFormsTicketSubmissionNetworkDataSource
        )
    }

    // This data source needs both the dynamic forms API and the Zendesk API, and both are fetched
    // from ServiceLocator on every call.
    factories[CustomerSupportSectionNetworkDataSource::class] = {
        CustomerSupportSectionNetworkDataSource(
            api = ServiceLocator.dynamicFormsApi(),
            zendeskApi = ServiceLocator.zendeskApi()
        )
    }

    // Resolved through the local entry first. The root module is consulted only if that key is
    // absent here.
    factories[CustomerSupportSectionRepository::class] = {
        CustomerSupportSectionRepository(
            dataSource = (
                factories[CustomerSupportSectionNetworkDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[CustomerSupportSectionNetworkDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${CustomerSupportSectionNetworkDataSource::class.qualifiedName}")
                ) as CustomerSupportSectionNetworkDataSource
        )
    }

    // The API is passed straight in instead of going through a data source entry, so there is no
    // fallback lookup for this repository.
    factories[ZendeskRepository::class] = {
        ZendeskRepository(zendeskApi = ServiceLocator.zendeskApi())
    }

    factories[TicketEventTracker::class] = {
        TicketEventTracker()
    }

    // Details and public comments come from two separate APIs, both fetched when the repository is
    // built.
    factories[TicketDetailsRepository::class] = {
        TicketDetailsRepository(
            ticketDetailsApi = ServiceLocator.ticketDetailsApi(),
            ticketPublicCommentsApi = ServiceLocator.ticketPublicCommentsApi()
        )
    }

    factories[TicketHistoryRepository::class] = {
        TicketHistoryRepository(ticketHistoryApi = ServiceLocator.ticketHistoryApi())
    }

    factories[MultiContractRepository::class] = {
        MultiContractRepository(multiContractApi = ServiceLocator.multiContractApi())
    }

    factories[TicketRepository::class] = {
        TicketRepository(
            dataSource = (
                factories[DynamicFormsTicketSubmissionNetworkDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[DynamicFormsTicketSubmissionNetworkDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${DynamicFormsTicketSubmissionNetworkDataSource::class.qualifiedName}")
                ) as DynamicFormsTicketSubmissionNetworkDataSource
        )
    }

    factories[SalesRepresentativesDataSource::class] = {
        SalesRepresentativesDataSource(api = ServiceLocator.salesRepresentativesApi())
    }

    // Resolves the sales representatives data source registered just above, which is built on
    // salesRepresentativesApi.
    factories[SalesRepresentativesRepository::class] = {
        SalesRepresentativesRepository(
            dataSource = (
                factories[SalesRepresentativesDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[SalesRepresentativesDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${SalesRepresentativesDataSource::class.qualifiedName}")
                ) as SalesRepresentativesDataSource
        )
    }

    // Takes no arguments, so every call of this entry returns a fresh instance.
    factories[ConsentStateProvider::class] = {
        ConsentStateProvider()
    }

    // The ConsentStateProvider entry constructs a new instance on every call, so this repository
    // holds its own provider, separate from any other obtained through that key.
    factories[FeatureFlagFirebaseRepository::class] = {
        FeatureFlagFirebaseRepository(
            consentStateProvider = (
                factories[ConsentStateProvider::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[ConsentStateProvider::class]?.invoke()
                    ?: error("Unable to find declaration of type ${ConsentStateProvider::class.qualifiedName}")
                ) as ConsentStateProvider
        )
    }
    // Takes no arguments. PrivacyConsentRepository below gets a new instance each time it is
    // built.
    factories[PrivacyConsentDataSource::class] = {
        PrivacyConsentDataSource()
    }

    factories[PrivacyConsentRepository::class] = {
        PrivacyConsentRepository(
            dataSource = (
                factories[PrivacyConsentDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[PrivacyConsentDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${PrivacyConsentDataSource::class.qualifiedName}")
                ) as PrivacyConsentDataSource
        )
    }

    // OrderNetworkDataSource is registered further down. This still resolves because the lookup
    // runs when the factory is invoked, not while this block is adding entries.
    factories[OrderRepository::class] = {
        OrderRepository(
            orderNetworkDataSource = (
                factories[OrderNetworkDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[OrderNetworkDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${OrderNetworkDataSource::class.qualifiedName}")
                ) as OrderNetworkDataSource
        )
    }

    // Built on orderTicketApi, the same API TicketNetworkDataSource uses.
    factories[OrderNetworkDataSource::class] = {
        OrderNetworkDataSource(api = ServiceLocator.orderTicketApi())
    }

    // TicketNetworkDataSource is registered just below. Like the other dependencies here, it is
    // resolved only when the factory is invoked.
    factories[TicketSubmissionRepository::class] = {
        TicketSubmissionRepository(
            dataSource = (
                factories[TicketNetworkDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[TicketNetworkDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${TicketNetworkDataSource::class.qualifiedName}")
                ) as TicketNetworkDataSource
        )
    }
    // Built on orderTicketApi. TicketSubmissionRepository resolves it lazily, so its position
    // below that entry does not matter.
    factories[TicketNetworkDataSource::class] = {
        TicketNetworkDataSource(api = ServiceLocator.orderTicketApi())
    }
    factories[TicketSubmissionRepository::class] = {
        TicketSubmissionRepository(
            dataSource = (
                factories[TicketNetworkDataSource::class]?.invoke()
                    ?: GlobalModuleRegistry.rootModule.factories[TicketNetworkDataSource::class]?.invoke()
                    ?: error("Unable to find declaration of type ${TicketNetworkDataSource::class.qualifiedName}")
                ) as TicketNetworkDataSource
        )
    }
}
