/*
 * Checks the asset use case against the backend on loopback for three accounts: acc-1 gets a page
 * of four assets, acc-2 gets none, and acc-9's request is refused. The use case is built from
 * ServiceLocator's asset API with a new ProviderContext. shopFor sets the account the assets are
 * listed for. nextPage makes one listAssets call and returns whichever callback fired, so each
 * test expects one side of the pair to be null.
 */
package com.dranero.android.crs

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.domain.usecase.dynamicforms.asset.DynamicFormsGetAssetsUseCase
import com.dranero.android.crs.model.dynamicforms.Assets
import com.dranero.android.crs.model.type.ErrorStatusCode
import com.dranero.android.crs.network.exception.ResponseError
import com.dranero.android.crs.repository.dynamicforms.asset.DynamicFormsAssetRepository
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.DynamicFormsAssetNetworkDataSource
import unnamed.ServiceLocator

/**
 * Select asset (a new request about a cooler, a tap …): the assets of the POC the user shops for,
 * page by page from the backend stand-in on loopback, through the app's service factory; a POC
 * without assets is reported as EMPTY, a refused request carries the backend's status.
 */
@RunWith(RobolectricTestRunner::class)
class TicketAssetsTest {

    @get:Rule
    val app = AppStartRule()

    private fun shopFor(accountId: String) = runBlocking {
        GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = accountId)))
    }

    /**
     * Lazy, so ServiceLocator is first asked for its API after AppStartRule has started the app.
     */
    private val useCase by lazy {
        DynamicFormsGetAssetsUseCase(DynamicFormsAssetRepository(DynamicFormsAssetNetworkDataSource(ServiceLocator.assetApi())), ProviderContext())
    }

    /**
     * The callbacks only set these two locals; if neither is called, both come back null.
     */
    private fun nextPage(): Pair<List<Assets>?, ResponseError?> = runBlocking {
        var assets: List<Assets>? = null
        var error: ResponseError? = null
        useCase.listAssets(onSuccess = { assets = it }, onError = { error = it })
        assets to error
    }

    @Test
    fun listsTheCurrentPocsAssetsPageByPage() {
        shopFor("acc-1")

        val (first, firstError) = nextPage()
        // The error's cause, if any, is passed as the assertion message, so a failure shows why.
        assertNull(firstError?.cause?.toString(), firstError)
        assertEquals(listOf("as-201", "as-202", "as-203", "as-204"), first!!.map { it.id })
        // Assets is compared by value on the third entry, whose ID, name, brand, serial number and
        // code are all checked.
        assertEquals(Assets("as-203", "Draft tap", "Northbrew", "DT-1002", "7790003"), first[2])
    }

    @Test
    fun noAssetsAndARefusedRequestAreErrors() {
        shopFor("acc-2")
        val (none, empty) = nextPage()
        // An account with no assets comes back through onError with the EMPTY code, not as an
        // empty list.
        assertNull(none)
        assertEquals(ErrorStatusCode.EMPTY.code, empty!!.code)

        shopFor("acc-9")
        val (refused, error) = nextPage()
        assertNull(refused)
        // The backend's HTTP status for acc-9, 404, is carried as the error's code.
        assertEquals(404, error!!.code)
    }
}
