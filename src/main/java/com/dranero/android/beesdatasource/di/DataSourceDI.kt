/*
 * Builds the Koin module list that starts the data layer. The local providers module defines the
 * Room database, the shared preferences provider, the account provider and repository, the
 * remote-config providers and a named Gson. The exported list adds each feature's module to it.
 * Definitions are resolved by type when first injected, so a dependency declared in one module can
 * be used by another in the list.
 */
package com.dranero.android.beesdatasource.di

import com.dranero.android.beesdatasource.datasource.remoteconfigupdate.di.RemoteConfigUpdateDataSourceDI
import com.dranero.android.beesdatasource.datasource.common.zendesk.ZendeskMessageDataSourceDI
import com.dranero.android.beesdatasource.datasource.network.di.NetworkDnsPopupDataSourceDI
import com.dranero.android.beesdatasource.datasource.sponsorship.di.SponsorshipDataSourceDI
import androidx.room.Room
import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProviderConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProviderImpl
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepositoryImpl
import com.dranero.android.beesdatasource.datasource.accountinfo.di.AccountInfoDataSourceDI
import com.dranero.android.beesdatasource.datasource.accountsecurity.di.AccountSecurityDataSourceDI
import com.dranero.android.beesdatasource.datasource.appsecrets.di.AppSecretsDataSourceDI
import com.dranero.android.beesdatasource.datasource.businessRegister.di.BusinessRegisterDatasourceDI
import com.dranero.android.beesdatasource.datasource.cart.di.CartDataSourceDI
import com.dranero.android.beesdatasource.datasource.configuration.di.BeesConfigurationDataSourceDI
import com.dranero.android.beesdatasource.datasource.dataconsent.di.DataConsentDataSourceDI
import com.dranero.android.beesdatasource.datasource.fullstory.di.FullStoryDataSourceDI
import com.dranero.android.beesdatasource.datasource.general.di.GeneralDataSourceDI
import com.dranero.android.beesdatasource.datasource.updateapp.di.UpdateAppDataSourceDI
import com.dranero.android.beesdatasource.datasource.location.di.LocationDataSourceDI
import com.dranero.android.beesdatasource.datasource.multilanguage.providers.MultiLanguageFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.multilanguage.providers.MultiLanguageFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.multilanguage.repository.MultiLanguageRepository
import com.dranero.android.beesdatasource.datasource.multilanguage.repository.MultiLanguageRepositoryImpl
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.di.MembershipHexaDsmDataSourceDI
import com.dranero.android.beesdatasource.datasource.minegocio.di.MiNegocioDataSourceDi
import com.dranero.android.beesdatasource.datasource.segmentmiddleware.di.SegmentMiddlewareDataSourceDI
import com.dranero.android.beesdatasource.datasource.myaccount.di.MyAccountHubDI
import com.dranero.android.beesdatasource.datasource.coupons.di.CouponsDataSourceDI
import com.dranero.android.beesdatasource.datasource.rating.di.RatingDataSourceDI
import com.dranero.android.beesdatasource.datasource.redirectbutton.di.RedirectButtonDataSourceDI
import com.dranero.android.beesdatasource.datasource.sta.di.StaDataSourceDI
import com.dranero.android.beesdatasource.datasource.user.di.UserDataSourceDI
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.di.AccountAccessManagementDataSourceDI
import com.dranero.android.beesdatasource.datasource.accountselection.di.AccountSelectionDataSourceDI
import com.dranero.android.beesdatasource.datasource.contract.di.ContractDataSourceDI
import com.dranero.android.beesdatasource.datasource.multicontractaccount.di.MultiContractAccountDataSourceDI
import com.dranero.android.beesdatasource.datasource.store.di.StoreDataSourceDI
import com.dranero.android.beesdatasource.datasource.payment.di.PaymentDataSourceDI
import com.dranero.android.beesdatasource.datasource.customersupport.di.CustomerSupportDataSourceDI
import com.dranero.android.beesdatasource.datasource.identityverificationcode.infrastructure.IdentityVerificationCodeDI
import com.dranero.android.beesdatasource.datasource.productspage.di.ProductsPageDataSourceDI
import com.dranero.android.beesdatasource.datasource.cms.di.CmsDataSourceDI
import com.dranero.android.beesdatasource.datasource.experience.di.ExperienceDataSourceDI
import com.dranero.android.beesdatasource.datasource.category.di.CategoryDataSourceDI
import com.dranero.android.beesdatasource.datasource.breadcrumbs.di.BreadcrumbsDataSourceDI
import com.dranero.android.beesdatasource.datasource.paymentmethod.di.PaymentMethodDataSourceDI
import com.dranero.android.beesdatasource.datasource.paymentgateway.di.PaymentGatewayDataSourceDI
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProviderImpl
import com.google.firebase.Firebase
import com.google.gson.Gson
import com.google.firebase.remoteconfig.remoteConfig
import org.koin.android.ext.koin.androidApplication
import com.dranero.android.beesdatasource.datasource.deeplink.di.DeeplinkDataSourceDI
import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.di.DeliveryWindowsV2DataSourceDI
import com.dranero.android.beesdatasource.datasource.account.provider.AccountDatabaseProvider
import com.dranero.android.beesdatasource.datasource.account.provider.AccountDatabaseProviderImpl
import com.dranero.android.beesdatasource.datasource.account.repository.AccountRepository
import com.dranero.android.beesdatasource.datasource.account.repository.AccountRepositoryImpl
import com.dranero.android.beesdatasource.datasource.checkout.di.CheckoutStateDataSourceDI
import com.dranero.android.beesdatasource.datasource.logout.di.LogoutDataSourceDI
import com.dranero.android.beesdatasource.datasource.invoice.infrastructure.InvoiceDataSourceDi
import com.dranero.android.beesdatasource.datasource.credit.infrastructure.CreditDataSourceDI
import com.dranero.android.beesdatasource.datasource.productlist.di.ProductListDI
import com.dranero.android.beesdatasource.datasource.search.di.SearchDataSourceDI
import com.dranero.android.beesdatasource.datasource.dynamicFilters.di.DynamicFiltersDataSourceDI
import com.dranero.android.beesdatasource.datasource.shopex.di.SortFilterDataSourceDI
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.di.SearchAutocompleteDataSourceDI
import com.dranero.android.browsedata.core.di.getCoreModule
import com.dranero.android.browsedata.cart.di.getCartModule
import com.dranero.android.browsedata.deals.di.modules as dealsDataModules
import com.dranero.android.browsedata.mappers.di.mappersDataModule
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every module of the data layer, as the app start loads them.
 */
object DataSourceDI {

    /** The remote-config environment block read when none was chosen (debug settings choose one). */
    private const val DEFAULT_ENVIRONMENT = "prod"

    /**
     * single definitions are built once, on first injection, and shared. factory definitions build
     * a new instance on every injection.
     */
    private val providers = module {
        single {
            // One database instance serves the whole app. If the schema version changes without a
            // matching migration, Room drops and recreates the tables, so stored data such as the
            // signed-in user row is lost. androidApplication() needs the Koin start to have been
            // given the Android context; otherwise resolving this fails.
            Room.databaseBuilder(androidApplication(), AppDatabase::class.java, AppDatabase.DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
        // A single, so every consumer shares one provider built on the Application context.
        single<SharedPreferencesProvider> { SharedPreferencesProviderImpl(androidApplication()) }
        // The constructor argument is resolved by type from the graph each time this factory runs.
        factory<AccountDatabaseProvider> { AccountDatabaseProviderImpl(get()) }
        // A factory, like the provider above: each injection gets its own repository instance.
        factory<AccountRepository> { AccountRepositoryImpl(get()) }
        // The lambda runs only once, on first injection. The environment it reads is therefore
        // fixed for the life of the process, and a later write to ENVIRONMENT_KEY reaches this
        // provider only after a restart.
        single<FirebaseRemoteConfigProvider> {
            // Reads the stored environment as a String. The result is nullable: it is null when
            // nothing was stored under the key.
            val environment = get<SharedPreferencesProvider>().retrieve(
                dataClass = String::class.java,
                dataType = DataType.STRING,
                key = BeesConfigurationRepositoryImpl.ENVIRONMENT_KEY
            )
            // Null and empty stored values both fall back to DEFAULT_ENVIRONMENT, and any
            // non-empty string is passed on as stored. Firebase.remoteConfig uses the default
            // Firebase app, which must already be initialised. locationRepository is looked up by
            // type at this point, from whichever loaded module declares it.
            FirebaseRemoteConfigProviderImpl(
                FirebaseRemoteConfigProviderConfiguration(
                    firebaseRemoteConfig = Firebase.remoteConfig,
                    environment = environment?.takeIf { it.isNotEmpty() } ?: DEFAULT_ENVIRONMENT,
                    locationRepository = get()
                )
            )
        }
        // A factory, so each injection gets a fresh instance. Its argument is resolved by type
        // from the graph.
        factory<MultiLanguageFirebaseRemoteConfigProvider> { MultiLanguageFirebaseRemoteConfigProviderImpl(get()) }
        // Also a factory. The repository is rebuilt on each injection, with its argument resolved
        // by type.
        factory<MultiLanguageRepository> { MultiLanguageRepositoryImpl(get()) }
        // A factory like the multi-language provider. Its constructor argument comes from the
        // graph by type.
        factory<BrowseFirebaseRemoteConfigProvider> { BrowseFirebaseRemoteConfigProviderImpl(get()) }
        // The JSON converter of the data layer's request and query models.
        single(named("dataProvider")) { Gson() }
    }

    /**
     * The list is built on first access to DataSourceDI and kept from then on. Each + after the
     * list appends either one Module or all elements of a module list, by Kotlin's plus overloads.
     * getCoreModule() and getCartModule() are called once here, not per use.
     */
    val module: List<Module> = listOf(
        providers,
        LocationDataSourceDI.getModule(),
        BeesConfigurationDataSourceDI.module,
        GeneralDataSourceDI.module,
        UserDataSourceDI.module,
        RemoteConfigUpdateDataSourceDI.module,
        ZendeskMessageDataSourceDI.module,
        NetworkDnsPopupDataSourceDI.module,
        SponsorshipDataSourceDI.module,
        CartDataSourceDI.module,
        FullStoryDataSourceDI.module,
        UpdateAppDataSourceDI.module,
        AccountInfoDataSourceDI.module,
        AccountSecurityDataSourceDI.module,
        StaDataSourceDI.module,
        MembershipHexaDsmDataSourceDI.module,
        MyAccountHubDI.module,
        CouponsDataSourceDI.module,
        RedirectButtonDataSourceDI.module,
        AppSecretsDataSourceDI.module,
        DataConsentDataSourceDI.module,
        MiNegocioDataSourceDi.module,
        SegmentMiddlewareDataSourceDI.module,
        BusinessRegisterDatasourceDI.module,
        DeeplinkDataSourceDI.module,
        MultiContractAccountDataSourceDI.module,
        AccountSelectionDataSourceDI.module,
        AccountAccessManagementDataSourceDI.module,
        StoreDataSourceDI.module,
        ContractDataSourceDI.module,
        PaymentDataSourceDI.module,
        PaymentGatewayDataSourceDI.module,
        CustomerSupportDataSourceDI.module,
        ProductsPageDataSourceDI.module,
        CmsDataSourceDI.module,
        CategoryDataSourceDI.module,
        BreadcrumbsDataSourceDI.module,
        ExperienceDataSourceDI.module,
        PaymentMethodDataSourceDI.module,
        ProductListDI.module,
        SearchDataSourceDI.module,
        DynamicFiltersDataSourceDI.module,
        SortFilterDataSourceDI.module,
        SearchAutocompleteDataSourceDI.module,
        DeliveryWindowsV2DataSourceDI.module,
        CheckoutStateDataSourceDI.module,
        LogoutDataSourceDI.module,
        RatingDataSourceDI.module,
        CreditDataSourceDI.module
    ) + IdentityVerificationCodeDI.module + InvoiceDataSourceDi.module + getCoreModule() +
        // The cart of deals, the deals data and its mappers (the data layer's DataModuleRegistry lists them too).
        getCartModule() + mappersDataModule + dealsDataModules
}
