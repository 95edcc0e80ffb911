/*
 * Checks the configuration use case against the user database and locale repository that the Koin
 * rule provides. A new use case is built for each call from an account use case, the injected
 * repository and a BrowseFlags whose multi-contract switch the caller picks, so every result
 * reflects the user or locale stored at that moment. One test reads the unit pricing measure
 * before and after a user is added, and the other reads the currency code for two locales.
 */
package com.dranero.android.browsecommons

import android.app.Application
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.BrowseConfigurations
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Configurations
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.UnitPricingMeasureType
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BrowseFlags
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigUseCaseTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    /**
     * A new use case is built on each call, so each assertion sees the current database and
     * locale. The bare koin.get() calls resolve to whatever types the two constructors expect.
     */
    private fun configUseCase(multiContract: Boolean) =
        ConfigUseCase(AccountUseCase(app.koin.get()), app.koin.get(), BrowseFlags(multiContractEnabled = multiContract))

    @Test
    fun `the unit price shown follows the current store, only for multi-contract accounts`() = runBlocking {
        // No user is stored yet, so the measure is NONE even with multi-contract on.
        assertEquals(UnitPricingMeasureType.NONE, configUseCase(multiContract = true).getUnitPricingMeasure())

        // Only this store object carries PRICE_PER_UOM. It serves as both the default store and
        // the only list entry.
        val store = Store(
            id = "store-own",
            configurations = Configurations(browse = BrowseConfigurations(UnitPricingMeasureType.PRICE_PER_UOM))
        )
        // The current store has the same id as the configured store but no configurations.
        // PRICE_PER_UOM can therefore only come from the default store or the list entry that
        // shares that id.
        val account = MultiContractAccount(
            accountId = "acc-1",
            taxId = "tax-1",
            displayName = "Shop",
            storeInfo = StoreInfo(currentStore = Store(id = "store-own"), defaultStore = store, storeList = listOf(store))
        )
        app.koin.get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentMultiContractAccount = account))

        // With the user stored and multi-contract on, the configured measure comes through.
        assertEquals(UnitPricingMeasureType.PRICE_PER_UOM, configUseCase(multiContract = true).getUnitPricingMeasure())
        // The store id is read from the current store, "store-own".
        assertEquals("store-own", AccountUseCase(app.koin.get()).getStoreId())
        // The same stored account gives NONE once multi-contract is off.
        assertEquals(UnitPricingMeasureType.NONE, configUseCase(multiContract = false).getUnitPricingMeasure())
    }

    @Test
    fun `the currency of a locale stored without a country is empty, not a crash`() {
        val configuration = app.koin.get<BeesConfigurationRepository>()
        // A locale with a country, here Brazil, yields that country's currency code.
        configuration.setLocale(Locale("pt", "BR"))
        assertEquals("BRL", configUseCase(multiContract = false).getCurrencyCode())
        // A language-only locale yields an empty code instead of throwing.
        configuration.setLocale(Locale("es"))
        assertEquals("", configUseCase(multiContract = false).getCurrencyCode())
    }
}
