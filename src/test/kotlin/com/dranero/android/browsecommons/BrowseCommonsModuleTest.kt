package com.dranero.android.browsecommons

import androidx.startup.InitializationProvider
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsecommons.usecases.PartnerStoreUseCase
import com.dranero.android.browsecommons.usecases.StockControlUseCase
import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import com.dranero.android.browsecommons.usecases.experiment.ZeDeliveryExperimentUseCase
import com.dranero.android.browsecommons.usecases.product.UnitOfMeasurementUseCase
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DiscountCueProvider
import unnamed.ItemDiscountMapper2
import unnamed.QuantifierPickerMapper
import unnamed.StockInfoUseCase

/**
 * The browse commons module as the app's start loads it: the use cases of the product cells.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseCommonsModuleTest {

    @Before
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, application.packageName + ".androidx-startup")
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the start's browse commons module builds the product cells' use cases`() {
        val koin = GlobalContext.get()

        assertNotNull(koin.get<StockControlUseCase>())
        assertNotNull(koin.get<PartnerStoreUseCase>())
        assertNotNull(koin.get<CartUseCase>())
        assertNotNull(koin.get<DiscountCueProvider>())
        assertNotNull(koin.get<QuantifierPickerMapper>())
        assertNotNull(koin.get<StockInfoUseCase>())
        assertNotNull(koin.get<UnitOfMeasurementUseCase>())
        assertNotNull(koin.get<ZeDeliveryExperimentUseCase>())
        assertNotNull(koin.get<ItemDiscountMapper2>())
        assertNotNull(koin.get<ConfigUseCase>())
    }
}
