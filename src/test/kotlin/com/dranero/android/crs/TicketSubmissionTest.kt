/*
 * Sends SupportTicketRequests through TicketSubmitter, then reads the outcome back through the
 * history use case and the details repository. request() builds one fixed request that varies only
 * in its sub-category and its attachment tokens. The first test checks how the fields are stored.
 * The second uploads a file through DynamicFormsNewTicketUseCase to obtain a token, then submits
 * with that token. newestTicket() adds the user for acc-1 before listing, so the history it reads
 * is that account's.
 */
package com.dranero.android.crs

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.ApiResult
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsTicketSubmissionNetworkDataSource
import com.dranero.android.crs.domain.usecase.dynamicforms.DynamicFormsNewTicketUseCase
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.repository.history.TicketHistoryRepository
import com.dranero.android.crs.repository.ticketdetails.TicketDetailsRepository
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.AccountData
import unnamed.ProductExchangeField
import unnamed.ServiceLocator
import unnamed.SupportTicketRequest
import unnamed.TicketRepository
import unnamed.TicketSubmitFile
import unnamed.TicketSubmitter
import unnamed.UserData

/**
 * A new support request sent as the review screen sends it (the multipart form of SupportTicketRequest)
 * to the backend stand-in on loopback: it becomes the newest ticket of the POC's history, titled by its
 * sub-category, with the fields as filled (a list value item by item, a field without value left out);
 * a file uploaded for it goes with it by its token; a sub-category of another category, or a file that
 * was not uploaded, is refused.
 */
@RunWith(RobolectricTestRunner::class)
class TicketSubmissionTest {

    @get:Rule
    val app = AppStartRule()

    private val submitter by lazy {
        TicketSubmitter(TicketRepository(DynamicFormsTicketSubmissionNetworkDataSource(ServiceLocator.dynamicFormsApi())))
    }

    /**
     * Every request is for user-1 on acc-1 in category 1, with the same description and three
     * fields, no address fields and an empty vendor id.
     */
    private fun request(subCategoryId: Long, attachments: List<String>? = null) = SupportTicketRequest(
        user = UserData("user-1", "Ana", null),
        account = AccountData("acc-1", "Bar Ana"),
        categoryId = 1,
        subCategoryId = subCategoryId,
        description = "Three bottles broke in the crate",
        fields = listOf(
            ProductExchangeField("order_id", "ord-1001"),
            ProductExchangeField("products", listOf("Lager 6-pack", "", "Stout")),
            ProductExchangeField("photo", null)
        ),
        attachmentToken = attachments,
        addressField = null,
        userAddressField = null,
        vendorId = ""
    )

    /**
     * Takes the first entry of a fresh use case's first page, which is the ticket just sent.
     */
    private fun newestTicket(): TicketHistoryModel = runBlocking {
        GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-1")))
        var first: TicketHistoryModel? = null
        TicketHistoryUseCase(TicketHistoryRepository(ServiceLocator.ticketHistoryApi()), ProviderContext())
            .listTicketHistories(onSuccess = { first = it.first() }, onError = { throw it })
        first!!
    }

    @Test
    fun aSubmittedRequestIsTheNewestTicketOfTheHistory() = runBlocking {
        // submitTicket returns a nullable wrapper, so the !! fails the test on null.
        val sent = submitter.submitTicket(request(subCategoryId = 12))!!
        assertEquals(sent.message, StatusResource.SUCCESS, sent.statusResource)

        val newest = newestTicket()
        // The subject is sub-category 12's name, not the description.
        assertEquals("Damaged products", newest.subject)
        assertEquals("Three bottles broke in the crate", newest.description)
        assertEquals("OPEN", newest.status)

        // The details are fetched by the id the history reported; the second half of the pair is
        // the ticket with its fields.
        val details = TicketDetailsRepository(ServiceLocator.ticketDetailsApi(), ServiceLocator.ticketPublicCommentsApi())
            .retrieveTicketDetails(newest.id) as ApiResult.Success
        // Only two pairs remain: the null photo field is dropped, and the list value is joined
        // with N/A for its empty item.
        assertEquals(
            listOf("order_id" to "ord-1001", "products" to "Lager 6-pack, N/A, Stout"),
            details.data.second.fields.map { it.name to it.value }
        )
    }

    @Test
    fun anUploadedFileGoesWithTheRequestAndWhatIsNotUploadedIsRefused() = runBlocking {
        var token = ""
        // sendAttachment runs inside runBlocking, and its onSuccess is expected to have set token
        // before the submit below uses it. onError rethrows, which fails the test.
        DynamicFormsNewTicketUseCase(DynamicFormsTicketSubmissionNetworkDataSource(ServiceLocator.dynamicFormsApi()), ProviderContext())
            .sendAttachment(
                TicketSubmitFile("crate.jpg", "image/jpeg", byteArrayOf(-1, -40, -1, -32, 0, 16)),
                onSuccess = { token = it },
                onError = { throw AssertionError(it) }
            )
        val sent = submitter.submitTicket(request(subCategoryId = 12, attachments = listOf(token)))!!
        assertEquals(sent.message, StatusResource.SUCCESS, sent.statusResource)

        // Each refused case is submitted on its own: a token the upload never issued, and
        // sub-category 21, which is not in category 1.
        for (refused in listOf(request(subCategoryId = 12, attachments = listOf("att-999")), request(subCategoryId = 21))) {
            val answer = submitter.submitTicket(refused)!!
            assertEquals(StatusResource.ERROR, answer.statusResource)
            // Both are refused with a message starting with 400, unlike the 404 that unknown
            // entities get in the other tests.
            assertTrue(answer.message, answer.message!!.startsWith("400"))
        }
    }
}
