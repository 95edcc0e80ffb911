/*
 * Starts the app through AppStartRule without a backend and resolves each product-cell use case
 * from the global Koin context. A missing or unbuildable binding fails the test with Koin's own
 * error. koin.get throws rather than returning null when it has no definition, so the asserts
 * mostly document the list.
 */
package com.dranero.android.browsecommons

import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsecommons.usecases.PartnerStoreUseCase
import com.dranero.android.browsecommons.usecases.StockControlUseCase
import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import com.dranero.android.browsecommons.usecases.experiment.ZeDeliveryExperimentUseCase
import com.dranero.android.browsecommons.usecases.product.UnitOfMeasurementUseCase
import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.DiscountCueProvider
import unnamed.SuggestedPriceMapper
import unnamed.QuantifierPickerMapper
import unnamed.StockInfoUseCase

/**
 * The browse commons module as the app's start loads it: the use cases of the product cells.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseCommonsModuleTest {

    @get:Rule
    val app = AppStartRule(withBackend = false)

    @Test
    fun `the start's browse commons module builds the product cells' use cases`() {
        // The global context is the one the app's start registered its modules in.
        val koin = GlobalContext.get()

        assertNotNull(koin.get<StockControlUseCase>())
        assertNotNull(koin.get<PartnerStoreUseCase>())
        assertNotNull(koin.get<CartUseCase>())
        assertNotNull(koin.get<DiscountCueProvider>())
        assertNotNull(koin.get<QuantifierPickerMapper>())
        assertNotNull(koin.get<StockInfoUseCase>())
        assertNotNull(koin.get<UnitOfMeasurementUseCase>())
        assertNotNull(koin.get<ZeDeliveryExperimentUseCase>())
        assertNotNull(koin.get<SuggestedPriceMapper>())
        assertNotNull(koin.get<ConfigUseCase>())
    }
}
