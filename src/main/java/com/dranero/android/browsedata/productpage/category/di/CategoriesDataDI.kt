/*
 * Registers the category data layer in a Koin module, with one shared Retrofit CategoryService.
 * The remote provider, repository and both mappers are built fresh on each lookup. Each
 * constructor argument is resolved by type from the Koin graph.
 */
package com.dranero.android.browsedata.productpage.category.di

import com.dranero.android.browsedata.productpage.category.CategoryRemoteProvider
import com.dranero.android.browsedata.productpage.category.CategoryRemoteProviderImpl
import com.dranero.android.browsedata.productpage.category.CategoryRepositoryImpl
import com.dranero.android.browsedata.productpage.category.CategoryService
import com.dranero.android.browsedata.productpage.category.mapper.CatalogCategoryResponseMapper
import com.dranero.android.browsedata.productpage.category.mapper.CategoryMapper
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module
import unnamed.CategoriesRepository

object CategoriesDataDI {
    val categoriesDataModule = module {
        // `single` makes Koin reuse one service instance built from the tagged Retrofit client.
        single {
            get<ServiceFactoryDI>()
                .getRetrofit(
                    params = ServiceFactoryParameters(
                        tag = "CategoriesDI-CategoryService",
                    )
                ).create(CategoryService::class.java)
        }

        // Binds the interface type, so injecting CategoryRemoteProvider yields this
        // implementation.
        factory<CategoryRemoteProvider> {
            CategoryRemoteProviderImpl(
                remoteService = get(),
                mapper = get()
            )
        }

        // All four arguments must be resolvable in the running Koin graph, or resolution fails
        // when the repository is requested.
        factory<CategoriesRepository> {
            CategoryRepositoryImpl(
                remote = get(),
                browseFirebase = get(),
                userRepository = get(),
                configurationRepository = get()
            )
        }

        // Its CategoryMapper comes from the factory below.
        factory {
            CatalogCategoryResponseMapper(
                categoryMapper = get()
            )
        }

        factory {
            CategoryMapper()
        }
    }
}
