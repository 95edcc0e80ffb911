/*
 * Registers the Koin bindings for the shopping list data layer and exposes them as one list of
 * modules to load at startup. Data reaches the app through a Retrofit API, then
 * ShoppingListServiceImpl, which maps responses with ProductListMapper; ProductMapper in turn
 * combines the smaller mappers and the fields checker. ShoppingListRepositoryImpl joins that
 * service with the remote config provider, cart sync and repositories that are not registered
 * here. Every binding except FirebaseRemoteConfig is a factory, so each injection builds a new
 * object. Koin resolves lazily, so the order of definitions does not matter, but each get() must
 * find a definition in some loaded module.
 */
package com.dranero.android.shoppinglist.data.di

import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import com.dranero.android.shoppinglist.data.fieldschecker.ShoppingListFieldsChecker
import com.dranero.android.shoppinglist.data.fieldschecker.ShoppingListFieldsCheckerImpl
import com.dranero.android.shoppinglist.data.fieldschecker.ShoppingListLogger
import com.dranero.android.shoppinglist.data.fieldschecker.ShoppingListLoggerImpl
import com.dranero.android.shoppinglist.data.firebaseremoteconfig.ShoppingListConfigsMapper
import com.dranero.android.shoppinglist.data.firebaseremoteconfig.ShoppingListFirebaseRemoteConfigProvider
import com.dranero.android.shoppinglist.data.mappers.AvailabilityMapper
import com.dranero.android.shoppinglist.data.mappers.ComboLimitMapper
import com.dranero.android.shoppinglist.data.mappers.ContainerMapper
import com.dranero.android.shoppinglist.data.mappers.EnforcementMapper
import com.dranero.android.shoppinglist.data.mappers.PackageMapper
import com.dranero.android.shoppinglist.data.mappers.PriceMapper
import com.dranero.android.shoppinglist.data.mappers.ProductListMapper
import com.dranero.android.shoppinglist.data.mappers.ProductMapper
import com.dranero.android.shoppinglist.data.mappers.PromotionMapper
import com.dranero.android.shoppinglist.data.mappers.PromotionRangeMapper
import com.dranero.android.shoppinglist.data.network.ShoppingListAPI
import com.dranero.android.shoppinglist.data.network.ShoppingListService
import com.dranero.android.shoppinglist.data.network.ShoppingListServiceImpl
import com.dranero.android.shoppinglist.data.repository.CartSyncRepository
import com.dranero.android.shoppinglist.data.repository.CartSyncRepositoryImpl
import com.dranero.android.shoppinglist.data.repository.ShoppingListRepository
import com.dranero.android.shoppinglist.data.repository.ShoppingListRepositoryImpl
import com.dranero.android.shoppinglist.data.tracking.ShoppingListSegmentTracker
import com.dranero.android.shoppinglist.data.tracking.ShoppingListSegmentTrackerImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.converter.gson.GsonConverterFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder

object ShoppingListDataDI {

    /**
     * The analytics tracker, user repository and store repository are not defined here and must
     * come from another loaded module.
     */
    private val tracker = module {
        factory<ShoppingListSegmentTracker> {
            ShoppingListSegmentTrackerImpl(
                analyticsTracker = get(),
                userRepository = get(),
                storeRepository = get(),
            )
        }
    }

    /**
     * ShoppingListFieldsCheckerImpl logs through ShoppingListLogger, so both are kept together
     * here; sdkLogsDI is resolved from elsewhere.
     */
    private val fieldsChecker = module {
        factory<ShoppingListLogger> {
            ShoppingListLoggerImpl(
                sdkLogsDI = get()
            )
        }

        factory<ShoppingListFieldsChecker> {
            ShoppingListFieldsCheckerImpl(
                shoppingListLogger = get()
            )
        }
    }

    /**
     * Mappers without dependencies are plain factories; those with dependencies pull them by type
     * through get(), so every mapper they need must also be bound in this module.
     */
    private val mappers = module {
        factory { AvailabilityMapper() }
        factory { ComboLimitMapper() }
        factory { ContainerMapper() }
        factory { PackageMapper() }
        factory { PriceMapper() }
        factory {
            PromotionMapper(
                promotionRangeMapper = get()
            )
        }
        factory {
            PromotionRangeMapper()
        }
        factory {
            EnforcementMapper()
        }
        // Built fresh each time with its own new set of sub-mappers and a new fields checker,
        // because all of those are factories.
        factory {
            ProductMapper(
                fieldsChecker = get(),
                availabilityMapper = get(),
                comboLimitMapper = get(),
                containerMapper = get(),
                packageMapper = get(),
                priceMapper = get(),
                promotionMapper = get(),
                enforcementMapper = get(),
            )
        }
        // The positional get() is resolved by the type of the constructor's only parameter.
        factory {
            ProductListMapper(
                get()
            )
        }
    }

    private val network = module {
        // Because this is a factory, every injection asks ServiceFactoryDI for a Retrofit instance
        // with a fresh Gson converter and creates a new API proxy.
        factory<ShoppingListAPI> {
            get<ServiceFactoryDI>().getRetrofit(
                params = ServiceFactoryParameters(
                    converterFactory = GsonConverterFactory.create(
                        GsonBuilder().create()
                    ),
                    tag = "ShoppingListDataDI-ShoppingListAPI"
                )
            ).create(ShoppingListAPI::class.java)
        }

        // Joins the API with ProductListMapper, linking the network group to the mappers group.
        factory<ShoppingListService> {
            ShoppingListServiceImpl(
                api = get(),
                productListMapper = get(),
            )
        }

        // cartAlgoSellingService is not bound in this object and has to be supplied by another
        // module.
        factory<CartSyncRepository> {
            CartSyncRepositoryImpl(
                cartAlgoSellingService = get()
            )
        }

        // Depends on bindings from this module, from remoteConfig and from outside modules, so
        // resolving it fails unless all of them are loaded.
        factory<ShoppingListRepository> {
            ShoppingListRepositoryImpl(
                beesConfigurationRepository = get(),
                shoppingListService = get(),
                firebaseRemoteConfigProvider = get(),
                userRepository = get(),
                storeRepository = get(),
                cartSyncRepository = get(),
                shoppingListConfigsMapper = get(),
                deliveryWindowsV2Repository = get(),
            )
        }
    }

    private val remoteConfig = module {
        // The only single here, so every consumer shares the default Firebase app's instance.
        single<FirebaseRemoteConfig> {
            FirebaseRemoteConfig.getInstance()
        }
        factory<ShoppingListConfigsMapper> { ShoppingListConfigsMapper() }
        // env must be registered under the qualifier named("env"), and androidApplication() works
        // only if Koin was started with an Android context.
        factory {
            ShoppingListFirebaseRemoteConfigProvider(
                firebaseRemoteConfig = get(),
                env = get(named("env")),
                context = androidApplication(),
            )
        }
    }

    /**
     * The plus operator appends each private module to DataSourceDI.module, giving callers a
     * single List<Module> to load.
     */
    val module: List<Module> = DataSourceDI.module + tracker + network + fieldsChecker + mappers + remoteConfig
}
