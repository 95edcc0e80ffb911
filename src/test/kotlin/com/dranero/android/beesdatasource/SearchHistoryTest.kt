/*
 * Tests the search-history database provider through a DataSourceTestRule. Each test signs a user
 * into a vendor by writing a User to the user database, then builds the provider, then inserts,
 * refreshes or deletes terms. It reads the list back as the first emission of getAllSearchHistory.
 * The assertions rely on the provider keying reads, and the pruning done by deleteOldRecords, to
 * the vendor of the current user's account, so signIn must run before any insert or read.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchHistoryDatabaseEntityMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchHistoryMapper
import com.dranero.android.beesdatasource.datasource.search.providers.database.SearchHistoryDatabaseProviderV1Impl
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryTest {

    @get:Rule
    val dataSource = DataSourceTestRule()

    /**
     * Writes the same user id "user-1" each time with an account for the given vendor. Calling it
     * again with another vendor is how the tests switch the current vendor, and the second test
     * depends on that switch taking effect for both reads and pruning.
     */
    private fun signIn(vendorId: String) = runBlocking {
        dataSource.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentAccount = Account(accountId = "acc-$vendorId", vendorId = vendorId))
        )
    }

    /**
     * The first and third arguments are resolved from the rule's Koin container, and the two
     * mappers are built fresh. The argument order has to follow the constructor of
     * SearchHistoryDatabaseProviderV1Impl.
     */
    private fun provider() = SearchHistoryDatabaseProviderV1Impl(
        dataSource.koin.get(),
        SearchHistoryMapper(),
        dataSource.koin.get(),
        SearchHistoryDatabaseEntityMapper()
    )

    @Test
    fun `typed terms are stored and read back newest first for the current vendor`() = runBlocking {
        signIn("vendor-1")
        val history = provider()

        history.insert("lager")
        // The 5 ms pause gives the two inserts different timestamps, so "cola" sorting before
        // "lager" does not depend on how equal times are ordered.
        Thread.sleep(5)
        history.insert("cola")

        assertEquals(listOf("cola", "lager"), history.getAllSearchHistory().first().map { it.term })
        // Every row read back carries the vendor that was current when it was inserted.
        assertEquals(setOf("vendor-1"), history.getAllSearchHistory().first().map { it.vendorId }.toSet())
    }

    @Test
    fun `another vendor's history is neither shown nor pruned`() = runBlocking {
        signIn("vendor-1")
        val history = provider()
        history.insert("lager")

        signIn("vendor-2")
        history.insert("tonic")
        assertEquals(listOf("tonic"), history.getAllSearchHistory().first().map { it.term })

        // The cutoff lies one second in the future, so every row is older than it. Only "tonic",
        // stored under the current vendor-2, is removed, and "lager" under vendor-1 must survive.
        history.deleteOldRecords(System.currentTimeMillis() + 1_000)
        assertEquals(emptyList<String>(), history.getAllSearchHistory().first().map { it.term })

        signIn("vendor-1")
        assertEquals(listOf("lager"), history.getAllSearchHistory().first().map { it.term })
    }

    @Test
    fun `a term is refreshed or deleted by its id`() = runBlocking {
        signIn("vendor-1")
        val history = provider()
        history.insert("lager")
        history.insert("cola")
        val lager = history.getAllSearchHistory().first().first { it.term == "lager" }

        // Moving lager's timestamp 60 s ahead makes it the newest row, so it now sorts before
        // "cola" even though cola was inserted later.
        history.updateTimestamp(lager.id, System.currentTimeMillis() + 60_000)
        assertEquals("lager", history.getAllSearchHistory().first().first().term)

        history.delete(lager.id)
        assertEquals(listOf("cola"), history.getAllSearchHistory().first().map { it.term })
    }
}
